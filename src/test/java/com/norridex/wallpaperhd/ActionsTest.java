/*
 * Drives the three image actions on the main screen end to end: set as wallpaper, save to
 * Downloads and share, each on a chosen gallery position. Save and share first hit the storage
 * permission request, which clickAndGrant answers. Each successful action is checked through the
 * preference counters it bumps and the result screen it opens, and a failed copy must leave both
 * untouched.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class ActionsTest extends Host {
    private yadukumara main;

    /**
     * Selection only takes effect once the main looper runs, so idle() follows setSelection; the
     * checks below show position 0 is sunrise, 1 forest and 2 ocean.
     */
    private void startAt(int position) {
        main = start().get();
        ((Gallery) main.findViewById(R.id.perfect)).setSelection(position);
        idle();
    }

    private String resultScreenText() {
        // getNextStartedActivity takes the intent off the queue, so the result screen must be the
        // first start still pending after the action.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(antiques.class.getName(), next.getComponent().getClassName());
        // The result screen is built from the very intent the main screen sent, so any extras it
        // carries reach it.
        antiques result = Robolectric.buildActivity(antiques.class, next).setup().get();
        result.findViewById(R.id.more).performClick();
        assertEquals(seen.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        return ((TextView) result.findViewById(R.id.cake)).getText().toString();
    }

    /** Denied at first: the app asks, and the grant resumes the action. */
    private void clickAndGrant(int button) {
        main.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Consuming the permission prompt's intent here lets resultScreenText later see the result
        // screen instead of the prompt.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The grant is delivered by hand, with GRANTED in each of three slots, and resumes the
        // pending action inside this call.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void setWallpaperSetsTheSelectedImageAndOpensTheResult() {
        startAt(1);
        main.findViewById(R.id.mohin).performClick();

        ParcelFileDescriptor file = WallpaperManager.getInstance(app).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        Bitmap wallpaper = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        Bitmap forest = BitmapFactory.decodeResource(main.getResources(), R.drawable.forest);
        assertEquals(forest.getPixel(120, 200), wallpaper.getPixel(120, 200));
        // Both counters start at zero in fresh preferences, so 1 means exactly one wallpaper set
        // was recorded.
        assertEquals(1, prefs().getLong("william", 0));
        assertEquals(1, prefs().getLong("fleming", 0));
        assertEquals(prefs().getString("aakar", null), resultScreenText());
    }

    @Test
    public void saveAsksForPermissionThenCopiesIntoDownloadsAndRegistersIt() throws Exception {
        startAt(2);
        clickAndGrant(R.id.isabella);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpaperHD_ocean.png");
        try (InputStream original = main.getResources().openRawResource(R.drawable.ocean)) {
            // Byte equality with the raw resource shows the file is copied as is, not decoded and
            // re-encoded.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The first insert on the content resolver is the MediaStore row that registers the saved
        // file.
        ContentValues row = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/*", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(1, prefs().getLong("inquiries", 0));
        // The result text is the "stark" preference followed by the saved file name, here
        // "WallpaperHD_ocean.png".
        assertEquals(prefs().getString("stark", null) + "WallpaperHD_ocean.png", resultScreenText());
    }

    @Test
    public void aFailedCopyRecordsNoSaveAndOpensNoResult() {
        startAt(2);
        File blocked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpaperHD_ocean.png");
        // A directory at the target path makes the copy fail, since no file can be opened for
        // writing there.
        blocked.mkdirs();
        clickAndGrant(R.id.isabella);

        assertEquals(0, prefs().getLong("inquiries", 0));
        // clickAndGrant already consumed the permission intent, so null here means no result
        // screen was started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareAsksForPermissionThenSendsThePngThroughTheFileProvider() throws Exception {
        startAt(0);
        clickAndGrant(R.id.reversal);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.norridex.wallpaperhd", uri.getAuthority());
        assertEquals("image/png", send.getType());
        // The URI path is "/images/image.png", while the file itself sits in the cache directory
        // under images/image.png.
        assertEquals("/images/image.png", uri.getPath());
        Bitmap image = BitmapFactory.decodeFile(new File(main.getCacheDir(), "images/image.png").getPath());
        assertEquals(BitmapFactory.decodeResource(main.getResources(), R.drawable.sunrise).getPixel(5, 5), image.getPixel(5, 5));
    }
}
