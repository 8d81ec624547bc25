/*
 * Receives the cached video file for a row tapped to play and loads it into that row's
 * MediaPlayer. It sets the file path as the data source and calls prepareAsync, so the holder's
 * onPrepared listener starts playback once the player is ready. An error during this setup is
 * logged and playback does not begin.
 */
package com.norraria.android.adapters;

import android.net.Uri;

import com.norraria.android.cache.CacheCallback;

import java.io.File;

import timber.log.Timber;

final class PlayUrlCallback implements CacheCallback {
    final MyWorkSetAdapter$ViewHolder holder;

    PlayUrlCallback(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(File file) {
        Timber.d("收到文件: %s", file);
        try {
            MyWorkSetAdapter$ViewHolder.getPlayer(this.holder).setDataSource(this.holder.adapter.activity, Uri.parse(file.getAbsolutePath()));
            MyWorkSetAdapter$ViewHolder.getPlayer(this.holder).prepareAsync();
        } catch (Throwable error) {
            Timber.d(error, "播放失败");
        }
    }
}
