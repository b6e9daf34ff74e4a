package android.app.wallpaper;

/**
 * Host shim: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its signatures, and
 * SDK 35's android-all lacks it. Nothing calls it.
 */
public final class WallpaperDescription {
}
