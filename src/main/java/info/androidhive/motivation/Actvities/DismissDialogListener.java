/*
 * Closes the dialog it is attached to and does nothing else; HomeActivity uses it for the No
 * button of its exit prompt.
 */
package info.androidhive.motivation.Actvities;

import android.content.DialogInterface;

// Separate class for dismiss dialog
class DismissDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	DismissDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
