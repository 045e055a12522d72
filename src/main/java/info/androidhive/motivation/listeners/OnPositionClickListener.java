package info.androidhive.motivation.listeners;

/**
 * Click Listener for the quotes ListView, to get the clicked position
 * 
 * 
 */
public interface OnPositionClickListener {

	/**
	 * Called with the position of the clicked list item
	 * 
	 * @param clickPosition
	 *            int the Number of the clicked position
	 * 
	 */
	void onPositionClick(int clickPosition);

}
