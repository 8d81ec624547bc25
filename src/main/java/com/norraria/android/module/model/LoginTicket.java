/*
 * Model holding the ticket returned by the login-code and login calls.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class LoginTicket extends BaseModel {

    @SerializedName("ticket")
    public String ticket;

}
