/*
 * Connects a work-set holder's TextureView to its player. When the view's surface texture becomes
 * available, a Surface wrapping it is handed to the holder's player, if there is one. The other
 * surface callbacks and the click handler do nothing.
 */
package com.norraria.android.adapters;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

final class HolderSurfaceListener implements TextureView.SurfaceTextureListener, View.OnClickListener {
    final MyWorkSetAdapter$ViewHolder holder;

    public HolderSurfaceListener(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If the holder has no player yet, the surface is not attached here.
        if (MyWorkSetAdapter$ViewHolder.getPlayer(holder) != null) {
            MyWorkSetAdapter$ViewHolder.getPlayer(holder).setSurface(new Surface(surface));
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
