package com.norraria.android.module.model;

import com.b.a.a.c;

import java.util.List;

public class PagedList<T> extends BaseModel {

    @c(a = "nextCursorId")
    public String nextCursorId;

    @c(a = "list")
    public List<T> list;

}
