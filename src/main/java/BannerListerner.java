/*
 * Receives Admob banner events, logs each one and reports the outcome by writing
 * s3eAdmob.banner_status: LOADED on load, ERROR on a failed load, and CLOSED on close or on
 * leaving the app, while opening leaves the status unchanged.
 */
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class BannerListerner extends AdListener
{
    /**
     * Static, so it counts failed loads across every banner instance and is never reset.
     */
    public static int counter=0;
    @Override
    public void onAdClosed()
    {
    	s3eAdmob.banner_status = s3eAdmob.AD_STATUS_CLOSED;
    	Log.i("admob", "banner onDismissScreen");
    }
        
    @Override
    public void onAdFailedToLoad (int errorCode)
    {
    	s3eAdmob.banner_status = s3eAdmob.AD_STATUS_ERROR;
    	counter++;
    	Log.i("admob", "banner onFailedToReceiveAd: "+counter);
    }
    
    @Override
    public void onAdLeftApplication()
    {
    	s3eAdmob.banner_status = s3eAdmob.AD_STATUS_CLOSED;
    	Log.i("admob", "banner onLeaveApplication");
    }
    
    @Override
    public void onAdOpened()
    {
    	Log.i("admob", "banner onPresentScreen");
    }
    
    @Override
    public void onAdLoaded()
    {
    	s3eAdmob.banner_status = s3eAdmob.AD_STATUS_LOADED;
    	Log.i("admob", "banner onReceiveAd");
    }
}
