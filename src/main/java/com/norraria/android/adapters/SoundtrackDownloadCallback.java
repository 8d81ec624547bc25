/*
 * Receives the downloaded audio for a clicked soundtrack. A failure shows a network error toast,
 * and a null file shows a download-failed toast. A file opens WorksRecAct from MainAct, with the
 * soundtrack and the file's absolute path passed in through DownloadIntentInitializer.
 */
package com.norraria.android.adapters;

import com.norraria.android.R;
import com.norraria.android.activities.WorksRecAct;
import com.norraria.android.cache.CacheCallback;
import com.norraria.android.uitls.ToastUtils;

import java.io.File;

final class SoundtrackDownloadCallback implements CacheCallback {
    final SoundtrackClickListener clickListener;

    SoundtrackDownloadCallback(SoundtrackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onFailure() {
        ToastUtils.showToast(this.clickListener.holder.adapter.context, R.string.net_work_error);
    }

    @Override
    public final void onSuccess(File file) {
        if (file == null) {
            ToastUtils.showToast(this.clickListener.holder.adapter.context, R.string.soundtrack_downlad_false);
            return;
        }
        // The absolute path is what the recording screen receives as its file extra.
        String path = file.getAbsolutePath();
        this.clickListener.holder.adapter.mainAct.openActivity
                (this.clickListener.holder.adapter.mainAct, WorksRecAct.class,
                        new DownloadIntentInitializer(this, path), R.anim.netflow_slide_right_in,
                        false);
    }
}
