/*
 * Model for the /constant reply, holding a map of image test URLs keyed by string.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ConstantConfig extends BaseModel {

    @SerializedName("imageTestUrlMap")
    public Map<String, String> imageTestUrlMap;

}
