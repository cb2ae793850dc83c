// Stand-in for the Google Mobile Ads SDK's banner view: a plain View that loads with no network
// and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener = new AdListener() {};
	private boolean destroyed;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		if (!destroyed)
			request.load(handler, adUnitId, listener, () -> {});
	}

	/** Ends the view: an answer still pending is dropped, and later loads do nothing. */
	public void destroy()
	{
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}
}
