/*
 * Feeds the user's work sets into a ListView one page at a time and builds each row. The
 * constructor injects its services, then requests the first page of ten through UserService, with
 * a MyWorkCallback handling the reply. getView inflates or reuses a row, rebinds its ViewHolder to
 * the item at that position, resets its cover, and requests the cover image from getUrl(640).
 * playingHolders is shared by every holder, so starting playback in one row can stop the others.
 */
package com.norraria.android.adapters;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.volley.toolbox.ImageLoader;
import com.norraria.android.Injector;
import com.norraria.android.R;
import com.norraria.android.activities.MyWorkSetAct;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.module.model.WorkSetItem;
import com.norraria.android.module.services.UserService;
import com.norraria.android.share.ShareHelper;
import com.norraria.android.uitls.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MyWorkSetAdapter extends BaseAdapter {
    /**
     * A Handler tied to the looper of the thread that builds the adapter; holders pass it to the
     * cache when downloading.
     */
    Handler handler;
    @Inject
    UserService mUserService;
    @Inject
    HttpDiskCache mUrlCache;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    ShareHelper mShareStore;
    MyWorkSetAct activity;
    public String nextCursor;
    List<WorkSetItem> items;
    ActionListener listener;
    /**
     * Maps a row position to the holder that last started playback there. ViewHolder removes an
     * entry only in resetCover.
     */
    public Map<Integer, MyWorkSetAdapter$ViewHolder> playingHolders = new HashMap<Integer, MyWorkSetAdapter$ViewHolder>();
    private int itemWidth;
    /**
     * Stays true until markNoMore clears it. Once it is false, loadWorkSets sends no more
     * requests.
     */
    public boolean hasMore = true;
    public PopupWindow popupWindow;


    public MyWorkSetAdapter(MyWorkSetAct activity, ActionListener listener) {
        this.activity = activity;
        this.handler = new Handler();
        this.listener = listener;
        // Injection must come before loadWorkSets below, which calls mUserService.
        Injector.inject(this);
        // itemWidth is the full screen width; each holder subtracts its 30dp inset from it.
        this.itemWidth = ScreenUtils.getScreenWidth(this.activity);
        this.items = new ArrayList<WorkSetItem>();
        loadWorkSets(new MyWorkRefreshListener(this));
    }

    // Marks that there are no more work sets to load.
    static boolean markNoMore(MyWorkSetAdapter adapter) {
        adapter.hasMore = false;
        // The return value is always false, whatever hasMore held before.
        return false;
    }

    public final WorkSetItem getItemAt(int position) {
        return items.get(position);
    }

    public final void loadWorkSets(ActionListener callback) {
        if (hasMore) {
            // Asks for a page size of 10 starting at nextCursor. MyWorkCallback receives this
            // adapter and the caller's listener.
            mUserService.getMyWorkSet(nextCursor, 10, new MyWorkCallback(this, callback));
        }else{
            // When nothing is left, no request is sent and the callback is released at once, so
            // the caller's loading state still ends.
            callback.release();
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when an item is removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkSetItem item = items.get(position);

        MyWorkSetAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.lv_item_my_work_set, parent, false);
            holder = new MyWorkSetAdapter$ViewHolder(this, itemWidth, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyWorkSetAdapter$ViewHolder) convertView.getTag();
        }
        // Position and item are rebound on every call, because a recycled convertView carries a
        // holder last bound to another row.
        holder.position = position;
        holder.item = item;
        // The cover area takes the holder's square params, and the button row is narrowed to the
        // same width and centred.
        holder.mWrapTv.setLayoutParams(holder.coverLayoutParams);
        LinearLayout.LayoutParams wrapBtnParams = (LinearLayout.LayoutParams) holder.mWrapBtnLl.getLayoutParams();
        wrapBtnParams.width = holder.coverLayoutParams.width;
        wrapBtnParams.gravity = Gravity.CENTER_HORIZONTAL;
        holder.mWrapBtnLl.setLayoutParams(wrapBtnParams);
        holder.mTitle.setText(item.soundtrack.title);
        String imageUrl = item.image.getUrl(640);
        Timber.d("图片的URL:" + imageUrl);
        // resetCover runs on every bind. It clears any TextureView left in a reused row and may
        // stop the player registered at this position.
        holder.resetCover();
        holder.adapter.mImageLoader.get(imageUrl, new CoverImageListener(holder));
        return convertView;
    }

}
