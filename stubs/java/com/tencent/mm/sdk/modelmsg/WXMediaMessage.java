// Stand-in for the WeChat share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {
  /** A WXImageObject or a WXWebpageObject. */
  public final Object mediaObject;
  public String title;
  public String description;
  public byte[] thumbData;

  public WXMediaMessage(Object mediaObject) {
    this.mediaObject = mediaObject;
  }
}
