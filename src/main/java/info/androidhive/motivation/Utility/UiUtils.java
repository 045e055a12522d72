/*
 * Static helpers behind the quote screens: they capture the visible quote page as a bitmap to save
 * as an image file or set as wallpaper, convert bitmaps to and from Base64 strings, open the store
 * page, post the quote notification, and build the settings dialogs. The text settings dialog
 * wires its buttons to listener classes that open the colour, size and font dialogs. Those
 * listeners write to preferences through APP and then refresh the pager adapter or list fragment
 * passed down the chain. The colour dialog is kept in a static field so its listener can close it.
 */
package info.androidhive.motivation.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.smile.motivation.R;

import info.androidhive.motivation.Helper.ColorPickerDialog;
import info.androidhive.motivation.Actvities.HomeActivity;
import info.androidhive.motivation.adapters.ImageAdapter;
import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UiUtils {

    /**
     * Set by showColorDialog and read by ColorPickListener to dismiss the picker; each call
     * replaces the previous dialog.
     */
    static ColorPickerDialog colorDialog;


    public static Bitmap decodeBase64Bitmap(String encodedImage) {
        // Base64.DEFAULT is the same flag encodeBitmap uses, so the two round-trip.
        byte[] decodedByte = Base64.decode(encodedImage, Base64.DEFAULT);
        // Returns whatever BitmapFactory produces from the bytes, which is null when they are not
        // a decodable image.
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }


    /**
     * Builds the path for a new image in a Motivational_Images folder, creating the folder if
     * needed, and returns null only when the folder cannot be made; the file itself is not created
     * here.
     */
    private static File createImageFile() {
        File storageDir;

        // When external storage is mounted the folder goes at its root; otherwise it goes under
        // the public Pictures directory.
        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            storageDir = new File(Environment.getExternalStorageDirectory() + "/Motivational_Images");

        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Motivational_Images");

        }


        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }


        // The name has minute precision, "MI_" plus day, month, year, an underscore, hour and
        // minute, so two saves within one minute get the same path and the later one overwrites
        // the earlier.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm")
                .format(new Date());
        String imageFileName = "MI_" + timeStamp + ".jpg";
        File file = new File(storageDir.getPath() + File.separator
                + imageFileName);
        return file;
    }


    /**
     * Renders the visible page through its drawing cache and writes it out. It returns the file,
     * or null if it could not be created or written.
     */
    public static File saveQuoteImage(Activity context, QuotePagerAdapter pagerAdapter, boolean multiMessage) {

        View layout = pagerAdapter.getCurrentView();
        // The page view's drawing cache supplies the bitmap, so what is saved is the page as it is
        // currently drawn.
        layout.setDrawingCacheEnabled(true);

        Bitmap bitmap = layout.getDrawingCache();
        File savedFile = createImageFile();

        // A null path skips both the write and the refresh, and null is returned.
        if (savedFile != null) {

            FileOutputStream fileOutputStream;

            try {
                fileOutputStream = new FileOutputStream(savedFile);


                String message = savedFile.toString();
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.close();


                // Scanning the new file lets the media store and gallery apps find it; the
                // callback does nothing.
                MediaScannerConnection.scanFile(context, new String[]{savedFile.toString()}, null, new MediaScanListener());
                if (multiMessage) {
                    Toast.makeText(context, "Quota Image successfully saved at " + message, Toast.LENGTH_LONG).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Any failure while opening, writing or closing sets the result to null, so
                // callers see the save as failed.
                savedFile = null;
            } catch (Exception e) {
                e.printStackTrace();
                savedFile = null;
            }


            // Runs after every write attempt once a path exists, whether the write succeeded or
            // not.
            pagerAdapter.refreshCurrent();

        }


        return savedFile;

    }

    /**
     * Base64.DEFAULT inserts line breaks; decodeBase64Bitmap accepts these. The whole string is
     * also written to the debug log.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        String encodedImage;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is ignored for PNG; the bitmap is stored losslessly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] byte_arr = bos.toByteArray();
        encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
        Log.d("Image Log:", encodedImage);
        return encodedImage;
    }


    /**
     * Captures the visible page, scales it to the screen's pixel size, sets it as the device
     * wallpaper, and shows a toast on success.
     */
    public static void setWallpaper(Activity context, QuotePagerAdapter pagerAdapter) {

        DisplayMetrics mat = new DisplayMetrics();
        // Width and height come from the default display, e.g. 1080 by 1920 on such a screen, and
        // the capture is stretched to exactly that size whatever its own aspect ratio.
        context.getWindowManager().getDefaultDisplay().getMetrics(mat);
        int height = mat.heightPixels;
        int width = mat.widthPixels;

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {

            View layout = pagerAdapter.getCurrentView();
            layout.setDrawingCacheEnabled(true);

            Bitmap bitmap = layout.getDrawingCache();
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            // Offset steps of 1 and desired dimensions equal to the screen hint that the wallpaper
            // is meant to fill exactly one screen.
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(width, height);

            wallpaperManager.setBitmap(bitmap);
            pagerAdapter.refreshCurrent();

            Toast.makeText(context, "Wallpaper successfully set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Only an IOException is caught here; the toast is skipped and the stack trace is
            // printed.
            e.printStackTrace();
        }

    }

    /**
     * Opens this app's store page, first through the market scheme and then through the web URL
     * using the same intent, and shows a toast only when neither has a handler.
     */
    public static void openMarket(Context context) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        if (!tryStartActivity(marketIntent, context)) {
            // Market (Google play) app seems not installed, let's try to open a webbrowser
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            if (!tryStartActivity(marketIntent, context)) {
                // Well if this also fails, we have run out of options, inform the user.
                Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the text settings panel with colour, size, style, background and done buttons; each
     * style button gets its own listener carrying the same pager adapter and list fragment, so
     * whatever changes is redrawn live.
     */
    public static void showTextSettings(final Context context, final QuotePagerAdapter pagerAdapter, final QuoteListFragment textRefresher) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back presses and outside touches do not close it, so the done button is the only way
        // out.
        builder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_setting_view, null);
        Button color = (Button) view.findViewById(R.id.fontcolor);
        Button size = (Button) view.findViewById(R.id.fontsize);
        Button style = (Button) view.findViewById(R.id.fontstyle);
        final Button done = (Button) view.findViewById(R.id.done);
        Button background = (Button) view.findViewById(R.id.background);

        builder.setView(view);

        final AlertDialog dialog = builder.create();

        color.setOnClickListener(new FontColorButtonListener(context, pagerAdapter, textRefresher));
        size.setOnClickListener(new FontSizeButtonListener(context, pagerAdapter, textRefresher));
        style.setOnClickListener(new FontStyleButtonListener(context, pagerAdapter, textRefresher));
        background.setOnClickListener(new BackgroundButtonListener(context, pagerAdapter, textRefresher));
        done.setOnClickListener(new DismissDialogListener(dialog));

        // Window feature requests must come before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // Pins the dialog to the bottom centre, 10 pixels above the bottom edge.
        wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wmlp.x = 0;   //x position
        wmlp.y = 10;   //y position
        dialog.show();

    }

    /**
     * Posts the quote as an expandable notification that opens HomeActivity in a fresh task, with
     * the selected row in the "notification" extra.
     */
    public static void showNotification(Context context, CharSequence quote, int selectedRow) {
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.putExtra("notification", selectedRow);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with the update flag makes repeat calls reuse one PendingIntent carrying
        // the newest extras.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("My Motivation Quota")
                .setContentText("Make things happen")
                .setContentIntent(intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(quote));

        // Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setAutoCancel(true);

        // The fixed id 10 means each new quote replaces the previous notification instead of
        // adding another.
        notificationManager.notify(10, notificationBuilder.build());
    }

    /**
     * Lists the intervals from the notify_interval array with the saved row preselected, or row 0
     * when none is stored; NotificationIntervalListener handles the pick using the given quote
     * texts and start index.
     */
    public static void showIntervalDialog(Context context, ArrayList quoteTexts, int startIndex) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Set Notification Interval");

        ArrayAdapter<String> intervalAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_checked, android.R.id.text1, context.getResources().getStringArray(R.array.notify_interval));

        int selectedRow = APP.getInstance().getPreferences().getInt(PrefKey.NotificationRowSelected.description, 0);
        builder.setSingleChoiceItems(context.getResources().getStringArray(R.array.notify_interval), selectedRow, new NotificationIntervalListener(context, quoteTexts, startIndex));
        builder.show();
    }

    /**
     * Returns false only when no activity can handle the intent; any other exception from
     * startActivity passes to the caller.
     */
    private static boolean tryStartActivity(Intent marketIntent, Context context) {
        boolean result = true;
        try {
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * Shows a grid of every image asset under images whose name contains "wall", all decoded into
     * memory before the dialog appears.
     */
    public static void showBackgroundPicker(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.background_image);
        dialog.setTitle(context.getText(R.string.select_backgroundimage));

        GridView gridView = (GridView) dialog.findViewById(R.id.gridview);
        List<Bitmap> list = new ArrayList<Bitmap>();

        AssetManager assetManager = context.getAssets();
        try {
            String[] namelist = assetManager.list("images");
            for (int i = 0; i < namelist.length; i++) {
                String path = namelist[i];

                if (path.contains("wall")) {
                    InputStream inputStream = assetManager.open("images/" + path);
                    Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    list.add(bmp);
                }
            }
        } catch (IOException e) {
            // An I/O error stops the scan, and the grid shows whatever was decoded before it.
            e.printStackTrace();
        }

        // The same list, in asset listing order, goes to both the adapter and the click listener,
        // so grid positions and click positions match.
        gridView.setOnItemClickListener(new WallpaperItemClickListener(context, list, dialog));
        gridView.setAdapter(new ImageAdapter(list, context));
        dialog.show();
    }


    /**
     * Shows a slider preset to the stored font size, or 30 when none is stored;
     * FontSizeSeekListener saves each move, and Ok only closes the dialog.
     */
    protected static void showSizeDialog(final Context context, final QuotePagerAdapter pagerAdapter, final QuoteListFragment textRefresher) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.seek_layout, null);
        builder.setView(dialogView);
        builder.setPositiveButton("Ok", new OkClickListener());
        SeekBar seekbar = (SeekBar) dialogView.findViewById(R.id.seekbar);


        seekbar.setProgress(APP.getInstance().getPreferences().getInt(PrefKey.FONT_SIZE.description, 30));

        seekbar.setOnSeekBarChangeListener(new FontSizeSeekListener(pagerAdapter, textRefresher));

        builder.show();
    }

    /**
     * Opens the colour picker starting at white rather than the stored colour, and keeps it in
     * colorDialog so ColorPickListener can dismiss it.
     */
    static void showColorDialog(final Context context, final QuotePagerAdapter pagerAdapter, final QuoteListFragment textRefresher) {

        colorDialog = new ColorPickerDialog(context, Color.WHITE, new ColorPickListener(pagerAdapter, textRefresher));
        colorDialog.show();
    }

    /**
     * Lists every file under the fonts assets folder with the stored index preselected, or index 3
     * when none is stored; FontChoiceListener saves the pick.
     */
    static void showFontPicker(final Context context, final QuotePagerAdapter pagerAdapter, final QuoteListFragment textRefresher) {

        try {
            String[] fontList = context.getAssets().list("fonts");
            List<Typeface> typeface = new ArrayList<Typeface>();

            for (int i = 0; i < fontList.length; i++) {

                typeface.add(i, Typeface.createFromAsset(context.getAssets(), "fonts/" + fontList[i]));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setSingleChoiceItems(fontList, APP.getInstance().getPreferences().getInt(PrefKey.FONT_STYLE_INDEX.description, 3), new FontChoiceListener(fontList, pagerAdapter, textRefresher));

            builder.show();
        } catch (IOException e) {
            // If listing the assets fails with an IOException, no dialog is shown and the error is
            // only printed.
            e.printStackTrace();
        }
    }
}
