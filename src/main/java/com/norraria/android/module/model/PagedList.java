/*
 * One page of a cursor-paged list: the items, plus the cursor id the server gives for the next
 * page.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList<T> extends BaseModel {

    @SerializedName("nextCursorId")
    public String nextCursorId;

    @SerializedName("list")
    public List<T> list;

}
