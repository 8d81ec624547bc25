/*
 * When onCancel is called on this ShareAdapter, hides the share popup's upload section and shows
 * its share buttons; it holds only the two layouts it toggles.
 */
package com.norraria.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norraria.android.base.ShareAdapter;

final class UploadDoneHandler extends ShareAdapter {

    final RelativeLayout uploadLayout;
    final LinearLayout   shareLayout;

    UploadDoneHandler(RelativeLayout uploadLayout, LinearLayout shareLayout) {
        this.uploadLayout = uploadLayout;
        this.shareLayout = shareLayout;
    }

    @Override
    public final void onCancel() {
        uploadLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.VISIBLE);
    }
}
