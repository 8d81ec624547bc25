// Stand-in for the WeChat share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.tencent.mm.sdk.modelmsg;

public final class WXWebpageObject {
  public String webpageUrl;
}
