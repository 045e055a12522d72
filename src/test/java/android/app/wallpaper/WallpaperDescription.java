package android.app.wallpaper;

/**
 * For the test host only: Robolectric 4.18.1's wallpaper shadow names this Android 16 class in its
 * methods, and the SDK 35 it runs on lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
