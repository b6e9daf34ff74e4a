/*
 * Base for the tests: before each one it clears the config node in the database and the static
 * last-shown ad fields. It then offers helpers to start the launcher activity, read the "aston"
 * preferences, run the main looper, build and publish a config node, and form the eight-digit date
 * used in counter keys.
 */
package com.norridex.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does and seeds its remote config through the database's own API. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    static final String NODE = "config/wallpaperhd";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clean() {
        // Without this, a node published by an earlier test would be downloaded on the next start.
        FirebaseDatabase.getInstance().getReference(NODE).setValue(null);
        // Tests read null here as no ad shown in this test, so each field starts cleared.
        InterstitialAd.lastShown = null;
        com.facebook.ads.InterstitialAd.lastShown = null;
        UnityAds.lastShown = null;
        Ads.admobInAppInterstitial = null;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("aston", 0);
    }

    ActivityController<yadukumara> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() carries the activity through create, start and resume before the controller is
        // returned.
        return Robolectric.buildActivity(yadukumara.class, launch).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A config that lets every launch show ads, with the given lived21, lived22 and lived41. */
    static AppConfig config(String increased, String lived21, String lived22, String lived41) {
        AppConfig config = new AppConfig();
        // Only mohal and the four given fields are set; the rest stay null or zero.
        config.mohal = 100;
        config.increased = increased;
        config.lived21 = lived21;
        config.lived22 = lived22;
        config.lived41 = lived41;
        return config;
    }

    static void publish(long version, AppConfig config) {
        ConfigNode node = new ConfigNode();
        node.radhavallabh = version;
        node.deaths = config;
        // The version goes under radhavallabh and the config under deaths, the shape read back as
        // ConfigNode.
        FirebaseDatabase.getInstance().getReference(NODE).setValue(node);
    }

    static String today() {
        // java.sql.Date prints yyyy-MM-dd in the local time zone, and removing the dashes leaves
        // eight digits.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }
}
