/*
 * Uploads a new soundtrack to the server as one multipart request.
 */
package com.norraria.android.module.api;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.model.BaseModel;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface SoundtrackApi {

    /**
     * Each argument becomes a named part: length and ext travel as their own parts beside the
     * file, and the reply arrives through the ApiCallback.
     */
    @POST("/works/soundtrack/publish")
    @Multipart
    void sendSoundtrack(@Part("file") TypedFile file,
                        @Part("length") long length,
                        @Part("ext") String ext,
                        @Part("title") String title,
                        ApiCallback<BaseModel> callback);

}
