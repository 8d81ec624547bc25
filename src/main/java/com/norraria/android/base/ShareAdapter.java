/*
 * Share callbacks with empty defaults, so listeners override only the events they need;
 * dismissPopup closes a popup only when it is non-null and showing.
 */
package com.norraria.android.base;

import android.graphics.Bitmap;
import android.widget.PopupWindow;

import com.sina.weibo.sdk.api.ImageObject;

/**
 * 分享到分类对外公布的回调接口
 */
public class ShareAdapter {

    public void onStart() {}

    public void onCancel() {}

    public void onImageReady(ImageObject imageObject, Bitmap bitmap) {}

    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
