/*
 * Wraps every server reply: Gson fills success, data and error from the JSON keys of the same
 * names, and the caller picks any BaseModel subclass as the type of data. showError turns the
 * error code into a toast and returns the same code, so the caller can branch on it.
 */
package com.norraria.android.module;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.norraria.android.R;
import com.norraria.android.module.model.BaseModel;
import com.norraria.android.uitls.ToastUtils;

import java.io.Serializable;

/**
 * 统一返回结构
 */

public final class ApiResponse<T extends BaseModel> implements Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public T data;

    @SerializedName("error")
    public int error;

    /**
     * 显示错误信息，返回错误码
     */
    public final int showError(Context context) {
        // Each listed code has its own string resource. Any other value, including 0 when the
        // field is unset, gets the unknown-error message, so every call asks for a toast.
        switch (error) {
            case 401:
                ToastUtils.showToast(context, R.string.validation_failed);
                break;
            case 451:
                ToastUtils.showToast(context, R.string.user_is_banned);
                break;
            case 500:
                ToastUtils.showToast(context, R.string.verification_code_error);
                break;
            case 503:
                ToastUtils.showToast(context, R.string.req_verification_code_too_frequent);
                break;
            case 507:
                ToastUtils.showToast(context, R.string.user_is_logged);
                break;
            case 200509:
                ToastUtils.showToast(context, R.string.mobile_format_error);
                break;
            default:
                ToastUtils.showToast(context, R.string.unknow_error);
                break;
        }
        return error;
    }

}
