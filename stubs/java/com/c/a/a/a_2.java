// Stand-in for the entry snapshot of the disk LRU cache library that HttpDiskCache builds its
// cache on; no package registry serves that library. Only the members the app uses are here.
package com.c.a.a;

import java.io.File;
import java.util.Map;

public final class a_2 {
  final File file;
  /** The metadata stored with the entry. */
  public final Map<String, String> e;

  a_2(File file, Map<String, String> metadata) {
    this.file = file;
    this.e = metadata;
  }
}
