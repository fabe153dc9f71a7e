/*
 * Wraps the Kakao link APIs so an Activity can share a message to KakaoTalk as a plain URL link or
 * an app link, or post it to KakaoStory, and can check whether a package is installed. Each sender
 * gets a link object from the application context and does nothing unless that link's intent is
 * available. It then passes the message along with a fixed app id, version "1.0", app name and the
 * shared encoding.
 */
package com.syvozo.helper.kakaoopenapi;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.example.link.KakaoLink;
import com.example.link.StoryLink;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 *	Static helper for Kakao API
 */

public class KakaoHelper {
	/**
	 * Every sender uses this as the character encoding for the link parameters.
	 */
	private static String encoding = "UTF-8";
	// Check the package list of installed app
	public static boolean IsAppInstalled(Activity act, String app_package_name) {
		boolean result;
		PackageManager pm = act.getPackageManager();
		try {
			// Only whether the lookup succeeds matters; the returned info is discarded, and a
			// missing package throws NameNotFoundException, which becomes false.
			pm.getPackageInfo(app_package_name,PackageManager.GET_ACTIVITIES);
			result = true;
		}
		catch ( PackageManager.NameNotFoundException e) {
			result = false;
		}
		return result;
	}

	public static void SendKakaoTalkUrlLink(Activity act, String msg, String url) throws PackageManager.NameNotFoundException
	{
		KakaoLink link = KakaoLink.getLink(act.getApplicationContext());
		// When no app can handle the intent, the method returns quietly without sending anything.
		if( link.isAvailableIntent()) {
  			link.openKakaoLink(act,
  								url,
  								msg,
								"com.syvozo.crazyangkot",
								"1.0",
								"Crazy Angkot",
								encoding);
  		}
	}

	// SendKakaoTalkAppLink(App Markets for each type, Android Market, exec_url)
	public static void SendKakaoTalkAppLink(Activity act, String msg, String url, String ioslink, String andro_mlink, String execurl) throws PackageManager.NameNotFoundException
	{
		KakaoLink link = KakaoLink.getLink(act.getApplicationContext());
		if( link.isAvailableIntent())
		{
			ArrayList<Map<String,String>> metainfoArray = new ArrayList<Map<String,String>>();
	    	
			// Hashtable rejects null values, so a null store link or execute URL throws
			// NullPointerException here; capacity 1 only sets the initial size, and the table
			// grows as the four keys are added.
			Map<String,String> metainfo_android = new Hashtable<String,String>(1);

			metainfo_android.put("os", "android");
			metainfo_android.put("devicetype", "phone");
			metainfo_android.put("installurl", andro_mlink);	// Play store link
			metainfo_android.put("executeurl", execurl);	// URL scheme 입력
	        
			Map<String,String> metainfo_ios = new Hashtable<String,String>(1);
			metainfo_ios.put("os", "ios");
			metainfo_ios.put("devicetype", "phone");
			metainfo_ios.put("installurl", ioslink);
			metainfo_ios.put("executeurl", execurl);
	       
	        
			// The Android entry goes first, then iOS, and both carry the same execute URL.
			metainfoArray.add(metainfo_android);
			metainfoArray.add(metainfo_ios);
	        
			link.openKakaoAppLink(act,
									url,
									msg,
									"com.syvozo.crazyangkot",
									"1.0",
									"Crazy Angkot",
									encoding,
									metainfoArray);
		}
	}

	public static void SendKakaoStoryPostLink(Activity act, String msg) throws PackageManager.NameNotFoundException
	{
		StoryLink link = StoryLink.getLink(act.getApplicationContext());
		if( link.isAvailableIntent())
		{
			Map<String,Object> urlInfoAndroid = new Hashtable<String,Object>(1);
			urlInfoAndroid.put("title", "Crazy Angkot");
			urlInfoAndroid.put("desc", "https://social.example/apppage");
			// The image URL is stored as a one-element String array, which is why the map's values
			// are typed Object.
			urlInfoAndroid.put("imageurl", new String[] {"http://www.studio.example/app/icons.png"});
			urlInfoAndroid.put("type", "article");
	        			
			link.openKakaoLink(act,
								msg,
								"com.syvozo.crazyangkot",
								"1.0",
								"Crazy Angkot",
								encoding,
								urlInfoAndroid);
		}
	}
}
