// Stand-in for the QQ share SDK, which no package registry serves; the app calls it by these short
// names. Only the members the app uses are here.
// This is its Qzone share. It stands for an installed QQ that takes every request: it logs what it
// was handed and tells the listener it is done.
package com.tencent.connect.c;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.b.n;

import org.json.JSONObject;

public final class d {
  public d(n token) {
  }

  public void a(Activity activity, Bundle params, com.tencent.tauth.a_2 listener) {
    Log.i("ShareStub", "Qzone share: title=" + params.getString("title") + " summary="
        + params.getString("summary") + " url=" + params.getString("targetUrl") + " images="
        + params.getStringArrayList("imageUrl"));
    listener.a(new JSONObject());
  }
}
