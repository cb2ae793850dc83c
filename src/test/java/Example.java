import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the part of Marmalade's native side: once HostTest has started the loader activity, it
 * creates the three ad classes and calls them in the order a game would, letting the main loop
 * run between calls. Not a test: it asserts nothing. Start it with mvn -q test -Dtest=Example
 */
public class Example extends HostTest
{
	static void print(String what, Object value)
	{
		System.out.println("host: " + what + " = " + value);
	}

	@Test
	public void run()
	{
		ShadowLog.stream = System.out;

		s3eAdmob admob = new s3eAdmob();
		admob.Admob_Banner_SetMode(true, true, "my-test-device");
		admob.Admob_Banner_StartSession("publisher", "banner-unit");
		print("screen", admob.Admob_Banner_ScrSizeX() + " x " + admob.Admob_Banner_ScrSizeY());
		print("banner", admob.Admob_Banner_SizeX() + " x " + admob.Admob_Banner_SizeY());
		admob.Admob_Banner_Refresh();
		loop();
		print("banner status", admob.Admob_Banner_Status());
		admob.Admob_Banner_Show();
		admob.Admob_Banner_Move(10, 20);
		loop();
		print("banner at", s3eAdmob.adView.getLeft() + ", " + s3eAdmob.adView.getTop());
		admob.Admob_Ints_SetMode(true, true, "my-test-device");
		admob.Admob_Ints_StartSession("publisher", "interstitial-unit");
		admob.Admob_Ints_Refresh();
		print("interstitial status", admob.Admob_Ints_Status());
		loop();
		print("interstitial status", admob.Admob_Ints_Status());
		admob.Admob_Ints_Show();
		print("interstitial status", admob.Admob_Ints_Status());
		admob.Admob_Banner_Hide();
		admob.Admob_Banner_Destroy();

		AdBuz adBuz = new AdBuz();
		adBuz.AdBuz_SetMode(true, true, "");
		adBuz.AdBuz_StartSession("publisher-key");
		print("AdBuddiz status", adBuz.AdBuz_Status());
		loop();
		print("AdBuddiz status", adBuz.AdBuz_Status());
		print("AdBuddiz ready", adBuz.AdBuz_ReadyToShow());
		adBuz.AdBuz_Show();
		print("AdBuddiz status", adBuz.AdBuz_Status());
		adBuz.AdBuz_Refresh();
		loop();
		print("AdBuddiz status", adBuz.AdBuz_Status());

		Unity unity = new Unity();
		unity.Unity_StartSession("game", "game-id", 1);
		loop();
		print("Unity error", unity.Unity_ErrorStatus());
		print("Unity available", unity.Unity_Available("video"));
		unity.Unity_Show("video");
		print("Unity completed", unity.Unity_Completed());
		print("Unity dismissed", unity.Unity_Dismissed());
		unity.Unity_ResetCompleted();
		print("Unity completed", unity.Unity_Completed());
	}
}
