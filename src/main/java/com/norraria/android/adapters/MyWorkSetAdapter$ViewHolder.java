/*
 * Holds the views and playback state of one row in the work-set list and handles that row's
 * buttons. The adapter sets position and item on every getView. onClick then starts video
 * playback, opens a delete prompt, downloads the video, shows the share popup, or stops playback.
 * Playback goes through the adapter's playingHolders map, keyed by row position, which each holder
 * reads to stop other rows: a TextureView is added to the preview area, the cached file is
 * fetched, and onPrepared and onCompletion drive start and cleanup. The five share methods each
 * build a Bundle from the item and hand it to the adapter's ShareHelper.
 */
package com.norraria.android.adapters;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.R;
import com.norraria.android.module.model.WorkSetItem;
import com.norraria.android.share.PoolType;
import com.norraria.android.share.ShareHelper;
import com.norraria.android.share.ThreadPools;
import com.norraria.android.uitls.NetworkUtils;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.view.DialogHelper;
import com.norraria.android.view.ShareCallback;

import java.util.ArrayList;
import java.util.Map;

public class MyWorkSetAdapter$ViewHolder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, ShareCallback {
    /**
     * Owning adapter; it supplies the activity, the injected services and the playingHolders map
     * shared by all rows.
     */
    final MyWorkSetAdapter adapter;
    /**
     * Set by getView before the row is shown. Every click and share method reads fields of it,
     * such as video, image, soundtrack and permalink.
     */
    WorkSetItem item;
    /**
     * Square size computed once in the constructor. getView applies it to mWrapTv and copies its
     * width to the button row.
     */
    LinearLayout.LayoutParams coverLayoutParams;
    @InjectView(R.id.share_btn)
    public Button mShare;

    @InjectView(R.id.download_btn)
    public Button mDownload;

    @InjectView(R.id.delete_btn)
    public Button mDelete;
    @InjectView(R.id.wrap_btn_ll)
    public LinearLayout mWrapBtnLl;
    @InjectView(R.id.preview_iv)
    public ImageView mCover;
    @InjectView(R.id.play_iv)
    public ImageView mPlay;
    @InjectView(R.id.loading_progress)
    public ProgressBar mLoadingProgress;
    @InjectView(R.id.preview_rl)
    public RelativeLayout mCoverWrap;
    @InjectView(R.id.wrap_tv_rl)
    public RelativeLayout mWrapTv;
    @InjectView(R.id.tv_title_tv)
    public TextView mTitle;
    @InjectView(R.id.stop_iv)
    public ImageView mStop;
    @InjectView(R.id.wrap_preview_rl)
    public RelativeLayout mWrapPreviewRl;
    /**
     * One player per holder, reused across plays. Each stop is followed by reset, which lets
     * setDataSource be called again on the next play.
     */
    private MediaPlayer player;
    private View itemView;
    /**
     * Row index last bound by getView; this is the key the holder uses in playingHolders.
     */
    int position;
    /**
     * The delete prompt, kept so that DeleteCallback can reach it through the listener's holder
     * and dismiss it when the server replies.
     */
    Dialog dialog;

    public MyWorkSetAdapter$ViewHolder(MyWorkSetAdapter adapter, int itemWidth, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
        // Must run before anything touches the @InjectView fields, since it fills them from
        // itemView.
        ButterKnife.inject(this, itemView);

        // 30dp in pixels
        int inset = (int) ((this.adapter.activity.getResources().getDisplayMetrics().density * 30.0f) + 0.5f);
        // Worked example: at density 2.0 the inset is (int)(60 + 0.5) = 60. With a 720px itemWidth
        // the cover area is 660 by 660, with a top margin of 60 / 2 = 30.
        coverLayoutParams = new LinearLayout.LayoutParams(itemWidth - inset, itemWidth - inset);
        this.coverLayoutParams.setMargins(0, inset / 2, 0, 0);
        this.coverLayoutParams.gravity = Gravity.CENTER;
        this.player = new MediaPlayer();

    }

    /**
     * Static accessor that lets PlayUrlCallback reach the private player field.
     */
    public static MediaPlayer getPlayer(MyWorkSetAdapter$ViewHolder holder) {
        return holder.player;
    }

    /**
     * The play icon and title are swapped for the spinner only while the preview is visible. The
     * video is then fetched through the disk cache, with the adapter's handler and a
     * SaveVideoCallback for this holder passed along.
     */
    private void onDownload() {
        if (mCoverWrap.getVisibility() == View.VISIBLE) {
            mPlay.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mLoadingProgress.setVisibility(View.VISIBLE);
        }

        adapter.mUrlCache.getAsync(item.video.url, adapter.handler, new SaveVideoCallback(this));
    }

