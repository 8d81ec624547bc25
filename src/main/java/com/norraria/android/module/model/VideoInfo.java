/*
 * Gson binds the JSON key url to the single public field.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class VideoInfo {

    @SerializedName("url")
    public String url;

}
