/*
 * Hosts a bundled HTML page in a WebView and exposes this activity to the page's scripts, so two
 * script-called methods open either the upload screen or the main screen and then close this one.
 * The stored unionid is read once at creation and passed on only to MainActivity.
 */
package com.solrorex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.solrorex.common.util.SharePreferenceData;

@SuppressLint("SetJavaScriptEnabled")
public class StartActivity extends Activity {
	private WebView contentWebView = null;
	private String unionid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start);
		contentWebView = findViewById(R.id.startwebview);
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.loadUrl("file:///android_asset/index.htm");
		// Page scripts reach the two @JavascriptInterface methods through a global object named
		// "android".
		contentWebView.addJavascriptInterface(this, "android");
		SharePreferenceData shareData = new SharePreferenceData(
				StartActivity.this);
		// The field stays null when nothing is stored, and MyMusicAblum then passes a null
		// "unionid" extra.
		if (!"".equals(shareData.getData("unionid"))) {
			unionid = shareData.getData("unionid");
		}
	}

	@JavascriptInterface
	public void CreateMusicAblum(final String action) {
		// WebView runs bridge calls on a background thread, so starting and finishing activities
		// is posted to the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(StartActivity.this, UploadImgActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("action", action);
				mainIntent.putExtras(bundle);
				StartActivity.this.startActivity(mainIntent);
				StartActivity.this.finish();
			}
		});
	}

	@JavascriptInterface
	public void MyMusicAblum(final String action) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(StartActivity.this, MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("action", action);
				bundle.putString("unionid", unionid);
				mainIntent.putExtras(bundle);
				StartActivity.this.startActivity(mainIntent);
				StartActivity.this.finish();
			}
		});
	}

}
