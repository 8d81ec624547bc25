/*
 * Fills the intent that opens the recording screen with two extras: the clicked soundtrack, stored
 * as a Serializable, and the absolute path of its downloaded audio file.
 */
package com.norraria.android.adapters;

import android.content.Intent;
import android.os.Bundle;

import com.norraria.android.IntentCustomizer;

final class DownloadIntentInitializer implements IntentCustomizer {

    final SoundtrackDownloadCallback parent;

    final String path;

    DownloadIntentInitializer(SoundtrackDownloadCallback parent, String path) {
        this.parent = parent;
        this.path = path;
    }


    @Override
    public final void customize(Intent intent) {
        // Both extras go into one bundle, so putExtras adds them in a single call.
        Bundle bundle = new Bundle();
        bundle.putSerializable("sound_rec_obj", this.parent.clickListener.soundtrack);
        bundle.putString("sound_rec_file", this.path);
        intent.putExtras(bundle);
    }

}
