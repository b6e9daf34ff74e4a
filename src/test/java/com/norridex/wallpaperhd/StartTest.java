/*
 * Launches the activity through the test host, then checks the preferences its start wrote, the
 * AppConfig cached there as Gson JSON, and a gallery holding three items.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;

public class StartTest extends Host {
    @Test
    public void startUnpacksConfigCachesDefaultAndFillsGallery() {
        yadukumara main = start().get();
        SharedPreferences prefs = prefs();

        // Each default passed in these reads differs from the expected value, so an assertion
        // fails if start never wrote that key.
        assertEquals("drawable", prefs.getString("crystals", null));
        assertEquals(1, prefs.getLong("cosmetics", -1));
        assertEquals(0, prefs.getLong("william", -1));
        assertFalse(prefs.getBoolean("sharp", true));
        assertEquals(100, prefs.getLong("kalyan", 0));
        AppConfig cached = new Gson().fromJson(prefs.getString("eleven", ""), AppConfig.class);
        assertEquals("", cached.lived21);
        assertEquals(3, ((Gallery) main.findViewById(R.id.perfect)).getCount());
    }
}
