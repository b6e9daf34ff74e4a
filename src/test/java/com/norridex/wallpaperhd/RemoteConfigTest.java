/*
 * Checks how the main screen syncs the remote config. With no node it uploads its default as
 * version 100, and a different published version is downloaded into the "eleven" cache and
 * "kalyan". Version 100, version 999 and no network all leave the cache as it is.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class RemoteConfigTest extends Host {
    private ConfigNode remote;

    private ConfigNode readRemote() {
        // A single-value listener reads the node once, and idle() runs its callback on the main
        // looper before remote is returned.
        FirebaseDatabase.getInstance().getReference(NODE).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                remote = snapshot.getValue(ConfigNode.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return remote;
    }

    private String cachedIncreased() {
        // The cache is parsed back with Gson, and only increased is compared.
        return new Gson().fromJson(prefs().getString("eleven", ""), AppConfig.class).increased;
    }

    @Test
    public void noNodeUploadsTheDefault() {
        start();
        ConfigNode uploaded = readRemote();
        assertEquals(100, uploaded.radhavallabh);
        assertEquals(prefs().getString("outpatient", null), uploaded.deaths.increased);
    }

    @Test
    public void newerVersionIsDownloadedCachedAndApplied() {
        // Version 7 differs from the cached 100, so it replaces the default even though it is
        // lower.
        publish(7, config("remote", "", "", ""));
        start();
        assertEquals(7, prefs().getLong("kalyan", 0));
        assertEquals("remote", cachedIncreased());
    }

    @Test
    public void sameVersionOr999KeepsTheCache() {
        // Equal to the default version, so the cached "release" stays.
        publish(100, config("remote", "", "", ""));
        start();
        assertEquals("release", cachedIncreased());
        // 999 is not applied: both the version and the cache stay as they were.
        publish(999, config("remote", "", "", ""));
        start();
        assertEquals(100, prefs().getLong("kalyan", 0));
        assertEquals("release", cachedIncreased());
    }

    @Test
    public void offlineUsesTheCache() {
        // With no active network, the published version 7 is not applied.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        publish(7, config("remote", "", "", ""));
        start();
        assertEquals(100, prefs().getLong("kalyan", 0));
        assertEquals("release", cachedIncreased());
    }
}
