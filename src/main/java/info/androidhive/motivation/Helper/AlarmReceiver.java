package info.androidhive.motivation.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import info.androidhive.motivation.Utility.UiUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows one of the latest 15 collected quotes. They stand at the end of the "quota" list and came
 * from the loaded quotes at "start_index" on, so the tap can open the same quote.
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ArrayList<CharSequence> quotes = intent.getCharSequenceArrayListExtra("quota");
		int startIndex = intent.getIntExtra("start_index", -1);
		// Fewer than 15 quotes or no start index leaves nothing to pick, since the offset below
		// reaches 15 back from the end.
		if (quotes == null || quotes.size() < 15 || startIndex < 0) {
			return;
		}
		int offset = new Random().nextInt(15);
		// With 20 quotes and offset 3 this shows quotes[8] and opens row startIndex + 3.
		UiUtils.showNotification(context, quotes.get(quotes.size() - 15 + offset), startIndex + offset);
	}
}
