package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.model.Quote;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts HomeActivity as the splash does and drives it the way a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestSupport {
	ActivityController<HomeActivity> controller;
	HomeActivity home;

	/** Lets the quotes load on its own thread and the main thread take the result. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 10 ms, about ten seconds, before the assertion reports a timeout.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			// The sleep gives the load thread time; idling then runs onPostExecute on the paused
			// main looper.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Runs a view's scrolling animation as drawn frames would, since nothing draws here. */
	static void runFrames(View view) {
		// 60 frames of 16 ms, about one second of animation.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.computeScroll();
		}
	}

	HomeActivity startHome(Intent intent) throws InterruptedException {
		controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
		home = controller.get();
		// Waits for the first load to fill home.quotes; the extra idle lets the list lay out its
		// rows.
		idleUntil(() -> !home.quotes.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	HomeActivity startHome() throws InterruptedException {
		return startHome(new Intent(Intent.ACTION_MAIN));
	}

	ListView quoteList() {
		return home.findViewById(R.id.listViewQuotas);
	}

	ViewPager pager() {
		return home.findViewById(R.id.myviewpager);
	}

	String quoteAt(int position) {
		return ((Quote) home.quotes.get(position)).getQuote();
	}

	/** Taps the list row at position, as the user opens a quote. */
	void tapRow(int position) {
		ListView list = quoteList();
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the drawer entry at position and waits for its quotes to load. */
	void loadCategory(int position) throws InterruptedException {
		List before = quotes();
		((ListView) home.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
		// Compares by identity, so it times out if a load hands back the same list object.
		idleUntil(() -> quotes() != before);
	}

	/** The pager page that shows the quote at position, or null when it is not built. */
	View pageOf(int position) {
		for (int i = 0; i < pager().getChildCount(); i++) {
			View page = pager().getChildAt(i);
			// Pages are matched by quote text, so with two equal quotes the first page found is
			// returned.
			if (((TextView) page.findViewById(R.id.quota)).getText().equals(quoteAt(position))) {
				return page;
			}
		}
		return null;
	}

	List quotes() {
		return home.quotes;
	}
}
