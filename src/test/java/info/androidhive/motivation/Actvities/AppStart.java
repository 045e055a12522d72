package info.androidhive.motivation.Actvities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.smile.motivation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: Robolectric is the app's host here. It launches SplashActivity from the
 * launcher intent, lets the hand-over run, starts the HomeActivity that the splash asked for and
 * prints what the home screen holds once the first category has loaded.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.smile.motivation");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// 1800 ms passes the splash delay, which SplashActivityTest puts between 1700 and 1800 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		// Robolectric records a started activity without launching it, so home is built from this
		// intent.
		Intent home = shadowOf(splash).getNextStartedActivity();
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		// Quotes load on an AsyncTask; wait for the first category's fragment before reading
		// views.
		HomeTestSupport.idleUntil(() -> activity.currentFragment != null);
		System.out.println("Title: " + activity.getActionBar().getTitle());
		ListView drawer = activity.findViewById(R.id.list_slidermenu);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			System.out.println("Drawer: " + ((TextView) drawer.getAdapter().getView(i, null, drawer)
					.findViewById(R.id.title)).getText());
		}
		ListView rows = activity.findViewById(R.id.listViewQuotas);
		System.out.println("Quotes: " + rows.getCount());
		// getChildCount counts only rows laid out, while getCount counts every quote.
		for (int i = 0; i < rows.getChildCount(); i++) {
			System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.quotatext)).getText()
					+ " - " + ((TextView) rows.getChildAt(i).findViewById(R.id.quotaauther)).getText());
		}
	}
}
