/*
 * First-run guide. If IS_FIRST_ENTER is already saved as true, the activity goes straight to
 * LoginAct. Otherwise it shows three full-screen images in a ViewPager with a row of dot
 * indicators. The dots track the selected page by disabling the current dot and enabling the rest.
 * Dragging on the last page marks the guide as seen and opens LoginAct.
 */
package com.norraria.android.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.adapters.ImagePagerAdapter;
import com.norraria.android.uitls.BitmapUtils;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import java.util.ArrayList;
import java.util.List;

public class NaviIntroActivity extends BaseAct implements OnPageChangeListener {

    /**
     * The order here is the page order; initDots expects the dot layout to have at least this many
     * children.
     */
    private static final int[] guideImageIds = {R.drawable.guide_one, R.drawable.guide_two,
            R.drawable.guide_three};

    private int currentPage;
    private ImageView[] dotViews;
    private boolean finishPending = false;
    private Handler handler;
    private List<ImageView> guideImages;
    private ImagePagerAdapter pageAdapter;
    private ViewPager viewPager;

    private void initDots() {
        // Dot i is the layout's i-th child; a missing child would be null and throw on setEnabled.
        final LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        dotViews = new ImageView[guideImages.size()];
        for (int i = 0; i < guideImages.size(); i++) {
            dotViews[i] = (ImageView) ll.getChildAt(i);
            dotViews[i].setEnabled(true);
        }
        currentPage = 0;
        // The disabled dot marks the current page, so page 0 starts disabled and the others
        // enabled.
        dotViews[currentPage].setEnabled(false);

    }

    @Override
    public void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);

        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        handler = new Handler();

        // getBoolean is false for a missing value, which shows the guide. On repeat visits no
        // content view is set and guideImages stays null.
        if (UserInfoPrefsHolder.INSTANCE.getBoolean("IS_FIRST_ENTER")) {
            openActivity(this, LoginAct.class, new NaviIntroIntentListener(this),
                    R.anim.netflow_slide_right_in, true);
        } else {
            setContentView(R.layout.slidepage_navi);
            int count = guideImageIds.length;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            guideImages = new ArrayList<ImageView>();
            for (int i = 0; i < count; i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(lp);

                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each page's bitmap is decoded once and stretched with FIT_XY to fill the pager.
                iv.setImageBitmap(BitmapUtils.decodeResource(guideImageIds[i], NaviIntroActivity.this));

                guideImages.add(iv);
            }

            pageAdapter = new ImagePagerAdapter(guideImages);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            viewPager.setAdapter(pageAdapter);
            viewPager.setOnPageChangeListener(this);

            // initDots runs after guideImages is filled, because it sizes the dot array from that
            // list.
            initDots();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The first callback on the last page only arms finishPending; the next one saves
        // IS_FIRST_ENTER, opens LoginAct and finishes, so later callbacks of the drag open no more.
        if (position == guideImages.size() - 1 && !isFinishing()) {
            if (finishPending) {
                finishPending = false;
                // Saving true makes the next onCreate skip the guide and go straight to LoginAct.
                UserInfoPrefsHolder.INSTANCE.putBoolean("IS_FIRST_ENTER", Boolean.TRUE);
                openActivity(this, LoginAct.class, null, R.anim.netflow_slide_right_in, true);
            } else {
                finishPending = true;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions are ignored; with three images, only 0 to 2 pass.
        if (position < 0 || position > guideImages.size() - 1) {
            return;
        }
        // Reselecting the current page changes nothing.
        if (currentPage == position) {
            return;
        }
        // Example: moving from page 0 to page 1 disables dot 1 and re-enables dot 0.
        dotViews[position].setEnabled(false);
        dotViews[currentPage].setEnabled(true);
        currentPage = position;
    }
}
