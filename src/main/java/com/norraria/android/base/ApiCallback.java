/*
 * Base Retrofit callback for ApiResponse replies: subclasses implement success, while failure,
 * unless overridden, logs the error and shows the network-error toast using the context given at
 * construction.
 */
package com.norraria.android.base;

import android.content.Context;

import com.norraria.android.R;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.BaseModel;
import com.norraria.android.uitls.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import timber.log.Timber;

/**
 * 错误处理
 */
public abstract class ApiCallback<T extends BaseModel> implements Callback<ApiResponse<T>> {
    private Context context;

    public ApiCallback(Context context){
        this.context = context;
    }

    /**
     * 接口错误统一处理
     */
    @Override
    public void failure(RetrofitError error) {
        Timber.e(error, "请求api出错");
        ToastUtils.showToast(context, R.string.net_work_error);
    }
}
