package com.norraria.android.module.model;

import com.b.a.a.c;

public final class LoginTicket extends BaseModel {

    @c(a = "ticket")
    public String ticket;

}
