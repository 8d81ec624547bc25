/*
 * Binds one list-row layout to a MyWorkSetAdapter$ViewHolder. inject looks up each required view
 * by resource id in the source, casts it to the holder field's widget type and stores it. For five
 * of the views it also attaches a click listener that carries the holder. reset nulls every bound
 * field so the holder drops its references to the views. The description strings only label the
 * field or method in the finder's error when a view is missing or has the wrong type.
 */
package com.norraria.android.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class MyWorkSetAdapter$ViewHolder$$ViewInjector<T extends MyWorkSetAdapter$ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T holder, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, so every id
        // listed here must exist in the inflated row layout.
        View view = (View) finder.findRequiredView(source, R.id.share_btn, "field 'mShare' and method 'onClick'");
        holder.mShare = (Button) finder.castView(view, R.id.share_btn, "field 'mShare'");
        // The single local view variable is reassigned to each clickable view before its castView,
        // so each listener lands on the view just found.
        view.setOnClickListener(new ShareBtnClickListener(this, holder));
        view = (View) finder.findRequiredView(source, R.id.download_btn, "field 'mDownload' and method 'onClick'");
        holder.mDownload = (Button) finder.castView(view, R.id.download_btn, "field 'mDownload'");
        view.setOnClickListener(new DownloadBtnClickListener(this, holder));
        view = (View) finder.findRequiredView(source, R.id.delete_btn, "field 'mDelete' and method 'onClick'");
        holder.mDelete = (Button) finder.castView(view, R.id.delete_btn, "field 'mDelete'");
        view.setOnClickListener(new DeleteBtnClickListener(this, holder));
        // Views that have no click handler are found and cast in one expression, and no local is
        // kept for them.
        holder.mWrapBtnLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrap_btn_ll, "field 'mWrapBtnLl'"), R.id.wrap_btn_ll, "field 'mWrapBtnLl'");
        holder.mCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.preview_iv, "field 'mCover'"), R.id.preview_iv, "field 'mCover'");
        holder.mPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.play_iv, "field 'mPlay'"), R.id.play_iv, "field 'mPlay'");
        holder.mLoadingProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'"), R.id.loading_progress, "field 'mLoadingProgress'");
        view = (View) finder.findRequiredView(source, R.id.preview_rl, "field 'mCoverWrap' and method 'onClick'");
        holder.mCoverWrap = (RelativeLayout) finder.castView(view, R.id.preview_rl, "field 'mCoverWrap'");
        // preview_rl, download_btn, share_btn, stop_iv and delete_btn are the five ids wired here,
        // the same ids listed in the holder's @OnClick annotation.
        view.setOnClickListener(new CoverWrapClickListener(this, holder));
        holder.mWrapTv = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrap_tv_rl, "field 'mWrapTv'"), R.id.wrap_tv_rl, "field 'mWrapTv'");
        holder.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_tv, "field 'mTitle'"), R.id.tv_title_tv, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.stop_iv, "field 'mStop' and method 'onClick'");
        holder.mStop = (ImageView) finder.castView(view, R.id.stop_iv, "field 'mStop'");
        view.setOnClickListener(new StopBtnClickListener(this, holder));
        holder.mWrapPreviewRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrap_preview_rl, "field 'mWrapPreviewRl'"), R.id.wrap_preview_rl, "field 'mWrapPreviewRl'");
    }

    /**
     * reset only drops the holder's view references; it does not remove the click listeners set in
     * inject.
     */
    @Override
    public void reset(T holder) {
        holder.mShare = null;
        holder.mDownload = null;
        holder.mDelete = null;
        holder.mWrapBtnLl = null;
        holder.mCover = null;
        holder.mPlay = null;
        holder.mLoadingProgress = null;
        holder.mCoverWrap = null;
        holder.mWrapTv = null;
        holder.mTitle = null;
        holder.mStop = null;
        holder.mWrapPreviewRl = null;
    }
}
