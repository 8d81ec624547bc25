/*
 * Screen listing work sets from MyWorkSetAdapter, with pull-to-refresh and a footer shown when the
 * list is scrolled near its end. Refresh clears the adapter's paging state and reloads. Scrolling
 * starts a further load only while loadingFlag is true, and sets it to false when it does. On
 * stop, an open popup from the adapter is dismissed. On destroy, each MediaPlayer held by the
 * adapter's playing holders is released and the map is emptied.
 */
package com.norraria.android.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.adapters.MyWorkListener;
import com.norraria.android.adapters.MyWorkSetAdapter;
import com.norraria.android.adapters.MyWorkSetAdapter$ViewHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MyWorkSetAct extends BaseAct implements OnRefreshListener, AbsListView.OnScrollListener {

    MyWorkSetAdapter adapter;
    /**
     * Created lazily by getHandler; it stays null until first requested.
     */
    private Handler handler;
    // 是否允许触发加载更多，防止重复加载
    AtomicBoolean loadingFlag = new AtomicBoolean(true);
    private View footerView;
    private ProgressBar footerProgress;
    private ImageView footerImage;
    private FrameLayout footerContainer;
    @InjectView(R.id.my_work_set_lv)
    ListView mListView;
    @InjectView(R.id.my_works_set_swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Hides only the container; the footer row stays in the list and keeps its place at the end.
     */
    final void hideFooter() {
        footerContainer.setVisibility(View.GONE);
    }

    public final void hideRefreshIndicator() {
        // Null after the ViewInjector's reset, hence the check.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Uses Looper.getMainLooper, so posted work runs on the UI thread whichever thread calls this.
     */
    public final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }


    public void onClose(View view) {
        // finish comes before overridePendingTransition, so the slide-down exit animation applies
        // to this closing.
        finish();
        overridePendingTransition(R.anim.stop, R.anim.sliding_out_up2down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_set);

        // The adapter gets its load listener when it is built, before the list is shown.
        adapter = new MyWorkSetAdapter(this, new MyWorkSetActLoadListener(MyWorkSetAct.this));
        mListView.setAdapter(adapter);

        footerView = LayoutInflater.from(this).inflate(R.layout.list_loader_footer,
                new ListView(this), false);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.reload_progress);
        footerImage = (ImageView) footerView.findViewById(R.id.reload_img);
        footerContainer = (FrameLayout) footerView.findViewById(R.id.listview_footer_container);
        mListView.setOnScrollListener(this);
        footerContainer.setVisibility(View.GONE);
        mListView.setFooterDividersEnabled(false);
        // The footer starts hidden, and onScroll shows it.
        mListView.addFooterView(footerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        if (this.adapter != null) {
            MyWorkSetAdapter myWorkSetAdapter = this.adapter;
            // 释放每个条目持有的MediaPlayer
            if (myWorkSetAdapter.playingHolders != null) {
                // An explicit iterator lets each entry be removed during the walk without a
                // ConcurrentModificationException.
                Iterator<Map.Entry<Integer, MyWorkSetAdapter$ViewHolder>> iterator = myWorkSetAdapter.playingHolders.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, MyWorkSetAdapter$ViewHolder> entry = iterator.next();
                    MediaPlayer player = MyWorkSetAdapter$ViewHolder.getPlayer(entry.getValue());
                    // Entries without a holder or player are still removed below.
                    if (entry.getValue() != null && player != null) {
                        Log.e("MyWorksSet", "\u88ab\u6e05\u9664\u7684Mediaplayer:" + player);
                        player.release();
                    }
                    iterator.remove();
                }
                myWorkSetAdapter.playingHolders.clear();
            }
        }
        super.onDestroy();
    }

    public void onOpenConfig(View view) {
        openActivity(this, ConfigAct.class, null, R.anim.netflow_slide_right_in, false);
    }

    @Override
    public void onRefresh() {
        MyWorkSetAdapter myWorkSetAdapter = this.adapter;

        MyWorkSetActAdapterListener adapterListener = new MyWorkSetActAdapterListener(MyWorkSetAct.this);
        // Pull-to-refresh resets paging: hasMore is set true and nextCursor cleared before loading
        // again.
        myWorkSetAdapter.hasMore = true;
        myWorkSetAdapter.nextCursor = null;
        // MyWorkListener wraps the adapter together with a listener bound to this activity.
        myWorkSetAdapter.loadWorkSets(new MyWorkListener(myWorkSetAdapter, adapterListener));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. Once the list is longer than the screen, any position
        // within 2 rows of its end (with 20 items and 8 visible, first 11 or later) triggers once;
        // later scrolls load nothing while the flag stays false.
        if (totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount + 2 >= totalItemCount
                && loadingFlag.compareAndSet(true, false)) {
            // Shown only after compareAndSet succeeds, so overlapping scroll callbacks show the
            // footer and load just once.
            footerContainer.setVisibility(View.VISIBLE);
            adapter.loadWorkSets(new MyWorkSetActRefreshListener(MyWorkSetAct.this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onStop() {
        MyWorkSetAdapter myWorkSetAdapter = this.adapter;
        // Dismissed and dropped only while showing; a popup that is not showing stays referenced.
        if (myWorkSetAdapter.popupWindow != null && myWorkSetAdapter.popupWindow.isShowing()) {
            myWorkSetAdapter.popupWindow.dismiss();
            myWorkSetAdapter.popupWindow = null;
        }
        super.onStop();
    }
}
