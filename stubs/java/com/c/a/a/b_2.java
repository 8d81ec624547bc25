// Stand-in for the disk LRU cache of the disk LRU cache library that HttpDiskCache builds its
// cache on; no package registry serves that library. Only the members the app uses are here.
// Each key is one file in the folder, its metadata is kept beside it in "<key>.meta", and after
// each write the least recently used entries are deleted until the folder fits the maximum size.
package com.c.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class b_2 {
  private static final com.c.a.b.a_2 LOGGER = new com.c.a.b.a_2("DiskLruCache");
  private static final String META = ".meta";

  private final File dir;
  private final long maxSize;

  /** d, c and e are the settings' other values; this stand-in does not use them. */
  public b_2(File dir, int maxSize, int d, long c, int e, byte unused) {
    this.dir = dir;
    this.maxSize = maxSize;
  }

  public static com.c.a.b.a_2 a() {
    return LOGGER;
  }

  /** The entry for key, or null when there is none. */
  public synchronized a_2 a(String key) throws IOException {
    File file = new File(dir, key);
    if (!file.isFile()) {
      return null;
    }
    Properties props = new Properties();
    InputStream in = new FileInputStream(new File(dir, key + META));
    try {
      props.load(in);
    } finally {
      in.close();
    }
    Map<String, String> metadata = new HashMap<String, String>();
    for (String name : props.stringPropertyNames()) {
      metadata.put(name, props.getProperty(name));
    }
    // A read makes the entry the most recently used one.
    file.setLastModified(System.currentTimeMillis());
    return new a_2(file, metadata);
  }

  /** The file that holds the entry's bytes. */
  public File a(a_2 snapshot) {
    return snapshot.file;
  }

  /** Stores bytes and their metadata under key, then drops the oldest entries past the limit. */
  public synchronized void a(String key, byte[] bytes, Map<String, String> metadata)
      throws IOException {
    Properties props = new Properties();
    props.putAll(metadata);
    OutputStream out = new FileOutputStream(new File(dir, key + META));
    try {
      props.store(out, null);
    } finally {
      out.close();
    }
    out = new FileOutputStream(new File(dir, key));
    try {
      out.write(bytes);
    } finally {
      out.close();
    }
    trim();
  }

  private void trim() {
    List<File> entries = new ArrayList<File>();
    long size = 0;
    for (File file : dir.listFiles()) {
      size += file.length();
      if (!file.getName().endsWith(META)) {
        entries.add(file);
      }
    }
    File[] oldestFirst = entries.toArray(new File[entries.size()]);
    Arrays.sort(oldestFirst, new Comparator<File>() {
      @Override
      public int compare(File x, File y) {
        return Long.compare(x.lastModified(), y.lastModified());
      }
    });
    for (int i = 0; i < oldestFirst.length && size > maxSize; i++) {
      File meta = new File(dir, oldestFirst[i].getName() + META);
      size -= oldestFirst[i].length() + meta.length();
      oldestFirst[i].delete();
      meta.delete();
    }
  }
}
