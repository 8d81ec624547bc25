// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its result listener.
package com.tencent.tauth;

public interface a_2 {
  /** Cancelled. */
  void a();

  /** Failed. */
  void a(c error);

  /** Done, with the client's reply. */
  void a(Object response);
}
