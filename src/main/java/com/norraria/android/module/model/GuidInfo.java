/*
 * Model holding the guid string returned by the /user/guid call.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class GuidInfo extends BaseModel {

    @SerializedName("guid")
    public String guid;

}
