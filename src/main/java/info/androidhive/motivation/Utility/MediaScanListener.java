/*
 * Completion callback for the media scan in saveQuoteImage; it does nothing with the scanned path
 * or URI.
 */
package info.androidhive.motivation.Utility;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
