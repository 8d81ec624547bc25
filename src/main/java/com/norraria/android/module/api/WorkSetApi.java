/*
 * Publishes a work as a multipart upload that ties an image and a video to an existing soundtrack.
 */
package com.norraria.android.module.api;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.model.WorkSetPage;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface WorkSetApi {

    /**
     * width, height and ext go as separate parts beside both files, and the reply is parsed as a
     * WorkSetPage.
     */
    @POST("/works/publish")
    @Multipart
    void sendWorkSet(@Part("soundtrackId") String soundtrackId,
                     @Part("image") TypedFile image,
                     @Part("video") TypedFile video,
                     @Part("width") int width,
                     @Part("height") int height,
                     @Part("ext") String ext,
                     ApiCallback<WorkSetPage> callback);

}
