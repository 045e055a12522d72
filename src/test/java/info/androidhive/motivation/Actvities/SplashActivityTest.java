/*
 * Starts SplashActivity from the launcher intent and checks that it hands over to HomeActivity
 * only after its delay. At 1700 ms nothing has started; after 100 ms more HomeActivity has started
 * and the splash is finishing, so the delay falls somewhere above 1700 ms and at most 1800 ms.
 */
package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherSplashHandsOverToHomeAfterItsDelay() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.smile.motivation");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		// Idling the main looper moves the clock forward and runs the delayed hand-over once its
		// time comes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
