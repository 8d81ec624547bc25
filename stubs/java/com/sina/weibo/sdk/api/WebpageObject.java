// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class WebpageObject {
  public String identify;
  public String title;
  public String description;
  public String actionUrl;
  public byte[] thumbData;

  /** The app sets thumbData itself right after this call, so nothing is kept here. */
  public void setThumbImage(Bitmap bitmap) {
  }
}
