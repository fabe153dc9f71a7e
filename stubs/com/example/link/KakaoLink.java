// Stand-in for Kakao's link SDK, which no registry serves: opens a KakaoTalk link.
package com.example.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

public class KakaoLink {
	private final Context context;
	private final String uri;

	KakaoLink(Context context, String uri) {
		this.context = context;
		this.uri = uri;
	}

	public static KakaoLink getLink(Context context) {
		return new KakaoLink(context, "kakaolink://send");
	}

	public boolean isAvailableIntent() {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(context.getPackageManager()) != null;
	}

	// Each name and value pair goes in the query, the value encoded in the charset.
	void open(Activity act, String encoding, Object... pairs) {
		StringBuilder link = new StringBuilder(uri).append('?');
		for (int i = 0; i < pairs.length; i += 2)
			link.append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), Charset.forName(encoding))).append('&');
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())));
	}

	public void openKakaoLink(Activity act, String url, String msg, String appId, String appVer, String appName, String encoding) {
		open(act, encoding, "url", url, "msg", msg, "appid", appId, "appver", appVer, "appname", appName);
	}

	public void openKakaoAppLink(Activity act, String url, String msg, String appId, String appVer, String appName, String encoding, ArrayList<Map<String, String>> metaInfo) {
		open(act, encoding, "url", url, "msg", msg, "appid", appId, "appver", appVer, "appname", appName, "metainfo", new JSONArray(metaInfo));
	}
}
