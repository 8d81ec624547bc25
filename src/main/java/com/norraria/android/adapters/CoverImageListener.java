/*
 * Puts a loaded cover bitmap into a work-set view holder's cover view. Load errors are ignored, so
 * the view keeps whatever it showed before.
 */
package com.norraria.android.adapters;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class CoverImageListener implements ImageLoader.ImageListener {
    final MyWorkSetAdapter$ViewHolder holder;

    CoverImageListener(MyWorkSetAdapter$ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
      // Volley can call this with a null bitmap before the image has loaded, so a null bitmap is
      // skipped.
      if (container.getBitmap() != null)
        this.holder.mCover.setImageBitmap(container.getBitmap());
    }
}
