/*
 * Gson model holding the url of a soundtrack's audio.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class AudioInfo extends BaseModel {

    @SerializedName("url")
    public String url;

}
