// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class ImageObject {
  Bitmap image;

  public void setImageObject(Bitmap bitmap) {
    this.image = bitmap;
  }
}
