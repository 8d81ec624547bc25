package com.norraria.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 所有Activity的基类: 注入依赖, 绑定视图, 启动其他Activity
 */
public class BaseAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    /**
     * 启动Activity, customizer不为空时由它填充Intent, 并播放进入动画
     */
    public static void openActivity(Context context, Class<?> cls, IntentCustomizer customizer, int animRes, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (customizer != null) {
            customizer.customize(intent);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(animRes, R.anim.stop);
            if (finish) {
                ((Activity) context).finish();
            }
        }
    }

    public static void openActivityForResult(Activity activity, int requestCode, Class<?> cls, IntentCustomizer customizer) {
        Intent intent = new Intent(activity, cls);
        if (customizer != null) {
            customizer.customize(intent);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
