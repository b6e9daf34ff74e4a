/*
 * Checks the ad rules against published configs: launch interstitials for each ad library, empty
 * or malformed unit ids, the daily caps, the shouldShow sequence, the in-app ad after the delay
 * screen, its reload on resume and release on destroy, and the debug switch. Configs are published
 * as version 5 before start, so the app downloads and applies them on launch, and counts are read
 * back through Ads and the preferences.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class AdsTest extends Host {
    /**
     * Fields in order: network, unit id, impression limit 5, click limit 5, cold start 0, everyNth
     * 1, daily cap 101, and a 3000 ms delay that becomes the delay screen's "minolta" extra.
     */
    private static final String INAPP = "admob,inapp-unit,5,5,0,1,101,3000";

    private yadukumara startWith(String lived21, String lived22) {
        publish(5, config("release", lived21, lived22, ""));
        return start().get();
    }

    /**
     * The key is the kind, then today() in eight digits, then the placement name.
     */
    private void count(String kind, String placement, long value) {
        prefs().edit().putLong(kind + today() + placement, value).commit();
    }

    @Test
    public void admobLaunchAdIsShownAndCounted() {
        yadukumara main = startWith("admob,launch-unit,5,5,0,1,101,0", "");
        assertEquals("launch-unit", InterstitialAd.lastShown);
        assertEquals(1, Ads.impressionsToday(main, prefs().getString("copyrights", null)));
        assertEquals(1, Ads.impressionsToday(main, prefs().getString("pitt", null)));
        assertEquals(prefs().getString("claiming", null), prefs().getString("enquiry", null));
    }

    @Test
    public void facebookLaunchAdIsShown() {
        startWith("facebook,fb-launch,5,5,0,1,101,0", "");
        assertEquals("fb-launch", com.facebook.ads.InterstitialAd.lastShown);
    }

    @Test
    public void unityLaunchAdIsShownAndItsFinishCounted() {
        yadukumara main = startWith("unity,game1#launch-placement,5,5,0,1,101,0", "");
        assertEquals("launch-placement", UnityAds.lastShown);
        // For unity the text after '#' is the placement shown, and its finish is counted through
        // clicksToday rather than impressionsToday.
        assertEquals(1, Ads.clicksToday(main, prefs().getString("copyrights", null)));
    }

    @Test
    public void emptyOrMalformedUnitIdsShowNothing() {
        yadukumara main = startWith("admob,,5,5,0,1,101,0", "");
        assertNull(InterstitialAd.lastShown);
        assertEquals(0, Ads.impressionsToday(main, prefs().getString("copyrights", null)));
        // A unity unit id without '#' has no placement part, so nothing is shown.
        startWith("unity,game-without-placement,5,5,0,1,101,0", "");
        assertNull(UnityAds.lastShown);
    }

    @Test
    public void dailyImpressionAndClickCapsStopTheLaunchAd() {
        // Started once first so the app writes its preference names, including the launch
        // placement read next.
        start();
        String launch = prefs().getString("copyrights", null);
        // With either counter at the limit of 5 the ad is blocked; lowering the second to 4 lets
        // the next start show it.
        count("nassau", launch, 5);
        startWith("admob,launch-unit,5,5,0,1,101,0", "");
        assertNull(InterstitialAd.lastShown);
        count("nassau", launch, 0);
        count("careful", launch, 5);
        // The config that startWith published is still in the database, so a plain start() reuses
        // it.
        start();
        assertNull(InterstitialAd.lastShown);
        count("careful", launch, 4);
        start();
        assertEquals("launch-unit", InterstitialAd.lastShown);
    }

    @Test
    public void tajCountsColdStartEveryNthAndTheDailyDraw() {
        yadukumara main = start().get();
        // With cold start 2 and everyNth 2, the first two calls return false and then every second
        // call returns true: calls 3 and 5.
        boolean[] expected = {false, false, true, false, true, false};
        for (boolean shows : expected) {
            assertEquals(shows, Ads.shouldShow(main, "rule", 2L, 2L, 50L));
        }
        // Storing 50, the cap, under "caldwell" plus the placement name makes the next call return
        // false.
        prefs().edit().putLong("caldwellrule", 50).commit();
        assertFalse(Ads.shouldShow(main, "rule", 2L, 2L, 50L));
    }

    @Test
    public void scrollingShowsThePreloadedAdAfterTheDelayScreen() {
        yadukumara main = startWith("", INAPP);
        assertNull(InterstitialAd.lastShown);
        Gallery gallery = main.findViewById(R.id.perfect);
        ShadowActivity.IntentForResult delay = null;
        // getView over positions 0 to 2 in turn stands in for scrolling; up to ten views are
        // fetched until the app starts the delay screen for a result.
        for (int i = 0; i < 10 && delay == null; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
            delay = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull(delay);
        assertEquals(jagad.class.getName(), delay.intent.getComponent().getClassName());
        assertEquals(3000, delay.intent.getLongExtra("minolta", 0));
        // The impression is already counted when the delay screen starts, before the ad itself
        // appears.
        assertEquals(1, Ads.impressionsToday(main, prefs().getString("vince", null)));

        // A cancelled result shows nothing; only RESULT_OK from the delay screen shows the
        // preloaded ad.
        shadowOf(main).receiveResult(delay.intent, Activity.RESULT_CANCELED, null);
        assertNull(InterstitialAd.lastShown);
        shadowOf(main).receiveResult(delay.intent, Activity.RESULT_OK, null);
        assertEquals("inapp-unit", InterstitialAd.lastShown);
    }

    @Test
    public void resumeRequestsTheInAppAdAgainAndDestroyReleasesIt() {
        publish(5, config("release", "", INAPP, ""));
        ActivityController<yadukumara> controller = start();
        // Cleared so that only the resume path can bring the interstitial back; idle() lets its
        // load complete.
        Ads.admobInAppInterstitial = null;
        controller.pause().resume();
        idle();
        assertTrue(Ads.admobInAppInterstitial.isLoaded());
        controller.pause().stop().destroy();
        assertNull(Ads.admobInAppInterstitial);
    }

    @Test
    public void debugConfigTurnsSharpOnAndShowsNoAds() {
        start();
        // Using the "periods" preference value as increased marks the config as debug, and the
        // second start applies it.
        publish(5, config(prefs().getString("periods", null), "admob,launch-unit,5,5,0,1,101,0", INAPP, ""));
        start();
        assertTrue(prefs().getBoolean("sharp", false));
        assertNull(InterstitialAd.lastShown);
        assertNull(Ads.admobInAppInterstitial);
    }

    @Test
    public void delayScreenReturnsOkAfterTheDelayOrCancelledOnBack() {
        jagad screen = Robolectric.buildActivity(jagad.class, new android.content.Intent(app, jagad.class)
                .putExtra("minolta", 2000L).putExtra("dhanvant", "Wait")).setup().get();
        assertEquals("Wait", ((android.widget.TextView) screen.findViewById(R.id.dhanvant)).getText().toString());
        // After 1000 of the 2000 ms the screen is still open; after 1500 more, 2500 in all, the
        // posted runnable has finished it with RESULT_OK.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        jagad left = Robolectric.buildActivity(jagad.class, new android.content.Intent(app, jagad.class)
                .putExtra("minolta", 2000L)).setup().get();
        // On recent Android versions Back may move a task-root activity to the back instead of
        // finishing it, so the screen is marked non-root to reach the finish path.
        shadowOf(left).setIsTaskRoot(false);
        left.onBackPressed();
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }
}
