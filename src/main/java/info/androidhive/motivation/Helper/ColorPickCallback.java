package info.androidhive.motivation.Helper;

/**
 * Receives the colour picked in a ColorPickerDialog.
 */
public interface ColorPickCallback {
	/**
	 * Called on every tap; the dialog stays open unless this dismisses it.
	 */
	void onColorPicked(int color);
}
