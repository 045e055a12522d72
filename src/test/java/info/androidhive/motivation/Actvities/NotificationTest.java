package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.smile.motivation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class NotificationTest extends HomeTestSupport {

	private void chooseInterval(HomeActivity activity, int row) {
		shadowOf(activity).clickMenuItem(R.id.notification);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
	}

	@Test
	public void intervalAlarmNotifiesACollectedQuoteThatOpensInThePager() throws Exception {
		HomeActivity first = startHome();
		// A load collects quotes only when its random start is not below zero
		while (first.startIndex < 0) {
			List before = quotes();
			((ListView) first.findViewById(R.id.list_slidermenu)).performItemClick(null, 0, 0);
			idleUntil(() -> quotes() != before);
		}
		AlarmManager alarms = (AlarmManager) first.getSystemService(Context.ALARM_SERVICE);

		chooseInterval(first, 1);
		assertEquals(30 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().interval);
		chooseInterval(first, 2);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(60 * 60 * 1000L, alarm.interval);

		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) first.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getNotification(10);
		String quote = shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		int row = tap.getIntExtra("notification", -1);
		assertEquals(quote, quoteAt(row));

		startHome(tap);
		assertEquals(View.VISIBLE, home.findViewById(R.id.viewpagerlayout).getVisibility());
		assertEquals(row, pager().getCurrentItem());

		chooseInterval(first, 0);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
