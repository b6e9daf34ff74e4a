/*
 * Runs the app as one test: it resolves the launch intent through the package manager, loads the
 * named class and brings it through setup. It then waits for the preview to fill and prints the
 * started class, the gallery size and selection, and the preview size.
 */
package com.norridex.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): Robolectric as the Android host. Resolves the launcher activity the
 * way Android does, takes it through its lifecycle and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Gallery gallery = screen.findViewById(R.id.perfect);
        ImageView preview = screen.findViewById(R.id.stays);
        // The preview fills from a background decode, so the loop sleeps 20 ms and runs the looper
        // up to 100 times, about two seconds, and stops once a drawable appears.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Started " + launch.getComponent().getClassName());
        System.out.println("Gallery: " + gallery.getCount() + " wallpapers, selected " + gallery.getSelectedItemPosition());
        // Prints the bitmap's width and height when the preview holds a BitmapDrawable, and
        // "empty" otherwise.
        System.out.println("Preview: " + (preview.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() + "x"
                + ((BitmapDrawable) preview.getDrawable()).getBitmap().getHeight() + " image" : "empty"));
    }
}
