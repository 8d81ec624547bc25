package com.norraria.android.module;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norraria.android.Harness;
import com.norraria.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApiResponseTest extends Harness {

    @Test
    public void showErrorToastsTheMessageOfEachCode() {
        Context context = RuntimeEnvironment.getApplication();
        int[][] cases = {{401, R.string.validation_failed}, {451, R.string.user_is_banned},
                {500, R.string.verification_code_error}, {503, R.string.req_verification_code_too_frequent},
                {507, R.string.user_is_logged}, {200509, R.string.mobile_format_error}, {404, R.string.unknow_error}};
        for (int[] c : cases) {
            ApiResponse response = new ApiResponse();
            response.error = c[0];
            assertEquals(c[0], response.showError(context));
            assertEquals("error " + c[0], context.getString(c[1]), ShadowToast.getTextOfLatestToast());
        }
    }
}
