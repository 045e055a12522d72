/*
 * Handles a tap in the background picker: it sets the chosen bitmap as the background of the
 * activity's frame_container view and saves the bitmap to preferences as a Base64 string.
 */
package info.androidhive.motivation.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.smile.motivation.R;

import java.util.List;

final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;
    /**
     * This must be the same list the grid adapter shows, so that a position picks the image that
     * was tapped.
     */
    final List list;
    final Dialog dialog;

    WallpaperItemClickListener(Context context, List list, Dialog dialog) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;

    }

    /**
     * The context is cast to Activity, so the picker must be opened from an Activity whose layout
     * contains frame_container.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        ((Activity) context).findViewById(R.id.frame_container).setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) list.get(position)));
        // The image is stored under the literal key "wallpaper", not through PrefKey.
        APP.getInstance().getEditor().putString("wallpaper", UiUtils.encodeBitmap((Bitmap) list.get(position))).commit();
        dialog.dismiss();

    }
}
