/*
 * Home screen showing a tabbed list from MainPageAdapter, with pull-to-refresh, paged loading
 * through a list footer, and long-press delete on the "my" tab. onCreate builds the footer and
 * listeners, starts the "hot" load, then calls onClick(null) once to run the shared network check
 * without switching tabs. Adding a soundtrack starts an AudioRecorder and schedules
 * MainActProbeStopTask after 200 ms. onRecorded opens SoundtrackRecAct, and a matching result
 * leads to onRefresh. The injected AudioPlayer is stopped on every menu click, and it is stopped
 * and released in onPause.
 */
package com.norraria.android.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.adapters.MainPageAdapter;
import com.norraria.android.custom.helper.AudioPlayer;
import com.norraria.android.recorder.AudioRecorder;
import com.norraria.android.recorder.RecordCallback;
import com.norraria.android.uitls.NetworkUtils;
import com.norraria.android.view.DialogHelper;

import java.util.Timer;

import javax.inject.Inject;

/**
 * 应用首页
 */
public class MainAct extends BaseAct implements OnRefreshListener, AbsListView.OnScrollListener,
        AdapterView.OnItemLongClickListener, RecordCallback {

    /**
     * Request code for SoundtrackRecAct; onActivityResult also expects 10000 as the result code,
     * which SoundtrackRecAct sets after an upload.
     */
    private static final int REQ_CODE = 10000;

    /**
     * Created in onCreate, so it is bound to the main thread's looper.
     */
    public Handler handler;

    /**
     * Footer views built in onCreate; setFooterState switches them between hidden, spinner and
     * image.
     */
    private FrameLayout footerContainer;
    private ImageView footerImage;
    private ProgressBar footerProgress;
    private View footerView;

    @InjectView(R.id.add_soundtrack_rl)
    RelativeLayout mAddSoundtrack;

    /**
     * Set through MainAct$$InjectAdapter.injectMembers. onClick and onPause use it without a null
     * check.
     */
    @Inject
    AudioPlayer mAudioPlayer;

    @InjectView(R.id.main_lv)
    ListView mListView;

    @InjectView(R.id.menu_01)
    TextView mMenu1;

    @InjectView(R.id.menu01_root)
    LinearLayout mMenu1Root;

    @InjectView(R.id.menu_02)
    TextView mMenu2;

    @InjectView(R.id.menu02_root)
    LinearLayout mMenu2Root;

    @InjectView(R.id.menu_03)
    TextView mMenu3;

    @InjectView(R.id.menu03_root)
    LinearLayout mMenu3Root;

    @InjectView(R.id.menu01_bottom_line)
    View mMenuLine1;

    @InjectView(R.id.menu02_bottom_line)
    View mMenuLine2;

    @InjectView(R.id.menu03_bottom_line)
    View mMenuLine3;

    @InjectView(R.id.not_work_error)
    LinearLayout mNotWorkError;

    @InjectView(R.id.retry_load_data_btn)
    Button mRetryLoadData;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @InjectView(R.id.back_tv)
    TextView CollectionOfWorks;

    MainPageAdapter pageAdapter;
    Dialog deleteDialog;

    /**
     * Replaced by each onAddSoundTrack call.
     */
    AudioRecorder soundtrackRecorder;

    /**
     * 添加音轨的延时计时器
     */
    private Timer autoAddTimer;

    /**
     * The Boolean gives three states: null hides the whole footer, true shows the spinner, and
     * false shows the image in place of the spinner.
     */
    private void setFooterState(Boolean show) {
        if (show == null) {
            footerContainer.setVisibility(View.GONE);
        } else if (show) {
            footerContainer.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.VISIBLE);
            footerImage.setVisibility(View.GONE);
        } else {
            footerContainer.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.GONE);
            footerImage.setVisibility(View.VISIBLE);
        }
    }


    void reloadData() {
        // Each request gets a new MainActAdapterListener that wraps this activity.
        pageAdapter.requestLoad(new MainActAdapterListener(MainAct.this));
    }

    /**
     * 回调：打开音轨录制页面
     */
    @Override
    public final void onRecorded(int sampleCount) {
        // A probe that recorded no samples opens the recorder with isMicroPermission false.
        boolean isMicroPermission = sampleCount > 0;
        // REQ_CODE routes the result back to onActivityResult, and isMicroPermission is passed on
        // through MainActIntentExtrasWriter.
        openActivityForResult(this, REQ_CODE, SoundtrackRecAct.class, new MainActIntentExtrasWriter(MainAct.this, isMicroPermission));
        // Called right after starting the activity, so the slide-in animation replaces the default
        // transition.
        overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
    }

    /**
     * 隐藏加载的动画
     */
    public final void hideRefreshIndicator() {
        // The container can be null before view injection or after the ViewInjector's reset nulls
        // it.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code, including a cancel, leaves the list unchanged.
        if (requestCode == REQ_CODE && resultCode == 10000) {
            onRefresh();
        }
    }

    public void onAddSoundTrack(View view) {
        soundtrackRecorder = AudioRecorder.start(this);
        // Any earlier timer is cancelled first, so only one delayed task is pending; a second tap
        // restarts the 200 ms wait.
        if (autoAddTimer != null) {
            autoAddTimer.cancel();
            autoAddTimer = null;
        }
        autoAddTimer = new Timer();
        // The task runs on the Timer's own background thread, not on the main thread.
        autoAddTimer.schedule(new MainActProbeStopTask(MainAct.this), 200);

    }

    /**
     * 点击各个菜单
     */
    @OnClick({R.id.menu01_root, R.id.menu02_root, R.id.menu03_root, R.id.retry_load_data_btn})
    public void onClick(View view) {
        //进入任何时都应该停止上一次播放
        mAudioPlayer.stop();

        // The network check runs on every call, including onCreate's null call. When online it
        // hides the error panel; when offline it asks the adapter to load with a callback.
        if (NetworkUtils.isNetworkConnected(MainAct.this)) {
            mNotWorkError.setVisibility(View.GONE);
        } else {
            pageAdapter.requestLoad(new MainActHideErrorCallback(MainAct.this));
        }
        // Stops any pull-to-refresh spinner before a tab switch or retry.
        mSwipeContainer.setRefreshing(false);
        // A null view is onCreate's call, so only the shared steps above run.
        if (view == null)
            return;

        switch (view.getId()) {
            // Each tab case colours its own label red and shows its underline, and greys the other
            // two. Only the "my" tab shows the add-soundtrack row.
            case R.id.menu01_root:
                pageAdapter.switchTab("hot");
                mMenu1.setTextColor(getResources().getColor(R.color.red_fc5252));
                mMenuLine1.setVisibility(View.VISIBLE);
                mMenu2.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine2.setVisibility(View.INVISIBLE);
                mMenu3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine3.setVisibility(View.INVISIBLE);
                mAddSoundtrack.setVisibility(View.GONE);
                break;
            case R.id.menu02_root:
                pageAdapter.switchTab("new");
                mMenu2.setTextColor(getResources().getColor(R.color.red_fc5252));
                mMenuLine2.setVisibility(View.VISIBLE);
                mMenu3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine3.setVisibility(View.INVISIBLE);
                mMenu1.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine1.setVisibility(View.INVISIBLE);
                mAddSoundtrack.setVisibility(View.GONE);
                break;
            case R.id.menu03_root:
                pageAdapter.switchTab("my");
                mMenu3.setTextColor(getResources().getColor(R.color.red_fc5252));
                mMenuLine3.setVisibility(View.VISIBLE);
                mMenu2.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine2.setVisibility(View.INVISIBLE);
                mMenu1.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                mMenuLine1.setVisibility(View.INVISIBLE);
                mAddSoundtrack.setVisibility(View.VISIBLE);
                break;
            case R.id.retry_load_data_btn:
                // Retry reloads without changing which menu is highlighted.
                reloadData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedstate) {
        super.onCreate(savedstate);
        setContentView(R.layout.act_main);

        handler = new Handler();

        // Inflated against a throwaway ListView with attachToRoot false, so the layout params suit
        // a ListView parent while the view stays unattached until addFooterView.
        footerView = LayoutInflater.from(this).inflate(R.layout.list_loader_footer, new ListView(this), false);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.reload_progress);
        footerImage = (ImageView) footerView.findViewById(R.id.reload_img);
        footerContainer = (FrameLayout) footerView.findViewById(R.id.listview_footer_container);
        footerContainer.setVisibility(View.GONE);

        // Added before setAdapter, which older ListView versions require for footers.
        mListView.addFooterView(footerView);
        mListView.setFooterDividersEnabled(true);

        mSwipeContainer.setOnRefreshListener(this);
        mSwipeContainer.setColorSchemeResources(R.color.red_fc5252, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mListView.setOnScrollListener(this);
        pageAdapter = new MainPageAdapter(this);
        mListView.setAdapter(pageAdapter);
        pageAdapter.refreshAll("hot");
        mListView.setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(new MainActItemClickListener(this));

        // Runs the network check once with a null view, so no tab is switched and no colours
        // change.
        onClick(null);
    }

    /**
     * 长按删除
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Deletion is offered only on the "my" tab; returning false elsewhere marks the long press
        // as not consumed.
        if ("my".equals(pageAdapter.getCurrentTab())) {
            deleteDialog = DialogHelper.createPromptDialog(this, R.string.prompt_string,
                    R.string.del_soundtrak_in_main_string, R.string.close, R.string.ok,
                    new MainActDialogClickListener(MainAct.this, parent, position));
            deleteDialog.show();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Playback is stopped and the player released every time the screen is paused.
        mAudioPlayer.stop();
        mAudioPlayer.release();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and a successful SoundtrackRecAct result come through here.
        reloadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ListView的滚动监听
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. Once the list is longer than the screen, any
        // position within 3 rows of its end (with 20 items and 7 visible, first 11 or later)
        // shows the spinner and requests the next page; the adapter ignores it while one loads.
        if (totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount + 3 >= totalItemCount) {
            setFooterState(true);
            pageAdapter.requestLoad(new MainActLoadListener(MainAct.this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void openWorkSet(View view) {
        // MyWorkSetAct's onClose plays the matching sliding_out_up2down animation when it closes.
        openActivity(this, MyWorkSetAct.class, null, R.anim.sliding_in_down2up, false);
    }


}
