/*
 * Completes a Weibo share for apps below the multi-message API level. onImageReady, called from
 * WeiboImageTask's pool thread, turns the WeiboMessage into a webpage card with the watermarked
 * image as thumbnail, sends it, then calls the wrapped listener's onStart. This class does not
 * override onStart, so it keeps ShareAdapter's behaviour.
 */
package com.norraria.android.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.base.ShareAdapter;
import com.norraria.android.uitls.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;

/**
 * 微博单条消息分享监听器
 */
final class WeiboSingleListener extends ShareAdapter {

    /**
     * 所属的分享帮助类
     */
    private final ShareHelper helper;

    /**
     * 分享的消息
     */
    private final WeiboMessage message;

    /**
     * 传递的参数包
     */
    private final Bundle args;

    /**
     * 工作的Activity
     */
    private final BaseAct activity;

    /**
     * 新浪微博分享API
     */
    private final IWeiboShareAPI api;

    /**
     * 分享监听器
     */
    private final ShareAdapter callback;

    /**
     * 单个分享监听器的构造器
     * @param sharehelper 所属的分享帮助类
     * @param message 分享消息
     * @param args 参数包
     * @param activity 操作Activity
     * @param weiboApi 新浪微博分享API
     * @param listener 分享监听器
     */
    WeiboSingleListener(ShareHelper sharehelper,
                        WeiboMessage message,
                        Bundle args,BaseAct activity,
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
    public final void onImageReady(ImageObject imageObject, Bitmap bitmap) {
        // Each call replaces mediaObject with a new webpage object carrying a fresh GUID.
        message.mediaObject = new WebpageObject();
        message.mediaObject.identify = Utility.generateGUID();
        String permalink = this.args.getString("permalink");
        // The title is the template filled with share_to_weibo_title plus the args title, then
        // form_hehe_vieo_str; the link is the permalink value.
        String title = String.format(this.activity.getString(R.string.weibosdk_demo_share_webpage_template), this.activity.getString(R.string.share_to_weibo_title) + this.args.getString("title"),
                this.activity.getString(R.string.form_hehe_vieo_str));
        this.message.mediaObject.title = title;
        this.message.mediaObject.actionUrl = permalink;
        this.message.mediaObject.description = "SampleApp视频";
        // The image is used only as the thumbnail of the webpage object.
        this.message.mediaObject.setThumbImage(bitmap);
        this.message.mediaObject.thumbData = BitmapUtils.bitmapToBytes(bitmap);
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = this.message;
        //向微博发送分享请求
        this.api.sendRequest(request);
        // The listener is signalled after sendRequest returns, regardless of outcome.
        this.callback.onStart();
    }
}
