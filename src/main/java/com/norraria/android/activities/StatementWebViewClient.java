/*
 * Web view client for the statement screen; its one override receives page load errors and ignores
 * them.
 */
package com.norraria.android.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StatementWebViewClient extends WebViewClient {
    final StatementAct activity;

    StatementWebViewClient(StatementAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
