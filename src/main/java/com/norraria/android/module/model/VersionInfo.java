/*
 * Gson fills these public fields from the JSON keys hasNewVersion and newVersionUrl.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class VersionInfo extends BaseModel {

    @SerializedName("newVersionUrl")
    public String newVersionUrl;

    @SerializedName("hasNewVersion")
    public boolean hasNewVersion;
}
