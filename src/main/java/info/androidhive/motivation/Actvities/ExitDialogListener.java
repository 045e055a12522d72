/*
 * Finishes the stored HomeActivity when its dialog button is pressed; HomeActivity attaches it to
 * the Yes button of the exit prompt.
 */
package info.androidhive.motivation.Actvities;

import android.content.DialogInterface;

// Separate class for dialog listener
class ExitDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	ExitDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
