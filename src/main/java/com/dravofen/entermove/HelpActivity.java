/*
 * Shows one web page in a WebView with JavaScript on, chosen by the int extra "xieyi". The values
 * are 1 for help (also the default when the extra is absent), 2 for the user agreement, 3 for the
 * integral explanation, and 4 for the URL in the "adUrl" extra. Any other value keeps the help
 * title and loads nothing. Links that are tapped open inside the same WebView.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.constant.ApiUrls;

@SuppressLint("SetJavaScriptEnabled")
public class HelpActivity extends BaseActivity {

	private WebView add_webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		Intent intentHelp = getIntent();
		// With the extra absent, the default is 1, so the help page loads.
		int xieYi = intentHelp.getIntExtra("xieyi", 1);

		TextView titleText = (TextView) findViewById(R.id.add_title);
		titleText.setText(R.string.title_help);

		LinearLayout backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new HelpCloseClickListener(this));

		add_webview = (WebView) findViewById(R.id.add_webview);
		add_webview.getSettings().setJavaScriptEnabled(true);
		if (xieYi == 2) {
			titleText.setText(R.string.title_yinmuagreement);
			add_webview.loadUrl(ApiUrls.userProtocolUrl());
		} else if (xieYi == 1) {
			titleText.setText(R.string.title_help);
			add_webview.loadUrl(ApiUrls.helpUrl());
		} else if (xieYi == 3) {
			titleText.setText(R.string.title_jifenshuoming);
			add_webview.loadUrl(ApiUrls.integralUrl());
		} else if (xieYi == 4) {//广告链接跳转
            // For an ad link, the title falls back to the app name and the page comes from the
            // string extra "adUrl".
            titleText.setText(R.string.app_name);
			String adClick = intentHelp.getStringExtra("adUrl");
			add_webview.loadUrl(adClick);
		}


		// The client is attached after the initial loadUrl call.
		add_webview.setWebViewClient(new HelpWebViewClient());
	}

	private class HelpWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);

			return true;
		}

	}

}
