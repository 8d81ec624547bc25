package com.norraria.android.module.model;

import com.b.a.a.c;

public final class VideoInfo {

    @c(a = "url")
    public String url;

}
