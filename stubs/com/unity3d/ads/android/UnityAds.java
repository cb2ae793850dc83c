// Stand-in for Unity Ads 1.x: it fetches with no network, and its one video always plays to the
// end at once.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class UnityAds
{
	private static boolean debugMode;
	private static boolean testMode;
	private static Activity activity;
	private static IUnityAdsListener listener;
	private static boolean fetched;

	private UnityAds()
	{
	}

	public static void setDebugMode(boolean debug)
	{
		debugMode = debug;
	}

	public static void setTestMode(boolean test)
	{
		testMode = test;
	}

	public static void changeActivity(Activity newActivity)
	{
		activity = newActivity;
		log("activity changed to " + activity);
	}

	/** Fetches later, on the main thread: a null or empty game id fails. */
	public static void init(Activity initActivity, final String gameId, IUnityAdsListener adsListener)
	{
		activity = initActivity;
		listener = adsListener;
		fetched = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(gameId))
			{
				Log.w("UnityAds", "fetch failed: no game id");
				listener.onFetchFailed();
				return;
			}
			fetched = true;
			log("fetched game " + gameId + (testMode ? " in test mode" : ""));
			listener.onFetchCompleted();
		});
	}

	public static boolean canShow()
	{
		return fetched;
	}

	public static void show()
	{
		if (!canShow())
			return;
		log("showing a video on " + activity);
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("video", true);
		listener.onHide();
	}

	private static void log(String message)
	{
		if (debugMode)
			Log.d("UnityAds", message);
	}
}
