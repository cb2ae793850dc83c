/*
 * Wraps Unity Ads for a host that polls. Unity_StartSession sets debug and test mode, clears the
 * result flags and registers a listener that sets them as the SDK reports fetches, video
 * completion and hiding. The host reads the flags through the getter methods. Unity_Show clears
 * them before showing, so results of an earlier ad are not read as the new one's.
 */
import com.ideaworks3d.marmalade.LoaderActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

class Unity
{

	/**
	 * 0 until a video ends; 1 when it played to the end, 2 when it was stopped early.
	 */
	public int videoCompleted=0;
	public int dismissed=0;
	public int error=0;
	public int fetched=0;

	
	Unity()
	{
	}

	void ClearVar()
	{
		 videoCompleted=0;
		 dismissed=0;
		 error=0;
		 fetched=0;
	}
	
	public void Unity_ChangeActivity()
	{	
		UnityAds.changeActivity(LoaderActivity.m_Activity);
	}

	public void Unity_StartSession(String name, String key,int debugMode)
	{	
		
		// Only 1 turns debug and test mode on; any other value turns both off.
		if (debugMode==1)
		{
			UnityAds.setDebugMode(true);
			UnityAds.setTestMode(true);
		}
		else
		{
			UnityAds.setDebugMode(false);
			UnityAds.setTestMode(false);
		}
		
		ClearVar();
		
		UnityAds.init(LoaderActivity.m_Activity,key,new IUnityAdsListener() {
			@Override
			public void onFetchCompleted() {fetched=1;error=0;}
			@Override
			public void onFetchFailed() {error=1;}
			@Override
			public void onShow() {}
			@Override
			public void onVideoStarted() {}
			@Override
			public void onVideoCompleted(String placementId, boolean finished) {
				if (finished){videoCompleted=1;}
				else {videoCompleted=2;}
			}
			@Override
			public void onHide() {dismissed=1;}
		});
	}

	public int Unity_Available(String placement)
	{			
		if (UnityAds.canShow())		
			return 1;
		return 0;
	}

	public void Unity_Show(String placement)
	{
		if (Unity_Available(placement)==1)
		{
			ClearVar();			
			UnityAds.show();
		}
	}

	public int Unity_Dismissed()
	{
		return dismissed;	
	}
	public int Unity_Completed()
	{ 
		return videoCompleted;
	}
	
	public void Unity_ResetCompleted()
	{ 
		videoCompleted=0;
	}
	
	public int Unity_ErrorStatus()
	{
		return error;	
	}	 
	
}
