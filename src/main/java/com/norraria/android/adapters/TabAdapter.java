/*
 * Keeps several named paged lists, one per tab, and shows whichever tab is current. loadMore is
 * limited to one request at a time by an AtomicBoolean: tryBeginLoad(true) claims it with
 * compare-and-set, and finishLoading releases it. refresh does not take the flag. Both act on the
 * current tab's PagedSource through wrapper listeners. Until a tab has been chosen with switchTab,
 * the item list is empty.
 */
package com.norraria.android.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norraria.android.Injector;
import com.norraria.android.activities.MainAct;
import com.norraria.android.callback.ActionListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * 用于同时管理几个tab的列表数据
 */
public class TabAdapter<E> extends BaseAdapter {

    /**
     * Tab name to its paged source; every lookup in this class uses the tab name as the key.
     */
    Map<String, PagedSource<E>> tabs;

    /**
     * 当前所在的tab
     */
    protected String currentTab;

    protected Activity activity;

    public TabAdapter(MainAct activity) {
        Injector.inject(this);
        this.activity = activity;
        // The flag starts false, so the first loadMore can claim it.
        this.loading = new AtomicBoolean();
    }

    /**
     * Clears the loading flag and always returns true.
     */
    static boolean finishLoading(TabAdapter adapter) {
        return adapter.tryBeginLoad(false);
    }

    /**
     * 是否开始加载吗，用于控制只有一个加载中
     */
    private AtomicBoolean loading;

    /**
     * With begin true, returns whether this call moved the flag from false to true. For example,
     * of two back-to-back loadMore calls the first gets true and the second false until
     * finishLoading runs. With begin false, it clears the flag and returns true.
     */
    private boolean tryBeginLoad(boolean begin) {
        if (begin) {
            return loading.compareAndSet(false, true);
        } else {
            loading.set(begin);
        }
        return true;
    }

    /**
     * 刷新当前tab数据
     */
    public final void refresh(LoadStateListener listener) {
        PagedSource<E> data = tabs.get(currentTab);
        if (data != null) {
            data.reload(new TabLoadListener(this, listener));
        }
    }

    /**
     * 加载下一页
     */
    public final void loadMore(ActionListener callback) {
        PagedSource<E> data = tabs.get(currentTab);
        if (data != null) {
            // This read only short-cuts the common case; if two calls pass it at once, the
            // compareAndSet below still lets just one of them load.
            if (loading.get()) {
                Timber.d("加载中，忽略: %s", currentTab);
            } else {
                if (tryBeginLoad(true)) {
                    // The listener gets the tab name as it was when this request started, along
                    // with the caller's callback.
                    data.loadNext(new TabNextPageListener(this, currentTab, callback));
                }
            }
        }
    }

    /**
     * 获取当前tab的数据
     */
    public final List<E> getCurrentItems() {
        if (currentTab != null) {
            PagedSource<E> data = tabs.get(currentTab);
            if (data != null) {
                return data.getItems();
            }
        }
        return Collections.emptyList();
    }


    /**
     * 切换tab显示
     */
    public final void switchTab(String tab) {
        PagedSource<E> ds = tabs.get(tab);
        if (ds == null) {
            // An unknown tab name throws rather than leaving currentTab on a tab that has no data.
            throw new IllegalArgumentException("tab错误: " + tab);
        } else {
            currentTab = tab;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取某个tab的数据
     */
    public final List<E> getItemsForTab(String tabName) {
        List<E> datas = Collections.emptyList();
        // A null or empty name yields the empty list without a lookup.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(tabName)) {
            PagedSource<E> ds = tabs.get(tabName);
            if (ds != null) {
                datas = ds.getItems();
            }
        }
        return datas;
    }

    @Override
    public int getCount() {
        return getCurrentItems().size();
    }

    @Override
    public Object getItem(int position) {
        List<E> items = getCurrentItems();
        // Positions at or past the end return null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


}
