/*
 * Loads one of three fixed pages into a WebView, chosen by the intent's PRIVACY_AGREEMENT extra;
 * the values /privacy, /tos and /faq each set a matching title and URL. Any other value, or no
 * extra at all, leaves the title unset and the WebView empty. The cache mode is LOAD_NO_CACHE, so
 * every open fetches the page from the network again.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraria.android.BaseAct;
import com.norraria.android.R;

import javax.inject.Inject;

/**
 * Shows the privacy agreement, terms of service or FAQ in a webview.
 */
public class StatementAct extends BaseAct {

  @Inject Context mContext;

  private TextView titleView;
  private WebView webView;
  private ImageView closeView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_statement);
    titleView = (TextView) findViewById(R.id.statement_title);
    webView = (WebView) findViewById(R.id.statement_web);
    closeView = (ImageView) findViewById(R.id.canceled);

    // Closing is handled by StatementCloseListener, and the WebView's navigation by
    // StatementWebViewClient, both built with this activity.
    closeView.setOnClickListener(new StatementCloseListener(this));

    WebSettings webSettings = webView.getSettings();
    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webView.setHapticFeedbackEnabled(false);
    webView.setWebViewClient(new StatementWebViewClient(this));

    // Each branch checks for null before equals, so a missing extra falls through all three
    // branches without an exception.
    String agreement = getIntent().getStringExtra("PRIVACY_AGREEMENT");
    if (agreement != null && agreement.equals("/privacy")) {
      titleView.setText("隐私政策");
      webView.loadUrl("http://www.docs.example/doc/privacy");
    } else if (agreement != null && agreement.equals("/tos")) {
      titleView.setText("服务条款");
      webView.loadUrl("http://www.docs.example/doc/tos");
    } else if (agreement != null && agreement.equals("/faq")) {
      titleView.setText("常见问题");
      webView.loadUrl("http://www.docs.example/doc/faqAndroid");
    }
  }
}
