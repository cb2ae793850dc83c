import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ideaworks3d.marmalade.LoaderActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts Marmalade's loader activity before each run, as the host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest
{
	@Before
	public void startLoader()
	{
		Robolectric.setupActivity(LoaderActivity.class);
	}

	/** Lets the main looper run, as the host's main loop does between calls. */
	static void loop()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
