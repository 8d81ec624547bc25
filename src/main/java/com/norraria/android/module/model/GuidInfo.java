package com.norraria.android.module.model;

import com.b.a.a.c;

public final class GuidInfo extends BaseModel {

    @c(a = "guid")
    public String guid;

}
