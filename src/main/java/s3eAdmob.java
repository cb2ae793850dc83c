/*
 * Drives an Admob banner and interstitial on the Marmalade loader activity for a host that polls
 * integer status codes. Starting the banner measures the screen, picks a banner size, builds the
 * request and adds a hidden AdView to the content view; Refresh loads it, and Show and Hide toggle
 * its visibility. Starting the interstitial builds the ad and its request; Refresh loads it, and
 * Show plays it once loaded. The static status fields are shared with BannerListerner and
 * IntsListerner, which update them from SDK callbacks.
 */
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;

public class s3eAdmob
{    
	/**
	 * Set by each constructor call to the newest instance; Test_Ints needs it to be non-null.
	 */
	public static s3eAdmob single = null;
	public static boolean studioTest = false;

    public s3eAdmob()
    {
		single = this;
    }
	
	public static void StudioTest(boolean testMode)
	{
		studioTest = testMode;	
	}
	
	 
	/**
	 * Status codes shared by both ad kinds, written by the listeners as well as by this class.
	 */
	public static final int AD_STATUS_READY=0;
	public static final int AD_STATUS_LOADING=1;
	public static final int AD_STATUS_LOADED=2;
	public static final int AD_STATUS_CLOSED=3;
	public static final int AD_STATUS_ERROR=4;
	
	public static int banner_status = AD_STATUS_READY;
	public static int ints_status= AD_STATUS_READY;
	
	private String banner_key,ints_key;

	/**
	 * Test mode and device ID are shared by banner and interstitial, since both SetTestMode
	 * variants write these same fields.
	 */
	public boolean testMode=false;
	public String testDeviceID="";

	public boolean landscape = true;
	
	public int scrWidth;
	public int scrHeight;
	
	private AdSize adSize;
	
	public int bannerWidth;
	public int bannerHeight;
	
	private InterstitialAd interstitial;
	private AdRequest banner_request,ints_request;
	/**
	 * Static so IntsListerner can show the banner again after an interstitial; each Banner_Init
	 * replaces it.
	 */
	public static AdView adView;
	/**
	 * The same params object the AdView was added with, so Admob_Banner_Move changes only its
	 * margins and reapplies it.
	 */
	FrameLayout.LayoutParams lparams;
	
    private void InitScrSize()
    {
    	// Screen width, height in pixels:
    	DisplayMetrics dm = LoaderActivity.m_Activity.getResources().getDisplayMetrics();
    	scrWidth = dm.widthPixels;     	
    	scrHeight =  dm.heightPixels;    
    }
    
    // Picks the largest standard banner that fits the screen width
    private AdSize InitAdSize()
    {
    	AdSize rez;

		// Example: a 1080 px wide screen at density 3 gives LEADERBOARD 2184 px and FULL_BANNER
		// 1404 px, both too wide, while BANNER is 960 px and fits, so BANNER is used at 960 x 150
		// px.
		if (scrWidth >= AdSize.LEADERBOARD.getWidthInPixels(LoaderActivity.m_Activity))
		{
			rez = AdSize.LEADERBOARD;
			Log.i("admob:","dp: "+AdSize.LEADERBOARD.getWidth() + " x "+AdSize.LEADERBOARD.getHeight()); // 728x90
		}
		else if (scrWidth >= AdSize.FULL_BANNER.getWidthInPixels(LoaderActivity.m_Activity))
		{
			rez= AdSize.FULL_BANNER;
			Log.i("admob:","dp: "+AdSize.FULL_BANNER.getWidth() + " x "+AdSize.FULL_BANNER.getHeight()); // 468x60
		}
		else if (scrWidth >= AdSize.BANNER.getWidthInPixels(LoaderActivity.m_Activity))
		{		
			rez =  AdSize.BANNER;
			Log.i("admob:","dp: "+AdSize.BANNER.getWidth() + " x "+AdSize.BANNER.getHeight()); // 320x50
		}
		else
		{ 
			rez =  AdSize.SMART_BANNER;
			Log.i("admob:","dp: Smart Banner");
		}
		bannerWidth = rez.getWidthInPixels(LoaderActivity.m_Activity);
		bannerHeight = rez.getHeightInPixels(LoaderActivity.m_Activity);
	    Log.i("admob:","admob: landscape:"+landscape+"  banner size ="+bannerWidth+"   "+bannerHeight);
	    	
	  	
	  	return rez;
    }

   
    public void Admob_terminate()
    {
    }

	/**
	 * x and y are pixel offsets from the top-left of the content view, because gravity is
	 * NO_GRAVITY.
	 */
	public void Admob_Banner_Move(int x,int y)
	{
		lparams.leftMargin = x;
		lparams.topMargin = y;
		adView.setLayoutParams(lparams);
	}
	
    public int Admob_Banner_ScrSizeX()
    {
    	return scrWidth;
    }
	
    public int Admob_Banner_ScrSizeY()
    {
    	return scrHeight;
    }
	
	public int Admob_Banner_SizeX()
	{
	  	return bannerWidth; 
	}

	public int Admob_Banner_SizeY()
	{
		return bannerHeight; 
	}

	 
	public void Admob_Banner_SetTestMode(boolean mode,String deviceId)
	{
		testMode = mode;
		testDeviceID = deviceId;
	}

	 
	public void Admob_Banner_SetMode(boolean ilandscape,boolean mode,String deviceId)
	{
		landscape = ilandscape;
		Admob_Banner_SetTestMode( mode, deviceId);
	}

