/*
 * Checks the AdBuddiz wrapper's status and ready flag while the SDK caches, shows and fails; since
 * caching is posted to the main looper, each test runs loop() before expecting a loaded ad.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdBuzTest extends HostTest
{
	private final AdBuz adBuz = new AdBuz();

	@Test
	public void sessionCachesAnAdInTestMode()
	{
		adBuz.AdBuz_SetMode(true, true, "");
		adBuz.AdBuz_StartSession("key");
		assertEquals(AdBuz.AD_STATUS_CLOSED, adBuz.AdBuz_Status());
		loop();
		assertEquals(AdBuz.AD_STATUS_LOADED, adBuz.AdBuz_Status());
		// The SDK logs "(test ad)" only at the Info log level with test mode set, so this needs
		// both settings to have reached it.
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").stream().anyMatch(l -> l.msg.contains("test ad")));
	}

	@Test
	public void readyShowAndRefresh()
	{
		adBuz.AdBuz_StartSession("key");
		loop();
		assertEquals(1, adBuz.AdBuz_ReadyToShow());
		adBuz.AdBuz_Show();
		assertEquals(AdBuz.AD_STATUS_CLOSED, adBuz.AdBuz_Status());
		assertEquals(0, adBuz.AdBuz_ReadyToShow());
		adBuz.AdBuz_Show();
		assertEquals(AdBuz.AD_STATUS_ERROR, adBuz.AdBuz_Status());
		adBuz.AdBuz_Refresh();
		loop();
		assertEquals(AdBuz.AD_STATUS_LOADED, adBuz.AdBuz_Status());
		assertEquals(1, adBuz.AdBuz_ReadyToShow());
	}

	@Test
	public void noKeyCachesNothingAndShowFails()
	{
		// An empty key makes cacheAds return without posting anything, so the status stays closed
		// even after loop(), and Show then fails for the missing key.
		adBuz.AdBuz_StartSession("");
		loop();
		assertEquals(AdBuz.AD_STATUS_CLOSED, adBuz.AdBuz_Status());
		assertEquals(0, adBuz.AdBuz_ReadyToShow());
		adBuz.AdBuz_Show();
		assertEquals(AdBuz.AD_STATUS_ERROR, adBuz.AdBuz_Status());
	}
}
