/*
 * Closes the given dialog on a click; showTextSettings wires it to the done button of its
 * non-cancelable dialog.
 */
package info.androidhive.motivation.Utility;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
