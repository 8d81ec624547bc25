/*
 * Retrofit endpoints for the soundtrack lists and for deleting a soundtrack. Each method returns
 * void and reports its result through the callback argument. The three list calls share one paging
 * shape: cursor and count go out as query parameters, and a SoundtrackPage comes back.
 */
package com.norraria.android.module.api;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.model.BaseModel;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.SoundtrackPage;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MainPageApi {

    /**
     * 获取hot分页数据
     */
    @GET("/works/soundtrack/hot")
    void getSoundtrackHot(@Query("cursor") String cursor, @Query("count") int count, Callback<ApiResponse<SoundtrackPage>> callback);

    /**
     * 获取new 分页数据
     */
    @GET("/works/soundtrack/new")
    void getSoundtrackNew(@Query("cursor") String cursor, @Query("count") int count, Callback<ApiResponse<SoundtrackPage>> callback);

    /**
     * 获取我的
     */
    @GET("/works/soundtrack/mine")
    void getSoundtrackMy(@Query("cursor") String cursor, @Query("count") int count, Callback<ApiResponse<SoundtrackPage>> callback);


    /**
     * Sends a form-encoded body with a single itemId field, and answers through ApiCallback rather
     * than through a raw ApiResponse callback.
     */
    @FormUrlEncoded
    @POST("/works/soundtrack/delete")
    void delSoundTrack(@Field("itemId") String itemId, ApiCallback<BaseModel> callback);
}
