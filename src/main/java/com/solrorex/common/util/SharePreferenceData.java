/*
 * Reads string values from the app's default shared preferences, the store the tests write unionid
 * into.
 */
package com.solrorex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceData {
	private final SharedPreferences preferences;

	public SharePreferenceData(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getData(String key) {
		// Missing keys yield an empty string rather than null.
		return preferences.getString(key, "");
	}
}
