// Stand-in for the logger of the disk LRU cache library that HttpDiskCache builds its cache on;
// no package registry serves that library. Only the members the app uses are here.
package com.c.a.b;

public final class a_2 {
  /** Log tag. */
  public final String a;

  public a_2(String tag) {
    this.a = tag;
  }
}
