// Stand-in for the AdBuddiz SDK: it caches one ad at a time with no network, and has nothing to
// show, so a shown ad hides at once.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class AdBuddiz
{
	private static String publisherKey;
	private static AdBuddizLogLevel logLevel;
	private static boolean testMode;
	private static AdBuddizDelegate delegate;
	private static boolean cached;

	private AdBuddiz()
	{
	}

	/** A new key starts over: an ad cached for the old one is dropped. */
	public static void setPublisherKey(String key)
	{
		publisherKey = key;
		cached = false;
	}

	public static void setLogLevel(AdBuddizLogLevel level)
	{
		logLevel = level;
	}

	public static void setTestModeActive()
	{
		testMode = true;
	}

	public static void setDelegate(AdBuddizDelegate adBuddizDelegate)
	{
		delegate = adBuddizDelegate;
	}

	/** Caches an ad later, on the main thread. With no publisher key nothing is cached. */
	public static void cacheAds(Activity activity)
	{
		if (TextUtils.isEmpty(publisherKey))
		{
			log("no publisher key: nothing is cached");
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			cached = true;
			log("ad cached" + (testMode ? " (test ad)" : ""));
			delegate.didCacheAd();
		});
	}

	public static boolean isReadyToShowAd(Activity activity)
	{
		return cached;
	}

	public static void showAd(Activity activity)
	{
		if (!cached)
		{
			AdBuddizError error = TextUtils.isEmpty(publisherKey)
					? AdBuddizError.MISSING_PUBLISHER_KEY : AdBuddizError.NO_AD_CACHED;
			log("can't show an ad: " + error);
			delegate.didFailToShowAd(error);
			return;
		}
		cached = false;
		delegate.didShowAd();
		delegate.didHideAd();
	}

	private static void log(String message)
	{
		if (logLevel == AdBuddizLogLevel.Info)
			Log.i("AdBuddiz", message);
	}
}
