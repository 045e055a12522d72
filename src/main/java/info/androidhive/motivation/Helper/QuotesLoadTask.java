package info.androidhive.motivation.Helper;

import android.content.Context;
import android.os.AsyncTask;

import info.androidhive.motivation.database.QuotesDatabaseHelper;
import info.androidhive.motivation.listeners.OnQuotesListener;

import java.util.List;

/**
 * Reads one table of the quotes database off the main thread and hands the list to the
 * activity, which is both the Context and the OnQuotesListener.
 */
public class QuotesLoadTask extends AsyncTask<Void, Void, List> {
	final Context context;
	final String table;
	final boolean getAll;

	public QuotesLoadTask(Context context, String table, boolean getAll) {
		this.context = context;
		this.table = table;
		this.getAll = getAll;
	}

	@Override
	protected List doInBackground(Void... params) {
		// Runs on a worker thread, so it must not touch views.
		return new QuotesDatabaseHelper(context).getQuotes(table, getAll);
	}

	/**
	 * Runs on the main thread; the cast throws ClassCastException if the context is not an
	 * OnQuotesListener.
	 */
	@Override
	protected void onPostExecute(List quotes) {
		((OnQuotesListener) context).onQuotesLoaded(quotes);
	}
}
