/*
 * Exercises the AdMob wrapper's banner and interstitial calls against the ads SDK's views and
 * requests, checking sizes, layout, status codes and the requests logged. Load answers are posted
 * to the main looper, so tests run loop() before expecting a loaded or error status, and they read
 * the banner through the static s3eAdmob.adView.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AdmobTest extends HostTest
{
	private s3eAdmob admob;

	@Before
	public void start()
	{
		// StudioTest is set through the class, not the instance, so it is reset here to keep one
		// test's true from reaching the next.
		s3eAdmob.StudioTest(false);
		admob = new s3eAdmob();
	}

	/** The requests that reached the ads SDK, as it logs them. */
	static List<String> loads()
	{
		List<String> loads = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			loads.add(item.msg);
		return loads;
	}

	@Test
	public void bannerSessionMeasuresAndStartsHiddenAtTopLeft()
	{
		admob.Admob_Banner_StartSession("pub", "banner");
		assertEquals(320, admob.Admob_Banner_ScrSizeX());
		assertEquals(470, admob.Admob_Banner_ScrSizeY());
		assertEquals(320, admob.Admob_Banner_SizeX());
		assertEquals(50, admob.Admob_Banner_SizeY());
		assertEquals(View.GONE, s3eAdmob.adView.getVisibility());
		FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) s3eAdmob.adView.getLayoutParams();
		assertEquals(Gravity.NO_GRAVITY, at.gravity);
		assertEquals(0, at.leftMargin);
		assertEquals(0, at.topMargin);
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Banner_Status());
	}

	@Test
	public void bannerIsTheLargestThatFitsTheScreenWidth()
	{
		// Sizes are in pixels: 800dp and 480dp widths get LEADERBOARD and FULL_BANNER, 360dp at
		// xxhdpi (density 3) gets BANNER's 320 x 50 dp as 960 x 150, and a 300dp width, too narrow
		// for BANNER, gets SMART_BANNER: all 300 pixels and 32dp, as its 380dp height is at most
		// 400.
		String[] screens = {"w800dp-h1280dp-mdpi", "w480dp-h800dp-mdpi", "w360dp-h640dp-xxhdpi", "w300dp-h380dp-mdpi"};
		int[][] sizes = {{728, 90}, {468, 60}, {960, 150}, {300, 32}};
		for (int i = 0; i < screens.length; i++)
		{
			RuntimeEnvironment.setQualifiers(screens[i]);
			Robolectric.setupActivity(LoaderActivity.class);
			admob.Admob_Banner_StartSession("pub", "banner");
			assertEquals(screens[i], sizes[i][0], admob.Admob_Banner_SizeX());
			assertEquals(screens[i], sizes[i][1], admob.Admob_Banner_SizeY());
		}
	}

	@Test
	public void bannerTestSettingsReachTheRequest()
	{
		admob.Admob_Banner_SetTestMode(true, "dev-1");
		admob.Admob_Banner_StartSession("pub", "banner");
		admob.Admob_Banner_Refresh();
		// Restart comes between each SetMode and Refresh; the second entry shows dev-2 replacing
		// dev-1 rather than adding to it.
		admob.Admob_Banner_SetMode(true, true, "dev-2");
		admob.Admob_Banner_Restart();
		admob.Admob_Banner_Refresh();
		// With the second flag false the request carries only the emulator id, so dev-3 never
		// appears.
		admob.Admob_Banner_SetMode(true, false, "dev-3");
		admob.Admob_Banner_Restart();
		admob.Admob_Banner_Refresh();
		assertEquals(List.of("loadAd banner, test devices [emulator, dev-1]",
				"loadAd banner, test devices [emulator, dev-2]",
				"loadAd banner, test devices [emulator]"), loads());
	}

	@Test
	public void bannerLoadsOrFailsAndCountsTheFailure()
	{
		// BannerListerner.counter is static and keeps counting across tests, so only its growth by
		// one is checked.
		int failures = BannerListerner.counter;
		admob.Admob_Banner_StartSession("pub", "banner");
		admob.Admob_Banner_Refresh();
		loop();
		assertEquals(s3eAdmob.AD_STATUS_LOADED, admob.Admob_Banner_Status());
		// An empty ad unit id makes the request post onAdFailedToLoad instead of onAdLoaded.
		admob.Admob_Banner_StartSession("pub", "");
		admob.Admob_Banner_Refresh();
		loop();
		assertEquals(s3eAdmob.AD_STATUS_ERROR, admob.Admob_Banner_Status());
		assertEquals(failures + 1, BannerListerner.counter);
	}

	@Test
	public void bannerShowMoveAndHide()
	{
		admob.Admob_Banner_StartSession("pub", "banner");
		admob.Admob_Banner_Refresh();
		admob.Admob_Banner_Show();
		loop();
		assertEquals(View.VISIBLE, s3eAdmob.adView.getVisibility());
		admob.Admob_Banner_Move(10, 20);
		loop();
		assertEquals(10, s3eAdmob.adView.getLeft());
		assertEquals(20, s3eAdmob.adView.getTop());
		admob.Admob_Banner_Hide();
		assertEquals(View.GONE, s3eAdmob.adView.getVisibility());
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Banner_Status());
	}

	@Test
	public void bannerDestroyAndRestartKeepOneViewInTheLayout()
	{
		ViewGroup content = LoaderActivity.m_Activity.findViewById(android.R.id.content);
		admob.Admob_Banner_StartSession("pub", "banner");
		// Restarting and starting again still leaves one banner in the content view; after
		// Destroy, Restart builds a new hidden one with a closed status.
		admob.Admob_Banner_Restart();
		admob.Admob_Banner_StartSession("pub", "banner");
		assertEquals(1, content.getChildCount());
		admob.Admob_Banner_Destroy();
		assertNull(s3eAdmob.adView);
		assertEquals(0, content.getChildCount());
		admob.Admob_Banner_Restart();
		assertEquals(1, content.getChildCount());
		assertEquals(View.GONE, s3eAdmob.adView.getVisibility());
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Banner_Status());
	}

	@Test
	public void interstitialTestSettingsReachTheRequest()
	{
		admob.Admob_Ints_SetTestMode(true, "dev-1");
		admob.Admob_Ints_StartSession("pub", "ints");
		admob.Admob_Ints_Refresh();
		admob.Admob_Ints_SetMode(true, true, "dev-2");
		admob.Admob_Ints_StartSession("pub", "ints");
		admob.Admob_Ints_Refresh();
		assertEquals(List.of("loadAd ints, test devices [emulator, dev-1]",
				"loadAd ints, test devices [emulator, dev-2]"), loads());
	}

	@Test
	public void interstitialLoadsOrFails()
	{
		admob.Admob_Ints_StartSession("pub", "ints");
		admob.Admob_Ints_Refresh();
		// The load answer is posted to the main looper, so the status reads loading until loop()
		// runs.
		assertEquals(s3eAdmob.AD_STATUS_LOADING, admob.Admob_Ints_Status());
		loop();
		assertEquals(s3eAdmob.AD_STATUS_LOADED, admob.Admob_Ints_Status());
		// A null id fails like an empty one, since the request tests it with TextUtils.isEmpty.
		admob.Admob_Ints_StartSession("pub", null);
		admob.Admob_Ints_Refresh();
		loop();
		assertEquals(s3eAdmob.AD_STATUS_ERROR, admob.Admob_Ints_Status());
	}

	@Test
	public void interstitialShowsOnlyWhenLoaded()
	{
		admob.Admob_Ints_StartSession("pub", "ints");
		// Show before any Refresh finds nothing loaded and leaves the status ready; the count
		// below shows only the later Show presented.
		admob.Admob_Ints_Show();
		assertEquals(s3eAdmob.AD_STATUS_READY, admob.Admob_Ints_Status());
		admob.Admob_Ints_Refresh();
		loop();
		admob.Admob_Ints_Show();
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Ints_Status());
		assertEquals(1, ShadowLog.getLogsForTag("admob").stream().filter(l -> l.msg.equals("Ints onPresentScreen")).count());
	}

	@Test
	public void studioTestShowsTheLoadedInterstitialThenTheBanner()
	{
		// In studio test mode a loaded interstitial is shown at once and, as the SDK opens and
		// closes it together, ends closed; the banner is made visible as well.
		s3eAdmob.StudioTest(true);
		admob.Admob_Banner_StartSession("pub", "banner");
		admob.Admob_Ints_StartSession("pub", "ints");
		admob.Admob_Ints_Refresh();
		loop();
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Ints_Status());
		assertEquals(View.VISIBLE, s3eAdmob.adView.getVisibility());
		admob.Admob_Banner_Destroy();
		admob.Admob_Ints_Refresh();
		loop();
		assertEquals(s3eAdmob.AD_STATUS_CLOSED, admob.Admob_Ints_Status());
	}
}
