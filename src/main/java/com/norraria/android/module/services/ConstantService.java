/*
 * Retrofit call that fetches the constant configuration from /constant as a ConstantConfig.
 */
package com.norraria.android.module.services;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.model.ConstantConfig;

import retrofit.http.GET;

public interface ConstantService {

    @GET("/constant")
	public void constant(ApiCallback<ConstantConfig> callback);

}
