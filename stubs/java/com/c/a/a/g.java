// Stand-in for the settings class of the disk LRU cache library that HttpDiskCache builds its
// cache on; no package registry serves that library. Only the members the app uses are here.
package com.c.a.a;

import java.io.File;

public final class g {
  /** Cache folder. */
  public File a;
  /** Maximum size of the folder in bytes. */
  public int b;
  /** A time in ms handed to the cache; this stand-in does not use it. */
  public long c;
  /** Left at its default by the app; this stand-in does not use it. */
  public int d;
  /** Left at its default by the app; this stand-in does not use it. */
  public int e;
}
