/*
 * Checks the Unity Ads wrapper's flags against the Unity Ads SDK, which fetches on the main looper
 * and plays its one video to the end at once, so availability and errors are read after loop().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ideaworks3d.marmalade.LoaderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class UnityTest extends HostTest
{
	private final Unity unity = new Unity();

	@Test
	public void sessionFetchesAndChangeActivityHandsTheNewOneOn()
	{
		unity.Unity_StartSession("game", "key", 1);
		loop();
		assertEquals(0, unity.Unity_ErrorStatus());
		assertEquals(1, unity.fetched);
		// A new loader activity replaces m_Activity, and the log shows Show used it after
		// ChangeActivity.
		LoaderActivity next = Robolectric.setupActivity(LoaderActivity.class);
		unity.Unity_ChangeActivity();
		unity.Unity_Show("video");
		assertTrue(ShadowLog.getLogsForTag("UnityAds").stream().anyMatch(l -> l.msg.equals("showing a video on " + next)));
	}

	@Test
	public void availableVideoShowsToTheEnd()
	{
		unity.Unity_StartSession("game", "key", 0);
		assertEquals(0, unity.Unity_Available("video"));
		loop();
		assertEquals(1, unity.Unity_Available("video"));
		unity.Unity_Show("video");
		// The video finished and was hidden, so both flags are 1; ResetCompleted clears only the
		// completed flag.
		assertEquals(1, unity.Unity_Completed());
		assertEquals(1, unity.Unity_Dismissed());
		unity.Unity_ResetCompleted();
		assertEquals(0, unity.Unity_Completed());
		assertEquals(1, unity.Unity_Dismissed());
	}

	@Test
	public void noKeyFailsAndShowChangesNothing()
	{
		unity.Unity_StartSession("game", "", 0);
		loop();
		assertEquals(1, unity.Unity_ErrorStatus());
		assertEquals(0, unity.Unity_Available("video"));
		// Show returns early when nothing was fetched, so no hide is reported and Dismissed stays
		// 0.
		unity.Unity_Show("video");
		assertEquals(1, unity.Unity_ErrorStatus());
		assertEquals(0, unity.Unity_Dismissed());
	}
}
