/*
 * Answers the display width in pixels from the context's resources, with no conversion to dp.
 */
package com.norraria.android.uitls;

import android.content.Context;

public final class ScreenUtils {

    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
