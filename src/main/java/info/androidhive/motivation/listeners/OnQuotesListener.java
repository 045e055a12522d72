package info.androidhive.motivation.listeners;

import java.util.List;

/**
 * Listener to notify that the Quotes are Loaded and to pass the data to the
 * listening Activity
 * 
 * 
 */
public interface OnQuotesListener {

	/**
	 * Listener to notify that the Quotes are Loaded and to pass the data to
	 * the listening Activity
	 * 
	 * @param quotes
	 *            the List containing all the Quotes with author
	 * 
	 */
	void onQuotesLoaded(List quotes);

}
