/*
 * Binds MyWorkSetAct's list and swipe-refresh container by id, failing with the quoted field name
 * if either is missing or has the wrong type. reset nulls both fields again.
 */
package com.norraria.android.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.norraria.android.R;

public class MyWorkSetAct$$ViewInjector<T extends MyWorkSetAct> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.my_work_set_lv, "field 'mListView'"), R.id.my_work_set_lv, "field 'mListView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_works_set_swipe_container, "field 'mSwipeRefreshLayout'"), R.id.my_works_set_swipe_container, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void reset(T target) {
        // No listeners are attached here, so reset only clears the two fields.
        target.mListView = null;
        target.mSwipeRefreshLayout = null;
    }
}
