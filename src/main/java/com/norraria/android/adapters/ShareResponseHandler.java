/*
 * Handles a Weibo share response by showing a long toast, from the work-set adapter's activity,
 * for the share outcome.
 */
package com.norraria.android.adapters;

import android.widget.Toast;

import com.norraria.android.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler.Response;

final class ShareResponseHandler implements Response {
    final MyWorkSetAdapter$ViewHolder holder;

    ShareResponseHandler(MyWorkSetAdapter$ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public final void onResponse(BaseResponse response) {
      // Codes 0, 1 and 2 map to the success, cancelled and failed messages; any other code shows
      // nothing.
      switch (response.errCode) {
          case 0:
              Toast.makeText(this.holder.adapter.activity, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
              break;
          case 1:
              Toast.makeText(this.holder.adapter.activity, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
              break;
          case 2:
              Toast.makeText(this.holder.adapter.activity, R.string.weibosdk_demo_toast_share_failed, Toast.LENGTH_LONG).show();
              break;
      }
    }
}
