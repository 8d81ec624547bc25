/*
 * Sends content to WeChat, Weibo, QQ and Qzone, or copies text to the clipboard. Each share method
 * reads keys such as title, description, webpageUrl and imgUrl from the Bundle and builds the
 * message on the calling thread. For WeChat and Weibo, image download and sending go to a task on
 * the TASK pool. The ShareAdapter's onStart() serves as the end signal: those tasks and the Weibo
 * listeners call it after sending, and several failure paths call it directly. Each getPool(TASK)
 * call shuts down the previous task pool, discarding queued share tasks and interrupting running
 * ones.
 */
package com.norraria.android.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.base.ShareAdapter;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.uitls.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.b.m;
import com.tencent.connect.b.n;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import timber.log.Timber;

public final class ShareHelper {

    /**
     * 复制内容到剪贴板
     */
    public static void copyToClipboard(Context context,String text,
                                       ActionListener listener){
        // Success shows a toast and calls prepare(). Any Throwable in the try, including one
        // thrown by prepare() itself, shows the failure toast and calls release().
        try {
            //获取剪贴板服务
            ClipboardManager cManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cManager.setPrimaryClip(ClipData.newPlainText(null, text));
            //提示信息
            ToastUtils.showToast(context, R.string.copy_success);
            //通知监听器复制成功
            listener.prepare();
        } catch (Throwable e){
            ToastUtils.showToast(context,R.string.copy_failure);
            listener.release();
        }
    }

    /**
     * 分享图片到微信
     * @param act 基础Activity
     * @param args 分享内容参数
     * @param listener 操作监听器
     */
    public final void shareImageToWeChat(BaseAct act, Bundle args, ShareAdapter listener){
        // Anything thrown before the task is queued, for example a watermark drawable that isn't a
        // BitmapDrawable, is logged and reported through onStart() and an error toast.
        try {
            //生成微信api实例
            final IWXAPI wxApi
                    = WXAPIFactory.createWXAPI(act,"YOUR_WECHAT_APP_ID",true);
            //检查微信是否安装
            if(!wxApi.isWXAppInstalled()){
                //微信未安装
                listener.onStart();
                // onStart() was already called before this toast; shareWebpageToWeChat shows the
                // same toast without calling its listener.
                ToastUtils.showToast(act, R.string.uninstall_wxapp);
                return;
            }
            //将应用注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // The watermark is loaded here on the calling thread and handed to the task along with
            // the message.
            final Resources resources = act.getResources();
            //加载水印
            final Bitmap watermark = ((BitmapDrawable) resources.getDrawable(R.drawable.hehe_watermark)).getBitmap();
            //新建图片消息
            WXImageObject imageObject = new WXImageObject();
            //生成微信媒体消息
            WXMediaMessage message = new WXMediaMessage(imageObject);
            // The image URL comes from the webpageUrl key, while the task downloads imgUrl for the
            // thumbnail.
            imageObject.imageUrl = args.getString("webpageUrl");
            // Title and description both take the title value; the description key is not read
            // here.
            message.title = (message.description = args.getString("title"));
            //交给线程池执行
            ThreadPools
                    .getPool(PoolType.TASK)
                    .execute(new WxImageShareTask(this, args, watermark, message, wxApi, listener));
        } catch (Exception e){
            //其他错误
            Timber.d("Exception:" + e.toString());
            listener.onStart();
            ToastUtils.showToast(act, R.string.unknow_error);
        }
    }

    /**
     * 生成新浪分享图片
     * @param act 分享Activity
     * @param args 分享内容参数
     * @param listener 操作监听器
     */
    private void prepareWeiboImage(BaseAct act, Bundle args, ShareAdapter listener){
        //生成图片对象
        ImageObject imageObject = new ImageObject();
        //读取水印图片资源
        Bitmap watermark = ((BitmapDrawable)act.getResources().getDrawable(R.drawable.hehe_watermark)).getBitmap();
        //用线程池加载图片
        ThreadPools.getPool(PoolType.TASK).execute(new WeiboImageTask(this,args,watermark,imageObject,listener));
    }


