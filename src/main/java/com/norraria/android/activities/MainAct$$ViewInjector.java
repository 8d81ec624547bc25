/*
 * Binds MainAct's views from a layout source and clears them again. inject looks up each required
 * view by id through the Finder, casts it to the field's type and stores it on the target. The
 * three menu roots and the retry button also get click listeners, each built from this injector
 * and the target. reset nulls the same fields, so the activity no longer holds the old views.
 */
package com.norraria.android.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.norraria.android.R;

public class MainAct$$ViewInjector<T extends MainAct> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // reports the same description if the view has a different type.
        target.mAddSoundtrack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_soundtrack_rl, "field 'mAddSoundtrack'"), R.id.add_soundtrack_rl, "field 'mAddSoundtrack'");
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.main_lv, "field 'mListView'"), R.id.main_lv, "field 'mListView'");
        target.mSwipeContainer = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'"), R.id.swipe_container, "field 'mSwipeContainer'");
        // The view is looked up once and kept in view, so the same instance is stored as
        // mMenu1Root and also gets the click listener. The description names both uses for the
        // error message.
        View view = (View) finder.findRequiredView(source, R.id.menu01_root, "field 'mMenu1Root' and method 'onClick'");
        target.mMenu1Root = (LinearLayout) finder.castView(view, R.id.menu01_root, "field 'mMenu1Root'");
        view.setOnClickListener(new HotMenuClickListener(this, target));
        target.mMenu1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.menu_01, "field 'mMenu1'"), R.id.menu_01, "field 'mMenu1'");
        // Plain View fields skip castView, because findRequiredView already returns a View.
        target.mMenuLine1 = (View) finder.findRequiredView(source, R.id.menu01_bottom_line, "field 'mMenuLine1'");
        // view is reused for each clickable root, and each root gets its own listener class.
        view = (View) finder.findRequiredView(source, R.id.menu02_root, "field 'mMenu2Root' and method 'onClick'");
        target.mMenu2Root = (LinearLayout) finder.castView(view, R.id.menu02_root, "field 'mMenu2Root'");
        view.setOnClickListener(new NewMenuClickListener(this, target));
        target.mMenu2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.menu_02, "field 'mMenu2'"), R.id.menu_02, "field 'mMenu2'");
        target.mMenuLine2 = (View) finder.findRequiredView(source, R.id.menu02_bottom_line, "field 'mMenuLine2'");
        view = (View) finder.findRequiredView(source, R.id.menu03_root, "field 'mMenu3Root' and method 'onClick'");
        target.mMenu3Root = (LinearLayout) finder.castView(view, R.id.menu03_root, "field 'mMenu3Root'");
        view.setOnClickListener(new MyMenuClickListener(this, target));
        target.mMenu3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.menu_03, "field 'mMenu3'"), R.id.menu_03, "field 'mMenu3'");
        target.mMenuLine3 = (View) finder.findRequiredView(source, R.id.menu03_bottom_line, "field 'mMenuLine3'");
        target.mNotWorkError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.not_work_error, "field 'mNotWorkError'"), R.id.not_work_error, "field 'mNotWorkError'");
        target.CollectionOfWorks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_tv, "field 'CollectionOfWorks'"), R.id.back_tv, "field 'CollectionOfWorks'");
        view = (View) finder.findRequiredView(source, R.id.retry_load_data_btn, "field 'mRetryLoadData' and method 'onClick'");
        target.mRetryLoadData = (Button) finder.castView(view, R.id.retry_load_data_btn, "field 'mRetryLoadData'");
        // Four listeners are attached in all, one for each id listed in MainAct's @OnClick.
        view.setOnClickListener(new RetryLoadClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; listeners set on the views are left in place.
        target.mAddSoundtrack = null;
        target.mListView = null;
        target.mSwipeContainer = null;
        target.mMenu1Root = null;
        target.mMenu1 = null;
        target.mMenuLine1 = null;
        target.mMenu2Root = null;
        target.mMenu2 = null;
        target.mMenuLine2 = null;
        target.mMenu3Root = null;
        target.mMenu3 = null;
        target.mMenuLine3 = null;
        target.mNotWorkError = null;
        target.CollectionOfWorks = null;
        target.mRetryLoadData = null;
    }
}
