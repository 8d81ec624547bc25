package com.norraria.android.module.model;

import com.b.a.a.c;

public final class AudioInfo extends BaseModel {

    @c(a = "url")
    public String url;

}
