/*
 * Checks the more-apps screen: its texts come from preferences the main screen writes on start,
 * its two links open a web page and a store app, and its menu shares the store link. Both close
 * controls finish it, and its own launch ad is shown and counted.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsTest extends Host {
    private seen open() {
        return Robolectric.buildActivity(seen.class).setup().get();
    }

    private String text(seen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppsAndOpensTheStoreOrTheWebLink() {
        // The main screen is started first in each test so the preferences this screen reads are
        // in place.
        start();
        seen screen = open();
        assertEquals(prefs().getString("dicke", null), text(screen, R.id.thornton));
        assertEquals(prefs().getString("send", null), text(screen, R.id.eggs));
        assertEquals(prefs().getString("stone", null), text(screen, R.id.traveled));

        screen.findViewById(R.id.goodwin).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The web link is the "handicap" preference followed by "meats".
        assertEquals(prefs().getString("handicap", null) + prefs().getString("meats", null), web.getDataString());

        String store = prefs().getString("shakib", null);
        Uri link = Uri.parse(prefs().getString("revocation", null) + prefs().getString("ohas", null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "Store";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = store;
        // Registering a resolver entry for the link, with the package from "shakib", lets the app
        // find the store app and name its package in the intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), info);
        screen.findViewById(R.id.cutter).performClick();
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, market.getComponent().getPackageName());
        // The intent keeps the link as its data while naming the store package.
        assertEquals(link, market.getData());
    }

    @Test
    public void shareItemSendsTheStoreLinkAsText() {
        start();
        seen screen = open();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the "handicap" preference followed by this app's package name.
        assertEquals(prefs().getString("handicap", null) + "com.norridex.wallpaperhd", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeButtonAndExitsCloseTheScreen() {
        start();
        seen screen = open();
        screen.findViewById(R.id.shantimay).performClick();
        assertTrue(screen.isFinishing());
        seen other = open();
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void opensWithNoCachedConfigAndShowsNoAd() {
        start();
        // Removing the cached "eleven" config checks that the screen still fills its texts and
        // shows no ad.
        prefs().edit().remove("eleven").commit();
        seen screen = open();
        assertEquals(prefs().getString("dicke", null), text(screen, R.id.thornton));
        assertEquals(null, InterstitialAd.lastShown);
    }

    @Test
    public void openingShowsTheMoreAppsLaunchAd() {
        // The ad is set only in lived41, so starting the main screen shows nothing and opening
        // this screen shows "more-unit".
        publish(5, config("release", "", "", "admob,more-unit,5,5,0,1,101,0"));
        start();
        assertEquals(null, InterstitialAd.lastShown);
        seen screen = open();
        assertEquals("more-unit", InterstitialAd.lastShown);
        // The impression is counted under the "corner" placement name.
        assertEquals(1, Ads.impressionsToday(screen, prefs().getString("corner", null)));
    }
}
