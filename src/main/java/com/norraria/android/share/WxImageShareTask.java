/*
 * Finishes shareImageToWeChat on the TASK pool. It downloads imgUrl, watermarks it, stores the
 * bytes as the message thumbnail, sends the request, then calls the listener's onStart. The
 * message already carries its image URL and title from ShareHelper.
 */
package com.norraria.android.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norraria.android.base.ShareAdapter;
import com.norraria.android.uitls.BitmapUtils;
import timber.log.Timber;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信分享图片任务
 */
final class WxImageShareTask implements Runnable{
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

    WxImageShareTask(ShareHelper helper, Bundle args, Bitmap watermark, WXMediaMessage message, IWXAPI api, ShareAdapter callback) {
        this.helper = helper;
        this.args = args;
        this.watermark = watermark;
        this.message = message;
        this.api = api;
        this.callback = callback;
    }


    @Override
    public final void run() {
        // The request is built here on the pool thread; its transaction is "img" followed by the
        // current milliseconds.
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        //读取图片地址
        String imageUrl = args.getString("imgUrl");
        //加载图片
        final Bitmap rawBitmap = BitmapUtils.downloadBitmap(imageUrl);
        //加水印
        final Bitmap watermarked = rawBitmap == null ? null : BitmapUtils.watermark(rawBitmap, watermark);
        //生成缩略图数据
        if (rawBitmap != null) {
            // A failed download skips the watermark and leaves thumbData null, and the message is
            // still sent.
            message.thumbData = BitmapUtils.bitmapToBytes(watermarked);
        } else {
            message.thumbData = null;
        }
        //设置请求
        req.transaction = ("img" + System.currentTimeMillis());
        //添加消息体
        req.message = message;
        // Scene 0 here, while the webpage task sends with scene 1.
        req.scene = 0;
        //调用微信API
        boolean sent = this.api.sendReq(req);
        // The send result is only logged; onStart() follows either way.
        Timber.i("微信分享: %s", sent);
        this.callback.onStart();
    }
}
