// Stand-in for the Google Mobile Ads SDK's AdRequest: it keeps the test device ids it was built
// with, and answers loads with no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest
{
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private final Set<String> testDevices;

	private AdRequest(Set<String> testDevices)
	{
		this.testDevices = testDevices;
	}

	/**
	 * Answers later on the handler's thread, as the SDK answers asynchronously: an empty or missing
	 * ad unit id fails as an invalid request, any other id loads. loaded runs before the listener.
	 */
	void load(Handler handler, final String adUnitId, final AdListener listener, final Runnable loaded)
	{
		Log.i("Ads", "loadAd " + adUnitId + ", test devices " + testDevices);
		handler.post(() -> {
			if (TextUtils.isEmpty(adUnitId))
			{
				listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				return;
			}
			loaded.run();
			listener.onAdLoaded();
		});
	}

	public static class Builder
	{
		private final Set<String> testDevices = new LinkedHashSet<>();

		public Builder addTestDevice(String deviceId)
		{
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(new LinkedHashSet<>(testDevices));
		}
	}
}
