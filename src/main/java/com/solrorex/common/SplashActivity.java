/*
 * Shows a splash screen that either sends a user with a stored "unionid" straight to
 * StartActivity, passing that id in the intent extras, or offers a login button that asks the
 * installed WeChat app for authorization. The WeChat API handle is created on each button tap and
 * kept in mApi.
 */
package com.solrorex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solrorex.common.util.SharePreferenceData;

public class SplashActivity extends Activity {

	/**
	 * Set only inside the login click handler, so it stays null until the first tap.
	 */
	private IWXAPI mApi;

	// 微信登陆参数
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
	protected static final int RETURN_OPENID_ACCESSTOKEN = 0;
	protected static final int RETURN_NICKNAME_UID = 1;
	private static final String WEIXIN_SCOPE = "snsapi_userinfo";
	private static final String WEIXIN_STATE = "login_state";

	private final int SPLASH_DISPLAY_LENGHT = 3000; // 延迟三秒

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		// Clears every entry in this named preferences file on each launch, before the stored id
		// is read below.
		SharedPreferences preferences = getSharedPreferences("VJIATECHSHAREDATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
		SharePreferenceData shareData = new SharePreferenceData(SplashActivity.this);
		// Any non-empty stored id counts as logged in, and the splash then finishes so that
		// pressing Back does not return to it.
		if (!"".equals(shareData.getData("unionid"))) {
			Intent mainIntent = new Intent(SplashActivity.this,
					StartActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("unionid", shareData.getData("unionid"));
			mainIntent.putExtras(bundle);
			SplashActivity.this.startActivity(mainIntent);
			SplashActivity.this.finish();
		} else {
			FrameLayout login_btn = findViewById(R.id.login_btn);
			login_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				    // Created and registered again on every tap, replacing any earlier handle.
				    mApi = WXAPIFactory.createWXAPI(SplashActivity.this, APP_ID,true);
				    mApi.registerApp(APP_ID);
				    if (mApi != null && mApi.isWXAppInstalled()) {
				    	// The scope asks for the user's profile info, and the fixed state string
				    	// goes with the request so it can be matched against WeChat's response.
				    	final SendAuth.Req req = new SendAuth.Req();
					    req.scope = WEIXIN_SCOPE;
					    req.state = WEIXIN_STATE;
					    mApi.sendReq(req);
				    } else {
				    	Toast.makeText(SplashActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
				    }
				}
			});
		}
		new Handler().postDelayed(new Runnable() {
			public void run() {
			}

		}, SPLASH_DISPLAY_LENGHT);
	}
}
