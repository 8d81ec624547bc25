// Stand-in for the WeChat share SDK, which no package registry serves. Only the members the app uses
// are here.
// It answers as an installed WeChat that takes every request, and logs what it was handed.
package com.tencent.mm.sdk.openapi;

import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public final class IWXAPI {
  IWXAPI() {
  }

  public boolean isWXAppInstalled() {
    return true;
  }

  public boolean registerApp(String appId) {
    return true;
  }

  public boolean sendReq(SendMessageToWX.Req req) {
    WXMediaMessage message = req.message;
    String url = message.mediaObject instanceof WXWebpageObject
        ? ((WXWebpageObject) message.mediaObject).webpageUrl
        : ((WXImageObject) message.mediaObject).imageUrl;
    Log.i("ShareStub", "WeChat sendReq: transaction=" + req.transaction + " scene=" + req.scene
        + " title=" + message.title + " description=" + message.description + " url=" + url
        + " thumb=" + (message.thumbData == null ? 0 : message.thumbData.length) + " bytes");
    return true;
  }
}
