/*
 * Picks a URL from the launching intent's extras, sets the header title, then hands the URL to
 * whatever app handles ACTION_VIEW. Extras are checked in order: announcement, notification, live
 * feed, then library PDF, and the first match wins. When the viewer returns, onActivityResult
 * calls onBackPressed, so this screen closes and the user lands back where they started.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.utils.ProUtils;

public class WebViewActivity extends Activity {
	
	private TextView webTitle;
	private final String TAG = "WebViewActivity";
	private WebView webView;
	Typeface tf;
	Typeface tf1;
	String livefeedUrl;
	@SuppressLint("SetJavaScriptEnabled")
	String urlLoad = "";
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.announcment_webview);
		webTitle = (TextView) findViewById(R.id.login_txt_title);
		LinearLayout login_ll = (LinearLayout) findViewById(R.id.login_ll);
		login_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				WebViewActivity.this.finish();
			}
		});
		try {
			// This branch is taken if either the announcement URL or its title is non-empty, so a
			// title alone still wins over later branches and leaves urlLoad as the annURL value
			// even when that is empty or null.
			if (!ProUtils.isEmptyString(getIntent()
					.getStringExtra("annURL"))
					|| !ProUtils.isEmptyString(getIntent()
							.getStringExtra("annTitle1"))) {
				webTitle.setText(getIntent()
						.getStringExtra("annTitle1"));
				urlLoad = getIntent().getStringExtra(
						"annURL");
			} else if (!ProUtils.isEmptyString(getIntent()
					.getStringExtra("notificationURL"))) {
				webTitle.setText(getIntent().getStringExtra(
						"notificationTitle1"));
				urlLoad = getIntent().getStringExtra(
						"notificationURL");
			} else if (!ProUtils.isEmptyString(getIntent()
					.getStringExtra("livefeedUrl"))) {
				webTitle.setText("Live Feed");
				// Sets a left padding of 70 raw pixels, not dp, with the other sides at 0.
				webTitle.setPadding(70, 0, 0, 0);
				urlLoad = getIntent().getStringExtra(
						"livefeedUrl");
			} else if (!ProUtils.isEmptyString(getIntent()
					.getStringExtra("libPDF"))) {
				webTitle.setText(getIntent().getStringExtra(
						"libPDF_title"));
				// PDFs are shown through the Google Docs viewer
				urlLoad = "https://docs.google.com/gview?embedded=true&url="
						+ getIntent().getStringExtra("libPDF");
			}
		} catch (Exception e) {
		}

		// Open the page in an external viewer and close this screen on return. Without a URL there
		// is nothing to view, so the screen stays with its title and Back.
		if (ProUtils.isEmptyString(urlLoad)) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(urlLoad));
		// Request code 1 is not checked in onActivityResult; any result closes this screen.
		startActivityForResult(i, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  onBackPressed();
	}
}
