// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its token.
package com.tencent.connect.b;

public final class n {
  n() {
  }
}
