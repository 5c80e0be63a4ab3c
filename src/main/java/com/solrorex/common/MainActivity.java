/*
 * Shows each extra of the launching intent as a "key: value" line in a plain text view, with no
 * window title.
 */
package com.solrorex.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this runs before the content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView text = new TextView(this);
		Bundle extras = getIntent().getExtras();
		for (String key : extras.keySet()) {
			text.append(key + ": " + extras.getString(key) + "\n");
		}
		setContentView(text);
	}
}
