// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public final class SendMessageToWeiboRequest {
  public String transaction;
  public WeiboMessage message;
}