    /**
     * Restores the idle cover and clears the preview area. The player registered at this position
     * is stopped, reset and removed from playingHolders only if it is playing and this holder's
     * item id equals the id of the item now at that position.
     */
    public final void resetCover() {
        mCoverWrap.setVisibility(View.VISIBLE);
        mPlay.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        if (adapter.playingHolders.get(position) != null) {
            if (adapter.playingHolders.get(position).player != null && adapter.playingHolders.get(position).player.isPlaying() && this.item.itemId.equals(adapter.getItemAt(position).itemId)) {
                adapter.playingHolders.get(position).player.stop();
                adapter.playingHolders.get(position).player.reset();
                adapter.playingHolders.remove(position);
            }
        }
        // Removing the children drops the TextureView that onClick added, so the next play builds
        // a fresh one.
        mWrapPreviewRl.removeAllViews();
    }

    @Override
    public final void onClose(Object popup) {
        ((PopupWindow) popup).dismiss();
    }

    @Override
    public final void onCopy(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        // The permalink is copied to the clipboard, with a PopupDismissListener that holds the
        // popup, and the popup is then dismissed here as well.
        ShareHelper.copyToClipboard(this.adapter.activity, this.item.permalink, new PopupDismissListener(this, popupWindow));
        popupWindow.dismiss();
    }

    @Override
    public final void onWeibo(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        // Each share method stores a new loading popup on the adapter before starting its share,
        // replacing whatever popupWindow held before.
        this.adapter.popupWindow = DialogHelper.createLoadingPopup(this.adapter.activity);
        Bundle data = new Bundle();
        data.putString("permalink", this.item.permalink);
        data.putString("title", this.item.soundtrack.title);
        // Weibo sends the permalink under "permalink" and the soundtrack title as "title". The
        // other share methods send "webpageUrl" and take the title from a string resource.
        data.putString("imgUrl", this.item.image.getUrl(120));
        // Weibo is the only share path that also passes the activity's intent and a separate
        // ShareResponseHandler.
        this.adapter.mShareStore.shareToWeibo(this.adapter.activity, data, new ShareResponseHandler(this), this.adapter.activity.getIntent(), new HolderWeiboShareCallback(this));
        popupWindow.dismiss();
    }

    @Override
    public final void onQzone(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        this.adapter.popupWindow = DialogHelper.createLoadingPopup(this.adapter.activity);
        Bundle data = new Bundle();
        data.putString("webpageUrl", this.item.permalink);
        data.putString("title", this.adapter.activity.getString(R.string.my_photot_a_video_str));
        data.putString("description", this.item.soundtrack.title);
        // Qzone's bundle carries both a single imgUrl from getUrl(150) and an "imgurls" list
        // holding getUrl(320).
        data.putString("imgUrl", this.item.image.getUrl(150));
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(this.item.image.getUrl(320));
        data.putStringArrayList("imgurls", arrayList);
        this.adapter.mShareStore.shareToQzone(this.adapter.activity, data, new HolderQzoneShareCallback(this));
        popupWindow.dismiss();
    }

    @Override
    public final void onQq(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        this.adapter.popupWindow = DialogHelper.createLoadingPopup(this.adapter.activity);
        Bundle data = new Bundle();
        data.putString("webpageUrl", this.item.permalink);
        data.putString("title", this.adapter.activity.getString(R.string.my_photot_a_video_str));
        data.putString("description", this.item.soundtrack.title);
        data.putString("imgUrl", this.item.image.getUrl(120));
        this.adapter.mShareStore.shareToQq(this.adapter.activity, data, new HolderQqShareCallback(this));
        popupWindow.dismiss();
    }

    @Override
    public final void onMoments(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        Bundle data = new Bundle();
        this.adapter.popupWindow = DialogHelper.createLoadingPopup(this.adapter.activity);
        data.putString("webpageUrl", this.item.permalink);
        data.putString("title", this.adapter.activity.getString(R.string.my_photot_a_video_str));
        data.putString("description", this.item.soundtrack.title);
        data.putString("imgUrl", this.item.image.getUrl(120));
        this.adapter.mShareStore.shareWebpageToWeChat(this.adapter.activity, data, new HolderWebpageShareCallback(this));
        popupWindow.dismiss();
    }

    @Override
    public final void onWechat(Object popup) {
        PopupWindow popupWindow = (PopupWindow) popup;
        this.adapter.popupWindow = DialogHelper.createLoadingPopup(this.adapter.activity);
        Bundle data = new Bundle();
        data.putString("webpageUrl", this.item.permalink);
        data.putString("title", this.adapter.activity.getString(R.string.my_photot_a_video_str));
        data.putString("imgUrl", this.item.image.getUrl(120));
        // WeChat sharing goes through shareImageToWeChat and leaves out the "description" key,
        // unlike the webpage share in onMoments.
        this.adapter.mShareStore.shareImageToWeChat(this.adapter.activity, data, new HolderImageShareCallback(this));
        popupWindow.dismiss();
    }

