// Stand-in for Kakao's link SDK, which no registry serves: opens a KakaoStory post.
package com.example.link;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class StoryLink extends KakaoLink {
	private StoryLink(Context context) {
		super(context, "storylink://posting");
	}

	public static StoryLink getLink(Context context) {
		return new StoryLink(context);
	}

	public void openKakaoLink(Activity act, String post, String appId, String appVer, String appName, String encoding, Map<String, Object> urlInfo) {
		open(act, encoding, "post", post, "appid", appId, "appver", appVer, "appname", appName, "urlinfo", new JSONObject(urlInfo));
	}
}
