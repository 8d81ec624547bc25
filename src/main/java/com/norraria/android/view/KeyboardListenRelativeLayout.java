/*
 * A plain RelativeLayout with only the (Context, AttributeSet) constructor that XML inflation
 * calls, so it can be built only from a layout file.
 */
package com.norraria.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 登录页的根布局
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
