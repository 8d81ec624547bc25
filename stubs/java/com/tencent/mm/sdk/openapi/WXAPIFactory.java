// Stand-in for the WeChat share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    return new IWXAPI();
  }
}