    /**
     * 分享内容到新浪微博
     * @param act 操作Activity
     * @param args 分享参数
     * @param response 微博分享响应接口
     * @param intent 用于第三方回调应用
     */
    public final void shareToWeibo(BaseAct act,Bundle args,
                             IWeiboHandler.Response response,
                             Intent intent,
                             ShareAdapter listener){
        //创建微博分享接口
        final IWeiboShareAPI weiboApi =
                WeiboShareSDK.createWeiboAPI(act,"YOUR_WEIBO_APP_KEY");
        // Without the Weibo app, only a download listener is registered, and nothing is shared or
        // reported to listener.
        if(!weiboApi.isWeiboAppInstalled()){
            //注册下载回调
            weiboApi.registerWeiboDownloadListener(new WeiboDownloadListener(this));
        } else {
            // A failed registration, or an app without share API support, ends with a toast only.
            if (!weiboApi.registerApp()) {
                ToastUtils.showToast(act, R.string.app_register_faulire);
                return;
            } else {
                //判断微博客户端是否支持分享API
                if (!weiboApi.isWeiboAppSupportAPI()) {
                    ToastUtils.showToast(act, R.string.weibosdk_demo_not_support_api_hint);
                    return;
                } else {
                    int supportApi = weiboApi.getWeiboAppSupportAPI();
                    //处理微博回调
                    weiboApi.handleWeiboResponse(intent, response);
                    // At 10351 or higher, a multi message with the image and a webpage object is
                    // sent. Below it, for example at 10350, a single message with only the webpage
                    // and its thumbnail is sent.
                    if (supportApi >= 10351) {
                        WeiboMultiMessage message = new WeiboMultiMessage();
                        // The Weibo listener wraps listener, so listener hears about this share
                        // only through it.
                        prepareWeiboImage(act, args, new WeiboMultiListener(this,message, args, act, weiboApi, listener));
                    } else {
                        WeiboMessage message = new WeiboMessage();
                        prepareWeiboImage(act, args, new WeiboSingleListener(this,message, args, act, weiboApi, listener));
                    }
                }
            }
        }
    }

    /**
     * 分享网页到微信
     * @param act 操作Activity
     * @param args 微信参数
     * @param listener 监听器
     */
    public final void shareWebpageToWeChat(BaseAct act,Bundle args,
                                           ShareAdapter listener){
        // No try block here, so exceptions reach the caller.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(act, "YOUR_WECHAT_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            //未安装
            ToastUtils.showToast(act, R.string.uninstall_wxapp);
            return;
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Message fields are filled here; the task only adds the thumbnail and sends it.
        Resources resources = act.getResources();
        //加载水印
        final Bitmap watermark = ((BitmapDrawable) resources.getDrawable(R.drawable.hehe_watermark)).getBitmap();
        //新建网页对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //生成媒体消息
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        //设置链接
        webpageObject.webpageUrl = args.getString("webpageUrl");
        //设置标题
        message.title = args.getString("title");
        //设置内容
        message.description = args.getString("description");
        //开线程
        ThreadPools
                .getPool(PoolType.TASK)
                .execute(new WxWebpageShareTask(this,
                        args,
                        watermark,message, wxApi, listener));
        return;
    }

    /**
     * 分享到QQ
     * @param act 操作的activity
     * @param args 分享内容参数
     * @param listener 操作监听器
     */
    public final void shareToQq(BaseAct act, Bundle args,ShareAdapter listener){
        // listener is called only from the catch block.
        try {
            //生成QQ授权信息
            m qqAuth = m.a("YOUR_QQ_APP_ID", act.getApplicationContext());
            n qqToken = qqAuth.a;
            //实例化QQ分享接口
            com.tencent.connect.c.a_2 qqShare = new com.tencent.connect.c.a_2(qqToken);
            //设置分享内容
            Bundle shareBundle = new Bundle();
            // Bundle keys are mapped: "description" becomes summary, "imgUrl" becomes imageUrl, and
            // "webpageUrl" becomes targetUrl.
            shareBundle.putInt("req_type", 1);
            shareBundle.putString("title", args.getString("title"));
            shareBundle.putString("summary", args.getString("description"));
            shareBundle.putString("targetUrl", args.getString("webpageUrl"));
            shareBundle.putString("imageUrl", args.getString("imgUrl"));
            shareBundle.putString("appName", "SampleApp");
            //发送分享
            qqShare.a(act, shareBundle, new QqShareListener(this));
        } catch (Exception e) {
            listener.onStart();
            android.util.Log.e("Share_Aloha_QQ", e.getMessage());
        }
    }

    /**
     * 分享到QQ空间
     */
    public final void shareToQzone(BaseAct act, Bundle args,ShareAdapter listener){
        // Exceptions only call onStart(), with no toast or log.
        try {
            com.tencent.tauth.b_2 tencent = com.tencent.tauth.b_2.a("YOUR_QQ_APP_ID", act.getApplicationContext());
            Bundle shareBundle = new Bundle();
            shareBundle.putString("title", args.getString("title"));
            shareBundle.putString("summary", args.getString("description"));
            shareBundle.putString("targetUrl", args.getString("webpageUrl"));
            // Images come as a string list under imgurls, spelled differently from the imgUrl key
            // used by the other methods.
            shareBundle.putStringArrayList("imageUrl", args.getStringArrayList("imgurls"));
            QqShareListener shareListener = new QqShareListener(this);
            com.tencent.connect.c.d qzoneShare = new com.tencent.connect.c.d(tencent.a.a);
            qzoneShare.a(act, shareBundle, shareListener);
            return;
        } catch (Exception e) {
            listener.onStart();
        }
    }

}
