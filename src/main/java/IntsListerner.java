/*
 * Interstitial counterpart of the banner listener, writing s3eAdmob.ints_status the same way. In
 * studio test mode a loaded ad is shown at once, and the banner is made visible again when the ad
 * closes.
 */
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class IntsListerner extends AdListener
{
    public static int counter=0;
    @Override
    public void onAdClosed()
    {
    	s3eAdmob.ints_status = s3eAdmob.AD_STATUS_CLOSED;
    	Log.i("admob", "Ints onDismissScreen");
    	// In studio test mode the banner, if there is one, is shown again once the interstitial
    	// closes.
    	if(s3eAdmob.studioTest && s3eAdmob.adView != null)
   			s3eAdmob.adView.setVisibility(View.VISIBLE);
    }
        
    @Override
    public void onAdFailedToLoad (int errorCode)
    {
    	s3eAdmob.ints_status = s3eAdmob.AD_STATUS_ERROR;
    	counter++;
    	Log.i("admob", "Ints onFailedToReceiveAd: "+counter);
    }
    
    @Override
    public void onAdLeftApplication()
    {
    	s3eAdmob.ints_status = s3eAdmob.AD_STATUS_CLOSED;
    	Log.i("admob", "Ints onLeaveApplication");
    }
    
    @Override
    public void onAdOpened()
    {
    	Log.i("admob", "Ints onPresentScreen");
    }
    
    @Override
    public void onAdLoaded()
    {
    	s3eAdmob.ints_status = s3eAdmob.AD_STATUS_LOADED;
    	Log.i("admob", "banner onReceiveAd");
    	// Status is set to LOADED first because Test_Ints goes through Admob_Ints_Show, which
    	// shows the ad only when ints_status is LOADED.
    	if(s3eAdmob.studioTest)
    		s3eAdmob.Test_Ints();
    }
}
