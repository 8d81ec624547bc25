/*
 * Handles the server's answer to a work upload by changing WorksRecAct directly. On failure it
 * clears the progress bar, shows contentLayout, hides rootLayout and stops the activity's timer.
 * On a successful ApiResponse it marks the RecordViewBinder finished. It then stores the local
 * rawVideoFile bytes in mUrlCache, keyed by the video URL the server returned, so a later lookup
 * of that URL finds the recorded file.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.callback.RecordViewBinder;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.WorkSetPage;

final class WorksRecUploadCallback extends ApiCallback {
    final WorksRecAct activity;
    final RecordViewBinder controller;

    WorksRecUploadCallback(WorksRecAct worksRecAct, Context context, RecordViewBinder recordViewBinder) {
        super(context);
        this.activity = worksRecAct;
        this.controller = recordViewBinder;
    }

    @Override
    public final void failure(RetrofitError error) {
        // Resets the progress and brings back the content layout, then cancels the timer so no
        // further ticks move the progress bar.
        super.failure(error);
        this.activity.progressBar.setProgress(0);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
        this.activity.rootLayout.setVisibility(View.GONE);
        // The null check lets failure run when no timer was started, or after an earlier failure
        // already cleared it; setting the field to null tells the next caller the timer is gone.
        if (this.activity.timer != null) {
            this.activity.timer.cancel();
            this.activity.timer = null;
        }
    }

    @Override
    public final void success(Object result, Response response) {
        // The cast assumes the result is an ApiResponse. A null response or one with success false
        // changes nothing: the progress views stay as they were and no cache entry is written.
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse != null && apiResponse.success) {
            // Marks the progress complete before the cache step, so an IOException there leaves
            // the progress finished anyway.
            this.controller.setState(true, true);
            try {
                // An empty or null list leaves workInfo as it was.
                if (((WorkSetPage) apiResponse.data).list != null && ((WorkSetPage) apiResponse.data).list.size() > 0) {
                    // Only the first item of the returned page is kept as workInfo. The code
                    // assumes data is a WorkSetPage.
                    this.activity.workInfo = ((WorkSetPage) apiResponse.data).list.get(0);
                    com.android.volley.Cache.Entry entry = new com.android.volley.Cache.Entry();
                    // Reads the whole raw video file into memory. The bytes and an empty map go
                    // into a new entry, which is handed to mUrlCache with the work's video URL.
                    entry.data = FileUtils.readFileToByteArray(this.activity.rawVideoFile);
                    entry.responseHeaders = new HashMap<>();
                    this.activity.mUrlCache.put(this.activity.workInfo.video.url, entry);
                }
            } catch (IOException e) {
                // The IOException is logged and swallowed, so a failed cache write leaves the
                // controller state and workInfo already set.
                Timber.e(e, "保存文件到cache失败");
            }
        }
    }
}
