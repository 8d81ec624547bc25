/*
 * Retrofit endpoints for account work: device guid, version check, contact upload, code-based
 * phone login and logout, plus the user's own works list and work deletion. Login takes two calls
 * in order. getLoginCode sends the number, then loginByCode sends the number together with the
 * code received, and both return a LoginTicket. Some methods report through ApiCallback with the
 * bare model, others through a Callback wrapped in ApiResponse.
 */
package com.norraria.android.module.services;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.BaseModel;
import com.norraria.android.module.model.GuidInfo;
import com.norraria.android.module.model.LoginTicket;
import com.norraria.android.module.model.VersionInfo;
import com.norraria.android.module.model.WorkSetPage;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 用户相关接口
 */

public interface UserService {


    /**
     * Uses the same /constant path as ConstantService, but parses the reply as a VersionInfo
     * instead of a ConstantConfig.
     */
    @GET("/constant")
    void getVersionInfo(ApiCallback<VersionInfo> callback);

    @POST("/user/guid")
    void guid(ApiCallback<GuidInfo> callback);

    /**
     * 联系人上传
     */
    @FormUrlEncoded
    @POST("/mobile/contact/upload")
    void uploadContact(@Field("contacts") String phones, ApiCallback<BaseModel> callback);

    /**
     * 退出登录接口
     */
    @FormUrlEncoded
    @POST("/user/mobile/logout")
    void logout(@Field("xiaomiToken") String xiaomiToken, ApiCallback<BaseModel> callback);


    /**
     * 作品列表分页
     */
    @GET("/works/mine")
    void getMyWorkSet(@Query("cursor") String cursor, @Query("count") int count, Callback<ApiResponse<WorkSetPage>> callback);

    /**
     * 获取登陆验证码
     */
    @FormUrlEncoded
    @POST("/user/mobile/getCode")
    void getLoginCode(@Field("number") String phone, Callback<ApiResponse<LoginTicket>> callback);

    /**
     * 通过验证码登陆
     */
    @FormUrlEncoded
    @POST("/user/mobile/login")
    void loginByCode(@Field("number") String phone, @Field("code") String vcode, Callback<ApiResponse<LoginTicket>> callback);

    /**
     * Sends itemId form-encoded, just as delSoundTrack does, but for works.
     */
    @FormUrlEncoded
    @POST("/works/delete")
    void delWorks(@Field("itemId") String itemId, Callback<ApiResponse<BaseModel>> callback);
}
