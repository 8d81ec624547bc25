package com.norraria.android.module.model;

import com.b.a.a.c;

import java.util.Map;

public final class ConstantConfig extends BaseModel {

    @c(a = "imageTestUrlMap")
    public Map<String, String> imageTestUrlMap;

}
