/*
 * Completes a Weibo share once WeiboImageTask has the watermarked image. onImageReady fills the
 * WeiboMultiMessage made in shareToWeibo with a webpage object and the image, sends it through the
 * share API, then signals the wrapped listener. onStart forwards to that listener and adds a
 * failure toast.
 */
package com.norraria.android.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.base.ShareAdapter;
import com.norraria.android.uitls.BitmapUtils;
import com.norraria.android.uitls.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;

/**
 * 微博分享的监听器
 */
final class WeiboMultiListener extends ShareAdapter{

    /**
     * 所属的分享帮助类
     */
    private final ShareHelper helper;

    /**
     * 分享的消息
     */
    private final WeiboMultiMessage message;

    /**
     * 传递的参数包
     */
    private final Bundle args;

    /**
     * 操作Activity
     */
    private final BaseAct activity;

    /**
     * 新浪分享接口
     */
    private final IWeiboShareAPI api;

    /**
     * 分享监听器
     */
    private final ShareAdapter callback;

    /**
     * 微博分享监听器的构造器
     * @param sharehelper 所属的分享帮助类
     * @param message 消息
     * @param args 参数包
     * @param activity 操作Activity
     * @param weiboApi 新浪分享接口
     * @param listener 分享监听器
     */
    WeiboMultiListener(ShareHelper sharehelper, WeiboMultiMessage message,
                       Bundle args,
                       BaseAct activity,
                       IWeiboShareAPI weiboApi,
                       ShareAdapter listener) {
        helper = sharehelper;
        this.message = message;
        this.args = args;
        this.activity = activity;
        api = weiboApi;
        callback = listener;
    }

    @Override
    public final void onStart() {
        callback.onStart();
        //提示分享失败
        ToastUtils.showToast(this.activity, "分享失败");
    }

    @Override
    public final void onImageReady(ImageObject imageObject, Bitmap bitmap) {
        // A new webpage object with a fresh GUID is made on each call, replacing any earlier one.
        message.mediaObject = new WebpageObject();
        message.mediaObject.identify = Utility.generateGUID();
        String permalink = args.getString("permalink");
        // The template gets two values: share_to_weibo_title joined to the args title, then
        // form_hehe_vieo_str.
        String title = String.format(this.activity.getString(R.string.weibosdk_demo_share_webpage_template), this.activity.getString(R.string.share_to_weibo_title) + this.args.getString("title"),
                this.activity.getString(R.string.form_hehe_vieo_str));
        this.message.mediaObject.title = title;
        // Unlike the single-message listener, the image itself is attached as well as the
        // thumbnail.
        this.message.imageObject = imageObject;
        this.message.mediaObject.setThumbImage(bitmap);
        this.message.mediaObject.actionUrl = permalink;
        this.message.mediaObject.description = "SampleApp视频";
        this.message.mediaObject.thumbData = BitmapUtils.bitmapToBytes(bitmap);
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = this.message;
        this.api.sendRequest(request);
        // onStart() is called right after sendRequest whatever the request's outcome, marking the
        // end of this share for the caller.
        this.callback.onStart();
    }
}
