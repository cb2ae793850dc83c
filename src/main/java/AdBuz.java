/*
 * Wraps the AdBuddiz ad SDK behind plain int-returning calls on the Marmalade loader activity.
 * AdBuz_StartSession registers the publisher key, applies the test flag stored earlier by
 * AdBuz_SetMode, starts caching and installs a delegate whose callbacks write the status field.
 * The host then polls AdBuz_Status or AdBuz_ReadyToShow, calls AdBuz_Show, and uses AdBuz_Refresh
 * to cache again.
 */
import com.ideaworks3d.marmalade.LoaderActivity;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

class AdBuz
{  	 
    AdBuz()
	{
	}
	
	 
	/**
	 * Status codes read through AdBuz_Status; value 1 has no constant in this class.
	 */
	public static final int AD_STATUS_READY=0;
	public static final int AD_STATUS_LOADED=2;
	public static final int AD_STATUS_CLOSED=3;
	public static final int AD_STATUS_ERROR=4; 
	
	
	public String appID;
	public int status = AD_STATUS_READY;
	public boolean testMode=false;

	 
	
	/**
	 * Only the test flag is kept, and it must be set before AdBuz_StartSession to take effect.
	 */
	public void AdBuz_SetMode(boolean landscape,boolean testModex,String unused)
	{
		testMode = testModex;
	}

 
	public void AdBuz_StartSession(String appIDx)
	{
		appID = appIDx;	
		// From here status reads CLOSED until the delegate reports a cached ad (LOADED) or a
		// failed show (ERROR).
		status = AD_STATUS_CLOSED;
		AdBuddiz.setPublisherKey(appID);
		if (testMode)
		{
			AdBuddiz.setTestModeActive();
		}
		AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
	    AdBuddiz.cacheAds(LoaderActivity.m_Activity);
	    AdBuddiz.setDelegate(new AdBuddizDelegate() {
	            @Override
	            public void didCacheAd() {
	    			status = AD_STATUS_LOADED;	            }
	            @Override
	            public void didShowAd() {}
	            @Override
	            public void didFailToShowAd(AdBuddizError error) {
	    			status = AD_STATUS_ERROR;	            }
	            @Override
	            public void didClick() { 
	    			status = AD_STATUS_CLOSED;	            }
	            @Override
	            public void didHideAd() {
	    			status = AD_STATUS_CLOSED;	            }
	        });  	
	}

	 
	public int AdBuz_Status()
	{
		return status;		
	}		

	 
	public void AdBuz_Refresh()
	{
		AdBuddiz.cacheAds(LoaderActivity.m_Activity);
	}
	 
	public void AdBuz_Show()
	{
		AdBuddiz.showAd(LoaderActivity.m_Activity);	
	}
	 
	public void AdBuz_Hide()
	{

	}
	 
	public int AdBuz_ReadyToShow()
	{
		if (AdBuddiz.isReadyToShowAd(LoaderActivity.m_Activity))
			return 1;
		return 0;
	}

}
