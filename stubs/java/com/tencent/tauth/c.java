// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its error, handed to a failed listener.
package com.tencent.tauth;

public final class c {
}
