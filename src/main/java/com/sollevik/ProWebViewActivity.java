/*
 * Shows one web page full-screen in a WebView with JavaScript, zoom and multiple windows turned
 * on. The page is the livefeedUrl intent extra when one is given, otherwise a fixed terms page. A
 * progress dialog stays up from the load until a page finishes. The WebViewClient set after
 * loading sends mailto: links to an email chooser and tel: links to the dialer, and lets the
 * WebView load everything else. That client also shows a toast on load errors and cancels any load
 * that hits a certificate error, and tapping the header bar closes the screen.
 */
package com.sollevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

@SuppressLint("SetJavaScriptEnabled") public class ProWebViewActivity extends Activity {

    private WebView webView;
    
    String url = "";
    
    String livefeedUrl;
    
    Typeface tf;
    
    Typeface tf1;
    
    private TextView webTitle;
    
    //============= Progress bar ===================== //
     ProgressDialog progressDialog;
    //============= Progress bar ===================== //
	
    @Override protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_pro_webview);
	
	webTitle = (TextView) findViewById(R.id.login_txt_title);
	
	webTitle.setTypeface(tf1);
	
	webView = (WebView) findViewById(R.id.webView1);
	
	webView.getSettings().setJavaScriptEnabled(true);
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	webView.getSettings().setSupportMultipleWindows(true);
	webView.getSettings().setSupportZoom(true);
	webView.getSettings().setAppCacheEnabled(true);
	webView.setHorizontalScrollBarEnabled(true);
	webView.getSettings().setBuiltInZoomControls(true);
	
	LinearLayout login_ll = (LinearLayout) findViewById(R.id.login_ll);
        login_ll.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(final View v) {
			finish();
		}
	});

	// WebView keeps a single client, so the one set further down replaces this one.
	webView.setWebViewClient(new Callback());
	
	// Only a livefeedUrl extra that ProUtils.isEmptyString does not report as empty sets the Live
	// Feed title and its padding. Without one, the title keeps its layout text and the fixed terms
	// page is loaded.
	if (!ProUtils.isEmptyString(getIntent().getStringExtra("livefeedUrl"))) {
	    webTitle.setText("Live Feed");
	    webTitle.setPadding(40, 0, 0, 0);
	    url = getIntent().getStringExtra("livefeedUrl");
	    System.out.println("Print webView URL : " + url);
	}
	else {
	    url = "http://www.app-site.example/users/terms";
	}
	
	webView.loadUrl(url);

	webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	// loadUrl returns before the page arrives, so onPageFinished below is what closes this dialog.
	progressDialog = ProgressDialog.show(ProWebViewActivity.this, "", "Loading please wait...");
	webView.setWebViewClient(new WebViewClient() {
		
		@Override 
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			
			// Returning true means another app took the link and the WebView stays on its page.
			// False lets the WebView load the URL itself.
			boolean bReturn = false;
			
			if (url.startsWith("mailto:")) {
				
				System.out.println("mailto:true");
				
				// Replace %40 with @ symbol
				
				String[] blah_email = url.trim().split(":");
				// Splitting on ':' leaves the address in element 1, so mailto:a%40b gives a%40b,
				// which becomes a@b.
				Log.d("blah_email[1]", blah_email[1]);
				
				if (blah_email[1].contains("%40")) {
					blah_email[1] = blah_email[1].replace("%40", "@");
				}
				
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain").putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { blah_email[1] });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
				// The chooser shows its own notice when no app matches, instead of throwing.
				startActivity(Intent.createChooser(i, "Send Email"));
				
				bReturn = true;
			}
			else if (url.startsWith("tel:")) {
				Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(tel);
				
				bReturn = true;
			}
			
			return bReturn;
			
		}

		@Override public void onPageFinished(final WebView view, final String url) {

			Log.i("", "Finished loading URL: " + url);

			// onPageFinished also runs for each later page opened in this view, so the check
			// avoids dismissing a dialog that is already closed.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

		}

		@Override public void onReceivedError(final WebView view, final int errorCode, final String description,
		        final String failingUrl) {

			Log.e("", "Error: " + description);

			Toast.makeText(ProWebViewActivity.this, "Error" + description, Toast.LENGTH_SHORT).show();

		}

		@Override public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
			// cancel() stops the load rather than proceeding, for any kind of certificate error.
			handler.cancel();
		}
	});
    }


    /**
     * Fetches a live feed URL for the stored user id off the main thread and stores it in
     * livefeedUrl. Its own progressDialog field shadows the activity's one.
     */
    public class LiveFeedAsync extends AsyncTask<Void, String, String> {
	ProgressDialog progressDialog;

	@Override public void onPreExecute() {
	    progressDialog = ProgressDialog.show(ProWebViewActivity.this, "Loading", "Please Wait...");

	}

	@Override protected String doInBackground(Void... params) {

	    String data = Pro90DParsing.LiveFeed(Pro90PreferenceUtils.getUserId(ProWebViewActivity.this));
	    return data;
	}

	@Override protected void onPostExecute(String result) {
	    super.onPostExecute(result);

	    try {
		// equalsIgnoreCase(null) is false for any non-null string, so every non-null result is
		// stored. A null result throws here, and the empty catch leaves livefeedUrl unchanged.
		if (!result.equalsIgnoreCase(null)) {
		    System.out.println("21 Step Size=============>" + result);
		    livefeedUrl = result;

		}
	    } catch (Exception e) {

	    }
	    // Sits outside the try, so the dialog closes whatever the result.
	    progressDialog.cancel();
	}
    }

	private class Callback extends WebViewClient {
		
		@Override public boolean shouldOverrideUrlLoading(final WebView view, final String URL) {
			
			boolean result = false;
			
			return result;
		}
	}
}
