package com.norraria.android.view;

/**
 * 分享操作回调
 */
public interface ShareCallback<T> {

    /**
     * 操作：关闭分享弹窗
     * @param t
     */
    void onClose(T t);
    
    /**
     * 操作：复制链接
     * @param t
     */
    void onCopy(T t);
    
    /**
     * 操作：分享到微博
     * @param t
     */
    void onWeibo(T t);
    
    /**
     * 操作：分享到QQ空间
     * @param t
     */
    void onQzone(T t);
    
    /**
     * 操作 ：分享到QQ好友
     * @param t
     */
    void onQq(T t);
    
    /**
     * 操作：分享到朋友圈
     * @param t
     */
    void onMoments(T t);
    
    /**
     * 操作 ：分享到微信好友
     * @param t
     */
    void onWechat(T t);
    
}
