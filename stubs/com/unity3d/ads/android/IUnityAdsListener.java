// Stand-in for Unity Ads 1.x's listener: what the SDK tells the app about its videos.
package com.unity3d.ads.android;

public interface IUnityAdsListener
{
	void onFetchCompleted();
	void onFetchFailed();
	void onShow();
	void onVideoStarted();
	void onVideoCompleted(String placementId, boolean finished);
	void onHide();
}
