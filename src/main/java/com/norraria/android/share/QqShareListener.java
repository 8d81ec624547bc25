/*
 * Implements a_2 with three a methods whose bodies are all empty, so nothing passed to them has
 * any effect; the helper is only stored.
 */
package com.norraria.android.share;

/**
 * QQ分享监听器，不处理回调结果
 */
final class QqShareListener implements com.tencent.tauth.a_2 {

    /**
     * 所属的分享帮助类
     */
    private final ShareHelper helper;

    QqShareListener(ShareHelper helper){
        this.helper = helper;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(com.tencent.tauth.c error) {

    }

    @Override
    public final void a(Object response) {

    }
}