    @OnClick({R.id.preview_rl, R.id.download_btn, R.id.share_btn, R.id.stop_iv, R.id.delete_btn})
    public void onClick(View view) {
        // Every click, including stop and delete, is dropped with a toast when there is no network
        // connection.
        if (!NetworkUtils.isNetworkConnected(this.adapter.activity)) {
            ToastUtils.showToast(this.adapter.activity, "网络无连接");
            return;
        }

        switch (view.getId()) {
            case R.id.preview_rl:
                // Toggles the overlay: if the play icon is already hidden the idle overlay comes
                // back, otherwise the icon is replaced by the spinner. The playback steps below
                // run in either case.
                if (mPlay.getVisibility() == View.GONE) {
                    mPlay.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                    mLoadingProgress.setVisibility(View.GONE);
                } else {
                    mPlay.setVisibility(View.GONE);
                    mLoadingProgress.setVisibility(View.VISIBLE);
                }

                // stop every other holder that is still playing
                for (Map.Entry<Integer, MyWorkSetAdapter$ViewHolder> entry : this.adapter.playingHolders.entrySet()) {
                    Integer currentPosition = entry.getKey();
                    // currentPosition is unboxed for this comparison, so entries are matched by
                    // index value. The entry at this holder's own position is skipped and is then
                    // overwritten by the put below.
                    if (currentPosition != position) {
                        MyWorkSetAdapter$ViewHolder preHolder = this.adapter.playingHolders.get(currentPosition);
                        MediaPlayer prePlaying = preHolder.player;
                        if (prePlaying != null) {
                            prePlaying.stop();
                            prePlaying.reset();
                            // The stopped row's preview container is shown again. Its holder stays
                            // in the map, now with a reset player.
                            this.adapter.playingHolders.get(currentPosition).mCoverWrap.setVisibility(View.VISIBLE);
                        } else {
                            prePlaying = new MediaPlayer();
                        }
                    }
                }
                // Registers this holder under its position before the fetch, so resetCover and
                // other rows can find it; any older holder at the same key is replaced.
                adapter.playingHolders.put(position, this);
                this.player.setOnPreparedListener(this);
                this.player.setOnCompletionListener(this);
                // Listeners and stream type are set before any data source. PlayUrlCallback sets
                // the source and calls prepareAsync once the file arrives, which leads to
                // onPrepared here.
                this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                HolderSurfaceListener surfaceListener = new HolderSurfaceListener(this);
                mWrapPreviewRl.removeAllViews();
                // A new TextureView replaces the preview content. One HolderSurfaceListener
                // receives both its surface events and its clicks.
                TextureView textureView = new TextureView(adapter.activity);
                textureView.setClickable(true);
                textureView.setSurfaceTextureListener(surfaceListener);
                textureView.setOnClickListener(surfaceListener);
                mWrapPreviewRl.addView(textureView);
                try {
                    // The URL is read back from playingHolders at this position, which was just
                    // set to this holder, so it is this row's video. No handler is passed here,
                    // unlike in onDownload.
                    this.adapter.mUrlCache.getAsync(this.adapter.playingHolders.get(position).item.video.url, null, new PlayUrlCallback(this));
                    return;

                } catch (Exception e) {
                    // Any exception from starting the fetch is printed and the click handling
                    // ends.
                    e.printStackTrace();
                    return;
                }
            case R.id.delete_btn:
                // DeleteClickListener receives this holder; DeleteCallback later reaches the
                // dialog, adapter and item through that holder.
                dialog = DialogHelper.createPromptDialog(adapter.activity, R.string.prompt_string, R.string.del_works_set_string, R.string.cancel, R.string.ok, new DeleteClickListener(this));
                dialog.show();
                break;
            case R.id.download_btn:
                onDownload();
                return;
            case R.id.share_btn:
                DialogHelper.showSharePopup(this.adapter.activity, this);
                return;

            case R.id.stop_iv:
                // Stopping goes through resetCover, which stops the player only if it is playing
                // and registered at this position for the same item id.
                resetCover();
                break;


        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The player is stopped and reset so it can take a new data source. resetCover then sees
        // it is no longer playing, so it leaves this position's map entry in place.
        mediaPlayer.stop();
        mediaPlayer.reset();
        resetCover();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // start runs on the CACHED pool, not on the thread that delivered onPrepared.
        ThreadPools.getPool(PoolType.CACHED).execute(new PlayerStartTask(this, mediaPlayer));
    }
}
