// Stand-in for the WeChat share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {
  public static final class Req {
    public String transaction;
    public WXMediaMessage message;
    /** 0 a chat session, 1 the timeline. */
    public int scene;
  }
}
