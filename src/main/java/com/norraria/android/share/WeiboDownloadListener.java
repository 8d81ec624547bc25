/*
 * Registered by shareToWeibo when the Weibo app is missing; onCancel does nothing and the helper
 * is only stored.
 */
package com.norraria.android.share;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

final class WeiboDownloadListener implements IWeiboDownloadListener {
    private final ShareHelper helper;

    WeiboDownloadListener(ShareHelper sharehelper) {
        this.helper = sharehelper;
    }

    @Override
    public final void onCancel() {
    }
}
