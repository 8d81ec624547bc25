// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
  void onCancel();
}
