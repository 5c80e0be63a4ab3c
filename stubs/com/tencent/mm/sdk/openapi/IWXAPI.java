// Stand-in for the WeChat SDK: finds the WeChat package and hands it the auth request as an Intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {
	private static final String WECHAT = "com.tencent.mm";
	private final Context context;
	private final String appId;

	IWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	public void registerApp(String appId) {
	}

	public boolean isWXAppInstalled() {
		try {
			return context.getPackageManager().getPackageInfo(WECHAT, 0) != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean sendReq(SendAuth.Req req) {
		context.startActivity(new Intent().setPackage(WECHAT).putExtra("appid", appId)
				.putExtra("scope", req.scope).putExtra("state", req.state));
		return true;
	}
}
