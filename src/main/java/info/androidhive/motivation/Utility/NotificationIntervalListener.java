/*
 * Handles a pick in the notification interval list: the first entry cancels the repeating alarm,
 * and any other entry schedules AlarmReceiver to repeat at that interval, carrying the quote texts
 * and start index. The chosen row is saved so showIntervalDialog can preselect it next time.
 */
package info.androidhive.motivation.Utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.smile.motivation.R;

import info.androidhive.motivation.Helper.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;

final class NotificationIntervalListener implements DialogInterface.OnClickListener {
    final Context context;
    final ArrayList quoteTexts;
    final int startIndex;

    NotificationIntervalListener(Context context, ArrayList quoteTexts, int startIndex) {
        this.context = context;
        this.quoteTexts = quoteTexts;
        this.startIndex = startIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        final int RequestCode = 0;
        int interval;
        String[] notifyInterval = context.getResources().getStringArray(R.array.notify_interval);
        Calendar calendar = Calendar.getInstance();
        Intent notifyIntent = new Intent(context, AlarmReceiver.class);
        // The extras are keyed "quota" and "start_index"; whatever reads the broadcast has to use
        // these names.
        notifyIntent.putCharSequenceArrayListExtra("quota", quoteTexts);
        notifyIntent.putExtra("start_index", startIndex);
        // Request code 0 with the same target component matches the earlier alarm, so cancel or
        // setRepeating replaces the existing one, and the update flag gives it the new extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (which == 0) {
            alarmManager.cancel(pendingIntent);
        } else {
            // Each entry other than the first is read as a number and a unit separated by a space;
            // "minute" means minutes and any other unit is taken as hours, so "30 minute" gives
            // 1800 seconds and "2 hour" gives 7200.
            String searchtxt = notifyInterval[which].trim();
            String[] arr = searchtxt.split(" ");
            int num;
            // interval in seconds
            if (arr[1].equals("minute")) {
                num = Integer.parseInt(arr[0]);
                interval = 60 * num;
            } else {
                num = Integer.parseInt(arr[0]);
                interval = 3600 * num;
            }

            // The first alarm fires at the current time, then repeats every interval times 1000
            // milliseconds, e.g. 1800000 for 30 minutes.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval * 1000, pendingIntent);
        }

        APP.getInstance().getEditor().putInt(PrefKey.NotificationRowSelected.description, which).commit();
        dialog.dismiss();
    }
}
