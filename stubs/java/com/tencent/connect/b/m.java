// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its auth holder.
package com.tencent.connect.b;

import android.content.Context;

public final class m {
  /** The token. */
  public final n a = new n();

  private m() {
  }

  public static m a(String appId, Context context) {
    return new m();
  }
}
