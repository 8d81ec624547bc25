/*
 * Saves a finished cached video to the device gallery. onSuccess copies the given file to a new
 * mp4 path from StorageUtils and registers it with MediaStore, using the item's soundtrack title
 * as the title. It then restores the row's play controls and shows a success toast. A storage or
 * copy error shows a failure toast instead.
 */
package com.norraria.android.adapters;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.norraria.android.R;
import com.norraria.android.cache.CacheCallback;
import com.norraria.android.uitls.StorageUnavailableException;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.ToastUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

final class SaveVideoCallback implements CacheCallback {
    final MyWorkSetAdapter$ViewHolder holder;

    SaveVideoCallback(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(File videoFile) {
        // Declared outside the try so the catch blocks can log it. It is still null if
        // getCameraVideoFile threw.
        File file = null;
        try {
            file = StorageUtils.getCameraVideoFile("mp4");
            StorageUtils.copyFile(videoFile.getAbsolutePath(), file);
            // Capacity 3 matches the three columns put below; _data is the MediaStore column
            // holding the file's path.
            ContentValues values = new ContentValues(3);
            values.put("title", "Clipfun作品 - " + holder.item.soundtrack.title);
            values.put("mime_type", "video/mp4");
            values.put("_data", file.getAbsolutePath());
            Uri uri = holder.adapter.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // The play and title views come back only while the cover is showing.
            if (holder.mCoverWrap.getVisibility() == View.VISIBLE) {
                holder.mPlay.setVisibility(View.VISIBLE);
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mLoadingProgress.setVisibility(View.GONE);
            }
            Timber.d("保存完: %s %s", file, uri);
            ToastUtils.showToast(holder.adapter.activity, R.string.download_success);
            return;
        } catch (StorageUnavailableException ex) {
            Timber.e(ex, "写文件失败: %s", file);
            ToastUtils.showToast(holder.adapter.activity, R.string.control_failure);
            return;
        } catch (IOException ex) {
            Timber.e(ex, "写文件失败: %s", file);
            ToastUtils.showToast(holder.adapter.activity, R.string.control_failure);
        }
    }
}
