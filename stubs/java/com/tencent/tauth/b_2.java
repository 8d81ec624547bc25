// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its entry class.
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.b.m;

public final class b_2 {
  /** The auth holder. */
  public final m a;

  private b_2(m auth) {
    this.a = auth;
  }

  public static b_2 a(String appId, Context context) {
    return new b_2(m.a(appId, context));
  }
}
