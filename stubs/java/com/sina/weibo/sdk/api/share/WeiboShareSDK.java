// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public final class WeiboShareSDK {
  public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
    return new IWeiboShareAPI();
  }
}
