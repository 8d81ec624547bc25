/*
 * Runs on the TASK pool for shareToWeibo. It downloads the imgUrl image, draws the watermark on
 * it, stores the result in the ImageObject, and passes both to the listener's onImageReady, which
 * therefore runs on this pool thread.
 */
package com.norraria.android.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norraria.android.base.ShareAdapter;
import com.norraria.android.uitls.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;

final class WeiboImageTask implements Runnable{

    private final ShareHelper helper;
    /**
     * 分享参数包
     */
    private final Bundle args;

    /**
     * 水印（新浪专用）
     */
    private final Bitmap watermark;

    /**
     * 新浪图片对象
     */
    private final ImageObject imageObject;

    /**
     * 分享监听器
     */
    private final ShareAdapter callback;

    WeiboImageTask(ShareHelper helper, Bundle args, Bitmap watermark, ImageObject imageObject, ShareAdapter callback) {
        this.helper = helper;
        this.args = args;
        this.watermark = watermark;
        this.imageObject = imageObject;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The image comes from imgUrl, while the Weibo listeners use permalink as the link.
        String url = args.getString("imgUrl");
        //加载读取图片
        Bitmap rawBitmap = BitmapUtils.downloadBitmap(url);
        //给图片加上watermark
        Bitmap resultBitmap = BitmapUtils.watermark(rawBitmap, watermark);
        //最后给分享的内容加上图片
        imageObject.setImageObject(resultBitmap);
        //回调
        callback.onImageReady(imageObject,resultBitmap);
    }
}