	private void Banner_Init()
	{
		// The call to Hide at the end of this method overwrites this with CLOSED.
		banner_status = AD_STATUS_READY;
		if (testMode)
		{
	  		// Both requests mark the emulator as a test device; test mode adds the configured
	  		// device ID as well.
	  		banner_request = new AdRequest.Builder()
	  		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  		.addTestDevice(testDeviceID)
	  		.build();
		}
	  	else
	  	{
	  		banner_request = new AdRequest.Builder()
	  		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  		.build();
	  	}
		// Each call removes and destroys the previous AdView, then makes a new one, adds it to the
		// content view and replaces the static reference.
		Admob_Banner_Destroy();
		adView = new AdView(LoaderActivity.m_Activity);
		adView.setAdSize(adSize);		
		adView.setAdUnitId(banner_key);
        lparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 	
		Log.i("admob","-------------------------------"+scrWidth+"   "+scrHeight+"   "+Admob_Banner_SizeX()+"   "+Admob_Banner_SizeY());
		Log.i("admob", ">>>>>>>>>>>>>>>>>>>>>>>>>>>"+testDeviceID);
		lparams.gravity = Gravity.NO_GRAVITY;
		lparams.leftMargin = 0;
		lparams.topMargin = 0;
		LoaderActivity.m_Activity.addContentView(adView,lparams);
		listener = new BannerListerner();
		adView.setAdListener(listener);	 
		 
		// The banner starts hidden and unloaded; the host must call Refresh to load it and Show to
		// display it.
		Admob_Banner_Hide();
	}
	BannerListerner listener;
	
	
	 
	/**
	 * Screen size must be read before InitAdSize, which compares against it, and adSize and
	 * banner_key must be set before Banner_Init uses them.
	 */
	public void Admob_Banner_StartSession(String publisherId,String adKey)
	{
		InitScrSize();
		adSize = InitAdSize();
		banner_key = adKey; 
		Banner_Init();
	}

	/**
	 * Rebuilds the AdView with the size and key from the last StartSession.
	 */
	public void Admob_Banner_Restart()
	{			
		Banner_Init();
	}
	
	 
	/**
	 * Removes the banner from the layout and leaves adView null, so Refresh, Show, Hide and Move
	 * need a Restart first.
	 */
	public void Admob_Banner_Destroy()
	{
		      	if (adView!=null)
		      	{
		      		((ViewGroup) adView.getParent()).removeView(adView);
		      		adView.destroy();
		      		adView = null;
		      	}
	}

	 
	public int Admob_Banner_Status()
	{
		return banner_status;		
	}	

	 
	/**
	 * Status is set to LOADED before the request finishes; BannerListerner later sets ERROR if
	 * loading fails.
	 */
	public void Admob_Banner_Refresh()
	{
		banner_status = AD_STATUS_LOADED ;
			      		adView.loadAd(banner_request);
	}
	 
	public void Admob_Banner_Show()
	{
			   		adView.setVisibility(View.VISIBLE);			   		
	}

	 
	public void Admob_Banner_Hide()
	{
		// Hiding also marks the status CLOSED, whatever it was before.
		banner_status = AD_STATUS_CLOSED ;
			adView.setVisibility(View.GONE);
	}
	
	public void Admob_Ints_SetTestMode(boolean mode,String deviceId)
	{
		Admob_Banner_SetTestMode( mode, deviceId);
	}

	 
	public void Admob_Ints_SetMode(boolean ilandscape,boolean mode,String deviceId)
	{
		landscape = ilandscape;
		Admob_Banner_SetTestMode( mode, deviceId);
	}

	public void Ints_Init()
	{
		ints_status=AD_STATUS_READY;
			interstitial = new InterstitialAd(LoaderActivity.m_Activity);
			interstitial.setAdUnitId(ints_key);
			if (testMode)
	  		{
	  			ints_request = new AdRequest.Builder()		
	  			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  			.addTestDevice(testDeviceID)
	  			.build();
	  		}
			else
	  		{
	  			ints_request = new AdRequest.Builder()		
	  			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  			.build();
	  		}
			interstitial.setAdListener(new IntsListerner());
	}

	public void Admob_Ints_StartSession(String publisherId,String adKey)
	{
		ints_key= adKey;
		Ints_Init();
	}

	 
	public int Admob_Ints_Status()
	{
		return ints_status;	 
	}
 
	/**
	 * LOADING lasts until IntsListerner reports LOADED or ERROR.
	 */
	public void Admob_Ints_Refresh()
	{
		ints_status = AD_STATUS_LOADING;
	      		interstitial.loadAd(ints_request);
	}
	 
	public void Admob_Ints_Show()
	{
		// After the ad closes the listener sets CLOSED, so Refresh must run again before the next
		// show.
		if (Admob_Ints_Status()==AD_STATUS_LOADED)
		{
	      		interstitial.show();
		}
		else
		{
			Log.i("admob","Admob_Ints_Show:  ad not loaded");
		}
		
	}

	public void Admob_Ints_Hide()
	{
	}	
	
	public static void Test_Ints()
	{
		// debug util
        	single.Admob_Ints_Show();    
 	}
}
