/*
 * Checks the quote notifications. It picks an interval in the menu's dialog, inspects the alarm
 * that AlarmManager holds, fires that alarm so AlarmReceiver posts a notification, and opens
 * HomeActivity from the notification's intent. A second test feeds a short list straight to
 * onQuotesLoaded and checks the range the random start may take.
 */
package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.smile.motivation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class NotificationTest extends HomeTestSupport {

	/**
	 * Rows of the interval dialog as used here: 0 cancels the alarm, 1 repeats every 30 minutes
	 * and 2 every 60.
	 */
	private void chooseInterval(HomeActivity activity, int row) {
		shadowOf(activity).clickMenuItem(R.id.notification);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
	}

	/** Reloads the first category until a load collects quotes from a start other than before. */
	private void reloadUntilNewStart(HomeActivity activity, int before) throws Exception {
		// A load collects quotes only when its random start is not below zero
		while (activity.startIndex < 0 || activity.startIndex == before) {
			// Each pass waits for a new list, so startIndex has been recomputed before the loop
			// test runs again.
			loadCategory(0);
		}
	}

	@Test
	public void intervalAlarmNotifiesACollectedQuoteThatOpensInThePager() throws Exception {
		HomeActivity first = startHome();
		// A previous start of -1 accepts any start of zero or more.
		reloadUntilNewStart(first, -1);
		AlarmManager alarms = (AlarmManager) first.getSystemService(Context.ALARM_SERVICE);

		chooseInterval(first, 1);
		// 30 × 60 × 1000 = 1,800,000 ms.
		assertEquals(30 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().interval);
		// Choosing again after a new load schedules the quotes of that load
		reloadUntilNewStart(first, first.startIndex);
		chooseInterval(first, 2);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(60 * 60 * 1000L, alarm.interval);
		// The rescheduled alarm carries the start of the latest load, not the first one.
		assertEquals(first.startIndex, shadowOf(alarm.operation).getSavedIntent().getIntExtra("start_index", -1));

		// Sending the pending intent delivers the broadcast to AlarmReceiver. Notification id 10
		// is the one it posts.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) first.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getNotification(10);
		String quote = shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		// The row in the tap intent must index the same quote that the notification text shows.
		int row = tap.getIntExtra("notification", -1);
		assertEquals(quote, quoteAt(row));

		// Starting from the tap intent opens the pager at that row.
		startHome(tap);
		assertEquals(View.VISIBLE, home.findViewById(R.id.viewpagerlayout).getVisibility());
		assertEquals(row, pager().getCurrentItem());

		chooseInterval(first, 0);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void aLoadOfUnderAThousandQuotesCollectsOnlyQuotesItHolds() throws Exception {
		HomeActivity activity = startHome();
		// 901 quotes: a start of at most 886 keeps all 15 collected quotes inside the list.
		List fewer = new ArrayList(quotes().subList(0, 901));
		// The start is random, so load often enough to reach the end of the list
		for (int i = 0; i < 200; i++) {
			activity.onQuotesLoaded(fewer);
			assertTrue(activity.startIndex + 15 <= fewer.size());
		}
	}
}
