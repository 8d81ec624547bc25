/*
 * Plain mutable holder for two strings, first and second.
 */
package com.norraria.android.module.text;

public final class TextPair {
    public String first;
    public String second;
}
