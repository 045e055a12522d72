/*
 * Positive-button handler for the font size dialog that only dismisses it; the size is already
 * saved while the slider moves.
 */
package info.androidhive.motivation.Utility;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
