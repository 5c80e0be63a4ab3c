/*
 * Robolectric tests that drive the splash screen, the start page's JavaScript bridge and the album
 * screens, and check which activity starts next and with which extras. Helpers launch the splash
 * through the real launcher intent, build the start page and return its bridge object, and take
 * the next started activity while asserting that the source screen finished. Tests that need a
 * stored id call storeUnionid before building the screen under test.
 */
package com.solrorex.common;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void storeUnionid() {
		// commit writes synchronously, so the value is stored before any activity reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("unionid", "u1").commit();
	}

	private SplashActivity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs the lifecycle through resume to visible, so onCreate side effects have
		// already happened when this returns.
		return buildActivity(SplashActivity.class, intent).setup().get();
	}

	private StartActivity bridge() {
		WebView web = buildActivity(StartActivity.class).setup().get().findViewById(R.id.startwebview);
		assertEquals("file:///android_asset/index.htm", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The object registered under the name "android" is the StartActivity itself, which is why
		// the cast holds.
		return (StartActivity) shadowOf(web).getJavascriptInterface("android");
	}

	private Intent started(Activity from, Class<?> to) {
		// Takes the next queued started intent; it is null when nothing was started, which makes
		// the component lookup fail.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return intent;
	}

	@Test
	public void splashWithoutWeChatWipesSharedDataAndToastsOnTap() {
		SharedPreferences shared = app.getSharedPreferences("VJIATECHSHAREDATA", 0);
		shared.edit().putString("key", "value").commit();
		View button = launch().findViewById(R.id.login_btn);
		// Launching the splash has removed the entries of this private preferences file.
		assertFalse(shared.contains("key"));
		assertTrue(button.isShown());
		button.performClick();
		assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
		// Without WeChat, tapping only shows the toast and starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void splashTapWithWeChatSendsAuthRequest() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Registering the package lets isWXAppInstalled find it by name.
		shadowOf(app.getPackageManager()).installPackage(weChat);
		launch().findViewById(R.id.login_btn).performClick();
		// The auth request leaves as an intent aimed at the WeChat package, so it shows up as a
		// started activity.
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("snsapi_userinfo", sent.getStringExtra("scope"));
		assertEquals("login_state", sent.getStringExtra("state"));
	}

	@Test
	public void splashWithStoredUnionidOpensStartPage() {
		storeUnionid();
		assertEquals("u1", started(launch(), StartActivity.class).getStringExtra("unionid"));
	}

	@Test
	public void startPageBridgeOpensAlbumScreensWithStoredUnionidOrNull() {
		StartActivity start = bridge();
		start.MyMusicAblum("mine");
		Intent mine = started(start, MainActivity.class);
		// With nothing stored, the unionid extra reads as null.
		assertNull(mine.getStringExtra("unionid"));
		storeUnionid();
		start = bridge();
		start.MyMusicAblum("mine");
		mine = started(start, MainActivity.class);
		assertEquals("mine", mine.getStringExtra("action"));
		assertEquals("u1", mine.getStringExtra("unionid"));
		start = bridge();
		start.CreateMusicAblum("create");
		Intent create = started(start, UploadImgActivity.class);
		assertEquals("create", create.getStringExtra("action"));
		// The create screen gets only the action, with no unionid extra at all.
		assertFalse(create.hasExtra("unionid"));
	}
}
