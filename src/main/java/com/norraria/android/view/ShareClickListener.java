/*
 * Routes clicks from the popup built by showSharePopup to a ShareCallback and passes the window
 * along. The six share views map to callback methods exactly as in ShareActionListener; only the
 * close icon is handled differently.
 */
package com.norraria.android.view;

import android.view.View;
import android.widget.PopupWindow;

import com.norraria.android.R;

final class ShareClickListener implements View.OnClickListener {

    final ShareCallback callback;
    final PopupWindow   window;

    ShareClickListener(ShareCallback callback, PopupWindow window) {
        this.callback = callback;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        // Ids not listed here fall to default and are ignored.
        switch (v.getId()) {
            case R.id.share_wechat_tv:
                // 分享到微信
                callback.onWechat(window);
                break;
            case R.id.share_moment_tv:
                // 分享到朋友圈
                callback.onMoments(window);
                break;
            case R.id.share_qq_tv:
                // 分享到QQ好友
                callback.onQq(window);
                break;
            case R.id.share_qzone_tv:
                // 分享到QQ空间
                callback.onQzone(window);
                break;
            case R.id.share_weibo_tv:
                // 分享到新浪微博
                callback.onWeibo(window);
                break;
            case R.id.share_copy_tv:
                // 复制分享链接
                callback.onCopy(window);
                break;
            case R.id.close_iv:
                // 关闭分享
                window.dismiss();
                break;
            default:
                break;
        }
    }
}
