// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api.share;

public final class BaseResponse {
  /** 0 success, 1 cancelled, 2 failed. */
  public int errCode;
}
