/*
 * Declares no methods; implementing it adds only a type, with no behaviour.
 */
package com.norraria.android.view;

public interface NoOpMarker {
}
