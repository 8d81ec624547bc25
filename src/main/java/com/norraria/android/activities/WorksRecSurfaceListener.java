/*
 * Connects the preview player to the texture view's surface once that surface becomes available.
 * If no player exists yet, this listener does not attach that surface.
 */
package com.norraria.android.activities;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

final class WorksRecSurfaceListener implements TextureView.SurfaceTextureListener {
    final WorksRecAct activity;

    WorksRecSurfaceListener(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.activity.previewPlayer != null) {
            // Wraps each newly available texture in a new Surface.
            this.activity.previewPlayer.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the view not to release the SurfaceTexture, so releasing it
        // becomes the client's job.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
