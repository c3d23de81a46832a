/*
 * Shows a WebView that loads the intent's authorizationURL and watches each page start for a
 * redirect carrying every requested query parameter. The collected map goes to
 * AwaitCodeRedirect.queryKeyValuesReference, then isWebViewOpened is set false and notified under
 * its own monitor, waking whatever waits on it. Back press sends the same signal without storing a
 * map. A progress dialog covers loading until the first page finishes.
 */
package com.prilaren.si.servicecode.commands.codeRedirect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilaren.si.servicecode.commands.AwaitCodeRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AuthenticationActivity extends Activity {

	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final WebView wv = new WebView(this);
		setContentView(wv);

		@SuppressWarnings("unchecked")
		final ArrayList<String> queryKeys = (ArrayList<String>) this.getIntent().getSerializableExtra("queryKeys");
		final String authDialogText = this.getIntent().getStringExtra("authDialogText");
		final String redirectUri = this.getIntent().getStringExtra("redirectUri");

		pd = ProgressDialog.show(this, "", authDialogText, true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// A null redirectUri means every page start is checked.
				if(redirectUri == null || url.contains(redirectUri)) {
					Uri uri = Uri.parse(url);
					HashMap<String,String> queryKeyValues = new HashMap<>();

					for(String key : queryKeys) {
						String value = uri.getQueryParameter(key);

						if(value == null) {
							// Any missing key leaves the page alone: with keys ["code","state"]
							// and a URL holding only code=abc, nothing is stored and waiting goes
							// on.
							return;
						} else {
							queryKeyValues.put(key, value);
						}
					}

					// Stored before notify so the woken thread can read the map.
					AwaitCodeRedirect.queryKeyValuesReference.set(queryKeyValues);
					// notify must be called while holding this monitor, or it throws
					// IllegalMonitorStateException.
					synchronized (AwaitCodeRedirect.isWebViewOpened) {
						AwaitCodeRedirect.isWebViewOpened.set(false);
						AwaitCodeRedirect.isWebViewOpened.notify();
					}
					AuthenticationActivity.this.finish();
				}
			}
			@Override
			public void onPageFinished (WebView view, String url)
			{
				if (pd != null && pd.isShowing())
				{
					pd.dismiss();
				}
				super.onPageFinished(view, url);
			}
		});

		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		wv.loadUrl(this.getIntent().getStringExtra("authorizationURL"));
	}

	@Override
	public void onBackPressed() {
		synchronized (AwaitCodeRedirect.isWebViewOpened) {
			AwaitCodeRedirect.isWebViewOpened.set(false);
			AwaitCodeRedirect.isWebViewOpened.notify();
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog's window is not left attached to a destroyed activity.
		if(pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if(pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onPause();
	}
}
