/*
 * Checks that a selection decodes its full image into the preview, and that when a second
 * selection follows before the first decode ends, the preview ends on the second image.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class GalleryTest extends Host {
    @Test
    public void selectingDecodesTheFullImageAndAStaleDecodeIsDropped() throws Exception {
        yadukumara main = start().get();
        Gallery gallery = main.findViewById(R.id.perfect);
        ImageView preview = main.findViewById(R.id.stays);
        gallery.setSelection(1);
        idle();
        // Selecting ocean right after forest leaves the forest decode in flight; the loop runs the
        // looper for up to two seconds of real time.
        gallery.setSelection(2);
        Bitmap ocean = BitmapFactory.decodeResource(main.getResources(), R.drawable.ocean);
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            idle();
        }
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Both pixels must match ocean, so a late forest result must not have replaced it.
        assertEquals(ocean.getPixel(120, 200), shown.getPixel(120, 200));
        assertEquals(ocean.getPixel(5, 5), shown.getPixel(5, 5));
    }
}
