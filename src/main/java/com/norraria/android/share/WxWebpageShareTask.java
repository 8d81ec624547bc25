/*
 * Finishes shareWebpageToWeChat on the TASK pool. The message already has its link, title and
 * description, so this task only adds a watermarked thumbnail from imgUrl, sends the request, and
 * then calls the listener's onStart.
 */
package com.norraria.android.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norraria.android.base.ShareAdapter;
import com.norraria.android.uitls.BitmapUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信分享网页任务
 */
final class WxWebpageShareTask implements Runnable{
    /**
     * 所属的分享帮助类
     */
    private final ShareHelper helper;

    /**
     * 参数集
     */
    private final Bundle args;

    /**
     * 微信水印
     */
    private final Bitmap watermark;

    /**
     * 微信消息体
     */
    private final WXMediaMessage message;

    /**
     * 微信分享接口
     */
    private final IWXAPI api;

    /**
     * 分享操作监听器
     */
    private final ShareAdapter callback;

    WxWebpageShareTask(ShareHelper helper, Bundle args, Bitmap watermark, WXMediaMessage message, IWXAPI api, ShareAdapter callback) {
        this.helper = helper;
        this.args = args;
        this.watermark = watermark;
        this.message = message;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //加载图片
        Bitmap rawBitmap = BitmapUtils.downloadBitmap(this.args.getString("imgUrl"));
        //添加logo水印
        Bitmap watermarked = rawBitmap == null ? null : BitmapUtils.watermark(rawBitmap, this.watermark);
        // With no downloaded image, the thumbnail is cleared and the webpage is sent without one.
        if (rawBitmap != null) {
            this.message.thumbData = BitmapUtils.bitmapToBytes(watermarked);
        } else {
            this.message.thumbData = null;
        }
        // The transaction is "webpage" plus the current milliseconds, distinct from the image
        // task's prefix.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = this.message;
        // Scene 1 here, whereas the image task uses 0.
        req.scene = 1;
        // The boolean result is discarded; onStart() follows regardless.
        this.api.sendReq(req);
        this.callback.onStart();
    }
}
