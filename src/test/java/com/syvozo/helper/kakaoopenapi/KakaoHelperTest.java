/*
 * Robolectric tests that register a fake app for a link scheme, call one KakaoHelper method, and
 * then check the query parameters of the view intent it started. install must run before a send
 * call, or nothing resolves. sent only reads the most recently started intent.
 */
package com.syvozo.helper.kakaoopenapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KakaoHelperTest {
	/**
	 * JUnit makes a new test-class instance for each test, so every test gets a fresh activity
	 * with no earlier started intents.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The filter needs CATEGORY_DEFAULT because Intent.resolveActivity matches only default
	 * activities. The component's package is the scheme itself.
	 */
	private void install(String scheme) {
		ComponentName app = new ComponentName(scheme, "App");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		shadowOf(act.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(act.getPackageManager()).addIntentFilterForActivity(app, filter);
	}

	/**
	 * peekNextStartedActivity leaves the intent in place, so repeated calls read the same link. It
	 * gives null, and this then throws, when nothing was started.
	 */
	private String sent(String name) {
		return shadowOf(act).peekNextStartedActivity().getData().getQueryParameter(name);
	}

	@Test
	public void isAppInstalled() {
		install("kakaolink");
		assertTrue(KakaoHelper.IsAppInstalled(act, "kakaolink"));
		assertFalse(KakaoHelper.IsAppInstalled(act, "none"));
	}

	@Test
	public void sendKakaoTalkUrlLink() throws Exception {
		install("kakaolink");
		KakaoHelper.SendKakaoTalkUrlLink(act, "안녕 & hi", "u");
		// The Korean text and the ampersand must come back whole, which shows the message was
		// encoded and did not split the query.
		assertEquals("안녕 & hi", sent("msg"));
	}

	@Test
	public void sendKakaoTalkAppLink() throws Exception {
		install("kakaolink");
		KakaoHelper.SendKakaoTalkAppLink(act, "m", "u", "ios", "play", "e");
		JSONArray meta = new JSONArray(sent("metainfo"));
		// The Play URL comes first and the iOS URL second, so the order of the helper's metainfo
		// entries is part of the contract.
		assertEquals("play", meta.getJSONObject(0).getString("installurl"));
		assertEquals("ios", meta.getJSONObject(1).getString("installurl"));
	}

	@Test
	public void sendKakaoStoryPostLink() throws Exception {
		install("storylink");
		KakaoHelper.SendKakaoStoryPostLink(act, "post");
		assertEquals("post", sent("post"));
		assertEquals(1, new JSONObject(sent("urlinfo")).getJSONArray("imageurl").length());
	}

	@Test
	public void nothingOpensWithoutTheAppOrWithANullLink() throws Exception {
		KakaoHelper.SendKakaoTalkUrlLink(act, "m", "u");
		KakaoHelper.SendKakaoStoryPostLink(act, "m");
		install("kakaolink");
		assertThrows(NullPointerException.class, () -> KakaoHelper.SendKakaoTalkAppLink(act, "m", "u", null, "a", "e"));
		// The final check covers all three calls: without an app, or when the call throws, no
		// intent is started.
		assertNull(shadowOf(act).peekNextStartedActivity());
	}
}
