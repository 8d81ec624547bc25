// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
// It answers as an installed Weibo that is registered and supports the multi-message API, takes
// every request, logs what it was handed, and answers success (errCode 0) on the main looper to
// the handler the app gave handleWeiboResponse.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.api.WebpageObject;

public final class IWeiboShareAPI {
  private IWeiboHandler.Response handler;

  IWeiboShareAPI() {
  }

  public boolean isWeiboAppInstalled() {
    return true;
  }

  public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
  }

  public boolean registerApp() {
    return true;
  }

  public boolean isWeiboAppSupportAPI() {
    return true;
  }

  public int getWeiboAppSupportAPI() {
    return 10351;
  }

  public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
    this.handler = response;
    return true;
  }

  public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
    return send("multi", request.transaction, request.multiMessage.mediaObject);
  }

  public boolean sendRequest(SendMessageToWeiboRequest request) {
    return send("single", request.transaction, request.message.mediaObject);
  }

  private boolean send(String kind, String transaction, WebpageObject page) {
    Log.i("ShareStub", "Weibo sendRequest (" + kind + "): transaction=" + transaction
        + " title=" + page.title + " description=" + page.description + " url=" + page.actionUrl
        + " thumb=" + (page.thumbData == null ? 0 : page.thumbData.length) + " bytes");
    final IWeiboHandler.Response response = this.handler;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        response.onResponse(new BaseResponse());
      }
    });
    return true;
  }
}
