/*
 * Feeds the home page list with soundtrack rows drawn from three tab sources, and lets the page
 * reload, page, delete and mark one row as playing. The tab sources and the current tab live in
 * TabAdapter state that this class fills. getView reads the play marker that setPlayState writes,
 * so marking a row is a field write followed by a redraw.
 */
package com.norraria.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norraria.android.R;
import com.norraria.android.activities.MainAct;
import com.norraria.android.adapters.base.BaseViewHolder;
import com.norraria.android.base.BaseCallback;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.module.api.MainPageApi;
import com.norraria.android.module.model.SoundtrackItem;

import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * 首页的音轨列表: hot, new, my 三个tab。TabAdapter的构造里已经注入了下面两个字段
 */
public class MainPageAdapter extends TabAdapter<SoundtrackItem> {
    @Inject
    MainPageApi mMainPageApi;
    @Inject
    HttpDiskCache mUrlCache;
    Context context;
    MainAct mainAct;

    /**
     * 正在播放的行和它的状态: -1 空闲, 0 开始播放, 1 播放中
     */
    private int playingPosition = -1;
    private int playState = -1;

    public MainPageAdapter(MainAct activity) {
        super(activity);
        this.context = activity;
        this.mainAct = activity;
        // A LinkedHashMap keeps insertion order, so refreshAll visits the tabs as hot, new, my.
        // Each source is given this adapter.
        tabs = new LinkedHashMap<>();
        tabs.put("hot", new HotSoundtrackSource(this));
        tabs.put("new", new NewSoundtrackSource(this));
        tabs.put("my", new MySoundtrackSource(this));
    }

    /**
     * 重新加载所有tab, tab的数据到了就显示它
     */
    public final void refreshAll(String tab) {
        // Set before any reload starts, so getCurrentTab already answers the new tab while the
        // reloads are still pending.
        currentTab = tab;
        for (String tabName : tabs.keySet()) {
            // Each tab gets its own ReloadCallback, which carries that tab's name and the
            // requested tab, so every reply can be matched against the tab that was asked for.
            tabs.get(tabName).reload(new ReloadCallback(this, tabName, tab));
        }
    }

    /**
     * 下拉刷新和重试: 重新加载当前tab
     */
    public final void requestLoad(LoadStateListener listener) {
        refresh(listener);
    }

    /**
     * 滚动到底: 加载下一页
     */
    public final void requestLoad(ActionListener listener) {
        loadMore(listener);
    }

    /**
     * 重新加载当前tab, 加载成功后调用callback的refresh
     */
    public final void requestLoad(BaseCallback callback) {
        // BaseCallback is passed where RefreshableLoadListener expects a Refreshable. A failed
        // load calls nothing on the callback, because that listener's onFailed is empty.
        refresh(new RefreshableLoadListener(callback));
    }

    public final String getCurrentTab() {
        return currentTab;
    }

    public final void removeItem(SoundtrackItem item) {
        // Only itemId goes to the server. The list is not changed here: the item and the context
        // go to SoundtrackRemoveCallback, which handles the reply.
        mMainPageApi.delSoundTrack(item.itemId, new SoundtrackRemoveCallback(this, context, item));
    }

    public final void setPlayState(int position, int state) {
        playingPosition = position;
        playState = state;
        // A full redraw clears the marker from the previously playing row while the new row gains
        // it; only one position is ever marked.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoundtrackItem item = (SoundtrackItem) getItem(position);
        SoundtrackHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.lv_item_soundtrack, parent, false);
            holder = new SoundtrackHolder(this, convertView);
            // The holder stored in the tag lets a recycled row skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (SoundtrackHolder) convertView.getTag();
        }
        holder.mTitle.setText(item.title);
        // 只有正在播放的那一行显示播放状态, 开始播放时转圈
        int state = position == playingPosition ? playState : -1;
        // Worked cases: state -1 (idle, or any other row) hides the spinner and shows the play
        // icon; 0 shows only the spinner; 1 shows the icon set to pause.
        holder.mLoading.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        holder.mPlayState.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        holder.mPlayState.setImageResource(state == 1 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // A new listener is set on every bind, because a recycled row would otherwise keep the
        // item of the row it used to show.
        holder.mRecord.setOnClickListener(new SoundtrackClickListener(holder, item));
        return convertView;
    }

    /**
     * 一行音轨: 标题, 播放状态和录作品的按钮
     */
    static final class SoundtrackHolder extends BaseViewHolder<SoundtrackItem> {
        final MainPageAdapter adapter;
        final TextView mTitle;
        final ImageView mPlayState;
        final ProgressBar mLoading;
        final Button mRecord;

        SoundtrackHolder(MainPageAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            mTitle = (TextView) itemView.findViewById(R.id.soundtrack_title_tv);
            mPlayState = (ImageView) itemView.findViewById(R.id.play_state_iv);
            mLoading = (ProgressBar) itemView.findViewById(R.id.play_loading_pb);
            mRecord = (Button) itemView.findViewById(R.id.record_work_btn);
        }
    }
}
