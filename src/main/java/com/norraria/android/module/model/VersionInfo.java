package com.norraria.android.module.model;

import com.b.a.a.c;

public final class VersionInfo extends BaseModel {

    @c(a = "newVersionUrl")
    public String newVersionUrl;

    @c(a = "hasNewVersion")
    public boolean hasNewVersion;
}
