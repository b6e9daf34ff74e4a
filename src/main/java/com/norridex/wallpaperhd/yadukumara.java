/*
 * Shows a horizontal gallery of bundled images with a full-size preview, and lets the user save
 * the selected image to Downloads, set it as the wallpaper, or share it through a chooser. At
 * creation it decodes a packed raw resource into the "aston" SharedPreferences and reads its
 * settings from there. It then picks an ad config: the cached JSON, a default built from prefs, or
 * a copy fetched from Firebase when the remote version differs. applyConfig and showScrollAd turn
 * that config into Ads calls, and the gallery adapter triggers scroll ads after a set number of
 * item views. prefs, editor and config are fields that many methods share and reassign, so prefs
 * is fetched again after each write batch.
 */
package com.norridex.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class yadukumara extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ImageView preview;
    private Gallery gallery;
    /**
     * Gallery thumbnails. Its size is the adapter's item count.
     */
    private ArrayList<Integer> thumbIds;
    /**
     * Full-size image ids, read by the same gallery position as thumbIds, for preview, wallpaper
     * and share.
     */
    private ArrayList<Integer> imageIds;
    /**
     * The latest decode started by onItemSelected. It is cleared when that task posts its result.
     */
    private DecodeTask decodeTask;
    /**
     * The bitmap now in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap shownBitmap;
    /**
     * Counts adapter getView calls since the last scroll ad and is reset to 0 when one is shown.
     */
    int galleryViews=0;
    String successesPlacement;
    String alabhyaValue;
    String inAppPlacement;
    String sataValue;
    String configRoot;
    String sundaravelValue;
    String nameJoiner;
    String numberFallback;
    String errorSuffix;
    String debugMarker;
    String massacrePlacement;
    String moreAppsPlacement;
    String dataColumnSuffix;
    String resourceType;
    String pathSeparator;
    String emptyString;
    String imageType;
    String shareFolder;
    String wallpaperName;
    String moreAppsEnquiry;
    String prudentPlacement;
    String launchPlacement;
    String mimeTypeColumn;
    String defaultIncreased;
    String fontsPlacement;
    String dateAddedColumn;
    String avoidingEnquiry;
    String saveExtension;
    String chooserTitle;
    String startEnquiry;
    String gapsValue;
    String westernsPlacement;
    String shownEnquiry;
    String delayEnquiry;
    String module;
    String extensionDot;
    String shareExtension;
    /**
     * Boxed so that an absent remote value can stay null before the default version is
     * substituted.
     */
    Long remoteVersion;
    Long cachedVersion;
    long injuryValue;
    long defaultVersion;

    /**
     * Random draw in 1..drawBound made once per creation and tested against config.mohal.
     */
    long launchDraw;
    long resumeCount =0;
    /**
     * Number of scroll ads triggered since onCreate. 0 selects the pakistani threshold in getView,
     * and any higher value selects followed.
     */
    long scrollAdCount =0;

    FirebaseDatabase database;
    DatabaseReference versionRef;

    /**
     * Both prefs and editor are replaced in many places. After each editor.apply the code fetches
     * prefs again before reading.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Parsed from "cutting". It is the upper bound for the random draws and also the PNG quality
     * passed in share.
     */
    int drawBound;
    /**
     * Not assigned in this class, so permission requests use its default value 0.
     */
    int permissionRequestCode;
    /**
     * Set to 1 for save or 2 for share before a permission request, and read in
     * onRequestPermissionsResult to resume that action.
     */
    int pendingAction;

    /**
     * Set true by either Firebase callback in onCreate.
     */
    boolean versionAnswered=false;
    boolean prime;
    boolean overtime;

    AppConfig defaultConfig;
    AppConfig mLocalConfig;
    AppConfig config;
    ConfigNode absorbed;
    ConfigNode remoteNode;
    ConfigNode cachedNode;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        scrollAdCount = 0;
        // prefs must exist before loadPackedConfig, which opens an editor on it and writes every
        // packed key.
        prefs = getSharedPreferences("aston", MODE_PRIVATE);
        editor = prefs.edit();

        loadPackedConfig();

        // emptyString is still null while loadPackedConfig runs. That method only uses it as an
        // initial value that it overwrites.
        emptyString = "";

        // numberFallback is read first because the numeric parses below use it as their default
        // string.
        numberFallback = prefs.getString("biscuits", emptyString);
        gapsValue = prefs.getString("gaps", emptyString);
        avoidingEnquiry = prefs.getString("avoiding", emptyString);
        fontsPlacement = prefs.getString("fonts", emptyString);
        massacrePlacement = prefs.getString("massacre", emptyString);
        startEnquiry = prefs.getString("valencia", emptyString);

        launchPlacement = prefs.getString("copyrights", emptyString);
        inAppPlacement = prefs.getString("vince", emptyString);
        alabhyaValue = prefs.getString("alabhya", emptyString);
        westernsPlacement = prefs.getString("westerns", emptyString);
        successesPlacement = prefs.getString("successes", emptyString);
        moreAppsEnquiry = prefs.getString("dayakar", emptyString);

        moreAppsPlacement = prefs.getString("corner", emptyString);
        prudentPlacement = prefs.getString("prudent", emptyString);
        configRoot = prefs.getString("cumulative", emptyString);
        shownEnquiry = prefs.getString("claiming", emptyString);
        delayEnquiry = prefs.getString("exams", emptyString);

        debugMarker = prefs.getString("periods", emptyString);
        defaultIncreased = prefs.getString("outpatient", emptyString);
        errorSuffix = prefs.getString("meantime", emptyString);
        imageType = prefs.getString("mccain", emptyString);
        shareFolder = prefs.getString("chinnadurai", emptyString);
        extensionDot = prefs.getString("robots", emptyString);

        nameJoiner = prefs.getString("shear", emptyString);
        sundaravelValue = prefs.getString("sundaravel", emptyString);
        pathSeparator = prefs.getString("sensory", emptyString);
        shareExtension = prefs.getString("addressing", emptyString);

        saveExtension = prefs.getString("followup", emptyString);
        dataColumnSuffix = prefs.getString("avalon", emptyString);
        dateAddedColumn = prefs.getString("holidays", emptyString);
        mimeTypeColumn = prefs.getString("cameroon", emptyString);

        sataValue = prefs.getString("sata", emptyString);
        resourceType = prefs.getString("crystals", emptyString);
        chooserTitle = prefs.getString("raspberry", emptyString);

        // These parse stored strings, and an absent "cutting" or "injury" falls back to
        // numberFallback. If the chosen value is empty or not numeric, NumberFormatException ends
        // onCreate.
        defaultVersion = Long.parseLong(prefs.getString("cutting", numberFallback));
        injuryValue = Long.parseLong(prefs.getString("injury", numberFallback));
        drawBound = Integer.parseInt(prefs.getString("cutting", numberFallback));

        galleryViews=0;

        // Ads is initialised here, before applyConfig or the adapter query its counters.
        Ads.init(this);

        Random rand = new Random();
        // drawBound must be positive or nextInt throws. launchDraw lies in 1..drawBound and is
        // compared against the config's mohal in applyConfig.
        launchDraw = rand.nextInt(drawBound)+1;

        // Per-launch bookkeeping: "cosmetics" counts creations in total, while "william",
        // "inquiries" and "souvenir" go back to 0. recordWallpaperSet and recordSave later
        // increment "william" and "inquiries".
        editor = prefs.edit();
        editor.putString("enquiry", startEnquiry);
        editor.putLong("cosmetics", prefs.getLong("cosmetics", 0) + 1);
        editor.putLong("william", 0);
        editor.putLong("inquiries", 0);
        editor.putLong("souvenir", 0);

        // Each placement gets its own draw in 1..drawBound under "caldwell" plus the placement
        // string. If two placement strings are equal, they share one key and the later draw wins.
        editor.putLong("caldwell"+fontsPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+massacrePlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+launchPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+inAppPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+westernsPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+successesPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+moreAppsPlacement, rand.nextInt(drawBound)+1);

        editor.putLong("caldwell"+prudentPlacement, rand.nextInt(drawBound)+1);

        // "manuel" starts true on each creation. applyConfig can turn it off, and every Ads branch
        // requires it.
        editor.putBoolean("manuel", true);
        // "sharp" is reset on each creation and turned back on only by applyConfig. It gates every
        // diagnostic Toast below.
        editor.putBoolean("sharp", false);

        // Copies "hormone" into "dhanvant" as part of this startup batch.
        editor.putString("dhanvant", prefs.getString("hormone", emptyString));

        editor.apply();
        // The batch is applied and prefs fetched again, so the reads below see the values just
        // written.
        prefs = getSharedPreferences("aston", MODE_PRIVATE);

        // The gallery is built before any config decision, so images show whether or not an ad
        // config is ever applied.
        showGallery();

        Gson gson = new Gson();
        // The cache lives in two keys: "eleven" holds the config JSON and "kalyan" its version. If
        // "kalyan" is missing, the version is 0 even when JSON exists, and the default then
        // overwrites the cache.
        String cachedJson = prefs.getString("eleven", "");
        cachedNode = new ConfigNode();
        cachedVersion = 0L;
        if(!cachedJson.equals("")){
            cachedNode.deaths = gson.fromJson(cachedJson, AppConfig.class);
            cachedVersion = prefs.getLong("kalyan", 0);
            cachedNode.radhavallabh = cachedVersion;
        }

        // With no cached version, a default config is built from prefs and stamped with version
        // defaultVersion, so cachedVersion is never 0 past this point.
        if(cachedVersion == 0){
            cacheDefaultConfig();
            cachedVersion = defaultVersion;
        }

        // When offline, the cache is used only if its version is at least defaultVersion.
        if(!isOnline()){
            if(cachedVersion>=defaultVersion){
                applyConfig();
            }
        } else {
            try {
                if (hasPlayServices(this)){
                    // Cleared so that the value tested in the callback comes only from this read.
                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();
                    // Single read of the remote version under the key configRoot + "orphan".
                    versionRef = database.getReference (configRoot + prefs.getString("orphan", emptyString)).child("radhavallabh");

                    versionAnswered = false;
                    // The callbacks run after onCreate has returned, so applyConfig can run after
                    // the gallery has already started calling getView.
                    versionRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            versionAnswered = true;
                            // getValue yields null when the node has no "radhavallabh" child,
                            // which starts the upload branch below.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // No remote node exists yet, so the local default is uploaded and its
                            // version defaultVersion is treated as the remote one.
                            if(remoteVersion == null){
                                uploadDefaultConfig();
                                // Boxed so that the equals call below compares Long with Long.
                                // Comparing a Long with an Integer would always be false.
                                remoteVersion = new Long(defaultVersion);
                            }

                            // If versions match, the cache is used without downloading. A remote
                            // value of 999 also keeps the cache, but only if it is at least
                            // defaultVersion. Any other mismatch downloads the full remote config.
                            if(remoteVersion.equals(cachedVersion)){
                                applyConfig();
                            } else if(remoteVersion==999 && cachedVersion>=defaultVersion){
                                applyConfig();
                            } else {
                                downloadConfig();
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            versionAnswered = true;
                            if(getSharedPreferences("aston", MODE_PRIVATE).getBoolean("sharp", false)){
                                Toast.makeText(yadukumara.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if(cachedVersion>=defaultVersion){
                                applyConfig();
                            }
                        }
                    });

                } else {
                    if(getSharedPreferences("aston", MODE_PRIVATE).getBoolean("sharp", false)){
                        Toast.makeText(yadukumara.this, "purchase", Toast.LENGTH_LONG).show();
                    }
                    if(cachedVersion>=defaultVersion){
                        applyConfig();
                    }
                }
            } catch (Exception e) {
                if(getSharedPreferences("aston", MODE_PRIVATE).getBoolean("sharp", false)){
                    Toast.makeText(yadukumara.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if(cachedVersion>=defaultVersion){
                    applyConfig();
                }
            }
        }
    }


    private void requestStoragePermission() {
        // The grant arrives in onRequestPermissionsResult, which reads only the first result, so
        // WRITE_EXTERNAL_STORAGE must stay first in this array.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, permissionRequestCode);
    }

    /**
     * Builds the same default config as cacheDefaultConfig, but uploads it with version
     * defaultVersion instead of caching it locally. database must already be set.
     */
    private void uploadDefaultConfig(){
        defaultConfig = new AppConfig();
        // Each numeric pref must hold a valid long. A missing key parses "" and throws
        // NumberFormatException before anything is uploaded.
        defaultConfig.mohal = Long.parseLong(prefs.getString("manav", emptyString));
        defaultConfig.manmatha = 0L;
        defaultConfig.pakistani = Long.parseLong(prefs.getString("losers", emptyString));
        defaultConfig.followed = Long.parseLong(prefs.getString("solar", emptyString));
        defaultConfig.karl = Long.parseLong(prefs.getString("theses", emptyString));
        defaultConfig.offset = prefs.getString("crypt", emptyString);
        defaultConfig.typically = prefs.getString("arises", emptyString);
        defaultConfig.inuyasha = prefs.getString("aruni", emptyString);
        defaultConfig.increased = defaultIncreased;
        defaultConfig.lived11=emptyString;
        defaultConfig.lived12=emptyString;
        defaultConfig.lived21=emptyString;
        defaultConfig.lived22=emptyString;
        defaultConfig.lived31=emptyString;
        defaultConfig.lived32=emptyString;
        defaultConfig.lived41=emptyString;
        defaultConfig.lived42=emptyString;

        // The node shape, radhavallabh plus deaths, is the same one downloadConfig maps back into
        // ConfigNode and whose "radhavallabh" child onCreate reads.
        ConfigNode post = new ConfigNode();
        post.radhavallabh = defaultVersion;
        post.deaths = defaultConfig;
        // Written at the same path that onCreate and downloadConfig read, so the next launch finds
        // the version it uploaded here.
        database.getReference(configRoot + prefs.getString("orphan", emptyString)).setValue(post);
    }

    /**
     * The default config is assembled from prefs loaded by loadPackedConfig. The numeric keys must
     * parse as longs.
     */
    private void cacheDefaultConfig(){
        // Create Json and save
        defaultConfig = new AppConfig();
        defaultConfig.mohal = Long.parseLong(prefs.getString("manav", emptyString));
        // manmatha is always 0 in the default config, while the other numbers come from prefs.
        defaultConfig.manmatha = 0L;
        defaultConfig.pakistani = Long.parseLong(prefs.getString("losers", emptyString));
        defaultConfig.followed = Long.parseLong(prefs.getString("solar", emptyString));
        defaultConfig.karl = Long.parseLong(prefs.getString("theses", emptyString));
        defaultConfig.offset = prefs.getString("crypt", emptyString);
        defaultConfig.typically = prefs.getString("arises", emptyString);
        defaultConfig.inuyasha = prefs.getString("aruni", emptyString);
        defaultConfig.increased = defaultIncreased;
        // All eight slot strings start empty, so AdSlot receives "" for both the launch and in-app
        // slots until a remote config supplies them.
        defaultConfig.lived11=emptyString;
        defaultConfig.lived12=emptyString;
        defaultConfig.lived21=emptyString;
        defaultConfig.lived22=emptyString;
        defaultConfig.lived31=emptyString;
        defaultConfig.lived32=emptyString;
        defaultConfig.lived41=emptyString;
        defaultConfig.lived42=emptyString;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        // Version and JSON are written in one batch, so applyConfig finds a config that matches
        // the stored version.
        editor.putLong("kalyan", defaultVersion);
        editor.putString("eleven", json);
        editor.apply();
        prefs = getSharedPreferences("aston", MODE_PRIVATE);
    }

    /**
     * Fetches the full remote node, replaces the cache with its config and version, and then
     * applies it. If the node is absent, nothing is applied. On cancel, only a Toast is shown and
     * applyConfig is not reached.
     */
    private void downloadConfig(){
        // The whole node is read from the path whose version child onCreate checked.
        database .getReference(configRoot + prefs.getString("orphan", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                remoteNode = null;
                // The snapshot is mapped onto ConfigNode by field name, so its fields must match
                // the keys written by uploadDefaultConfig.
                remoteNode = snapshot.getValue(ConfigNode.class);
                if (remoteNode != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteNode.deaths);
                    editor.putString("eleven", json);
                    editor.putLong("kalyan", remoteNode.radhavallabh);
                    editor.apply();
                    // prefs is fetched again first because applyConfig reads "eleven" from it.
                    prefs = getSharedPreferences("aston", MODE_PRIVATE);
                    applyConfig();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(yadukumara.this, "apurvaapoorva", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Precondition: "eleven" holds parseable JSON; otherwise config is null and the field reads
     * throw. All callers run after cacheDefaultConfig or a cache write.
     */
    private void applyConfig(){
        String cachedJson = prefs.getString("eleven", "");
        Gson gson = new Gson();
        // Parsed fresh from prefs each time, so a cache just written by downloadConfig takes
        // effect right away.
        config =  gson.fromJson(cachedJson, AppConfig.class);

        // A random gate: with drawBound = 100 and mohal = 30, "manuel" stays true only when
        // launchDraw is 1..30, about 30% of creations. Once false, it blocks every later Ads
        // branch until the next onCreate.
        if(launchDraw>config.mohal){
            editor.putBoolean("manuel", false);
            editor.apply();
            prefs = getSharedPreferences("aston", MODE_PRIVATE);
        }

        // When increased matches debugMarker, only "sharp" is enabled and none of the Ads calls
        // run.
        if(config.increased.equals(debugMarker)){
            editor.putBoolean("sharp", true);
            editor.apply();
            prefs = getSharedPreferences("aston", MODE_PRIVATE);
        } else {

            // A null lived21 or lived22 from JSON is replaced with "" before it is handed to
            // AdSlot.
            if(config.lived21==null){
                config.lived21 = "";
            }
            AdSlot launchAd = new AdSlot(config.lived21);

            // Runs only while both Ads counters for this key are below the config limits,
            // "handlers" is 0, and "manuel" is true.
            if(Ads.impressionsToday(this, launchPlacement) < launchAd.impressionLimit && Ads.clicksToday(this, launchPlacement) < launchAd.clickLimit){
                if(prefs.getLong("handlers", 0) < 1 && prefs.getBoolean("manuel", false)){
                    // Only the launch ad also passes through Ads.shouldShow with the slot's
                    // coldStart, everyNth and dailyCap values. The in-app branch below only loads
                    // an ad, and showing it is left to showScrollAd.
                    if(Ads.shouldShow(this, launchPlacement, launchAd.coldStart, launchAd.everyNth, launchAd.dailyCap)){
                        Ads.setNetwork(launchAd.network);
                        Ads.loadLaunchAd(launchAd.unitId, this, launchAd.delay, launchPlacement);
                    }
                }
            }

            if(config.lived22==null){
                config.lived22 = "";
            }
            AdSlot inAppAd = new AdSlot(config.lived22);

            if(Ads.impressionsToday(this, inAppPlacement) < inAppAd.impressionLimit && Ads.clicksToday(this, inAppPlacement) < inAppAd.clickLimit){
                if(prefs.getLong("handlers", 0) < 1 && prefs.getBoolean("manuel", false)){
                    Ads.setNetwork(inAppAd.network);
                    // This only loads the ad. showScrollAd shows it later once Ads.isInAppAdReady
                    // reports true.
                    Ads.loadInAppAd(inAppAd.unitId, this, inAppPlacement);
                }
            }
        }
    }

    public boolean hasStoragePermission() {
        // Only the write permission is checked. The platform grants read along with it in the same
        // storage group.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // A selection during an unfinished decode cancels it, so an older image cannot overwrite
        // the preview of a newer selection.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }

        // overtime is not assigned in this class, so it keeps its default false and each selection
        // starts a decode.
        if (!overtime) {
            // A new task is needed each time because an AsyncTask can be executed only once.
            decodeTask = new DecodeTask(this);
            decodeTask.execute(position);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prefs is fetched again because other activities started from here may have written to
        // "aston" in the meantime.
        prefs = getSharedPreferences("aston", MODE_PRIVATE);
        // resumeCount counts resumes since onCreate. The first resume follows creation and does
        // nothing; from the second on, showAd is true.
        resumeCount = resumeCount + 1;
        prefs.getString("enquiry", emptyString).equals(avoidingEnquiry);
        if (resumeCount > 1) {
            boolean showAd;
            // Trace: at 2 the first branch sets showAd to true. At 3 or more the else branch sets
            // it false, and the next check sets it back to true.
            if (resumeCount == 2) {
                // 2nd update
                if(!prefs.getString("enquiry", emptyString).equals(delayEnquiry)){
                    prefs.getString("enquiry", emptyString).equals(delayEnquiry);
                }
                showAd = true;
            } else {
                showAd = false;
            }
            if (resumeCount > 2) {
                showAd = true;
            }

            if (showAd) {
                // config is the last config parsed by applyConfig, getView or showScrollAd.
                if(config.lived22==null){
                    config.lived22 = "";
                }
                AdSlot inAppAd = new AdSlot(config.lived22);

                if (Ads.impressionsToday(this, inAppPlacement) < inAppAd.impressionLimit
                        && Ads.clicksToday(this, inAppPlacement) < inAppAd.clickLimit
                        && prefs.getLong("handlers", 0) < 1
                        && prefs.getBoolean("manuel", false)) {

                    // If the ready ad was loaded for another placement, it is released and a fresh
                    // one is loaded for inAppPlacement. If none is ready, one is simply loaded.
                    if (Ads.isInAppAdReady(this)) {

                        if (!Ads.inAppPlacement.equals(inAppPlacement)) {
                            Ads.release(this);
                            Ads.setNetwork(inAppAd.network);
                            Ads.loadInAppAd(inAppAd.unitId, this, inAppPlacement);
                        }
                    } else {
                        Ads.setNetwork(inAppAd.network);
                        Ads.loadInAppAd(inAppAd.unitId, this, inAppPlacement);
                    }
                }
            }

            if (!showAd) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.isabella:
                // Below Android M, storage permission is granted at install, so saving proceeds
                // directly. pendingAction records which action to resume once a runtime grant
                // arrives.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (save(gallery.getSelectedItemPosition())) {
                        recordSave();
                    }
                } else {
                    if (hasStoragePermission()) {
                        if (save(gallery.getSelectedItemPosition())) {
                            recordSave();
                        }
                    } else {
                        pendingAction=1;
                        requestStoragePermission();
                    }
                }
                break;

            case R.id.mohin:
                // Setting the wallpaper writes no file, so this branch skips the storage
                // permission check.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;

            case R.id.reversal:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    share(gallery.getSelectedItemPosition());
                } else {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction=2;
                        requestStoragePermission();
                    }
                }
                break;
        }
    }

    /**
     * Copies in to dst and registers the file with the media store. An existing dst is overwritten.
     */
    public void copyFile(InputStream in, File dst) throws IOException {
        // Creates the parent folders and the file before opening it. The stream copy then fills
        // the file.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        OutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the loop. A read of 0 would end it as well.
        while ((len = in.read(buf)) > 0){
            out.write(buf,0, len);
        }

        in.close();
        out.close();
        // Registration comes after both streams close, so the media store row points at a complete
        // file.
        registerImage(dst);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which matches WRITE_EXTERNAL_STORAGE, first in
        // requestStoragePermission's array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (save(gallery.getSelectedItemPosition())) {
                    recordSave();
                }
            }
            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to Ads, which owns the request codes it started.
        Ads.onDelayResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the full-size image for a gallery position off the UI thread. The owning activity is
     * passed in explicitly, and it keeps only the most recent task in decodeTask.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        yadukumara activity;
        BitmapFactory.Options options;

        DecodeTask(yadukumara activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // Full-colour ARGB_8888 without dithering is decoded for the preview. Dithering is
            // turned on at the drawable instead.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks BitmapFactory to abort a decode already running and sets
            // options.mCancel, which onPostExecute tests. cancel(true) also interrupts the worker.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                // Decodes imageIds at the selected position. The position is valid only if
                // imageIds is at least as long as thumbIds.
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }

            if (!isCancelled() && !options.mCancel) {
                ImageView imageView = activity.preview;
                // The old bitmap is recycled just before the new one is set, on the UI thread, so
                // no draw can use it in between.
                if (activity.shownBitmap != null) {
                    activity.shownBitmap.recycle();
                }
                imageView.setImageBitmap(result);
                yadukumara.setShownBitmap(activity, result);

                final Drawable drawable = imageView.getDrawable();

                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();

                // Clearing the field tells onItemSelected that no decode is pending to cancel.
                yadukumara.setDecodeTask(activity, null);
            } else {
                // A result that arrives after cancellation is never shown, so its memory is freed
                // here.
                result.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        yadukumara activity;
        private LayoutInflater inflater;

        ImageAdapter(yadukumara activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position, and activity.thumbIds maps a position to its
            // image.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // galleryViews counts getView calls since the last trigger. The first trigger needs
            // galleryViews - 5 > pakistani; for pakistani = 10 that is the 16th call. Later
            // triggers need galleryViews > followed; for followed = 20 that is every 21st call.
            // scrollAdCount separates the first case from the later ones.
            galleryViews = galleryViews+1;

            Gson gson = new Gson();
            // The config is re-parsed on every call. Until one is cached, config is null and the
            // counters do not advance.
            config =  gson.fromJson(prefs.getString("eleven", emptyString), AppConfig.class);
            // A null config also skips scroll ads entirely, so galleryViews keeps growing until a
            // config is cached.
            if(config!=null) {

                if (scrollAdCount == 0) {
                    if((galleryViews-5)>config.pakistani){
                        showScrollAd();
                        galleryViews = 0;
                        scrollAdCount = scrollAdCount+1;
                    }
                } else {
                    if (galleryViews > config.followed) {
                        showScrollAd();
                        galleryViews = 0;
                        scrollAdCount = scrollAdCount + 1;
                    }
                }
            }

            ImageView imageView;
            if (convertView == null) {
                // Views are recycled through convertView, so the layout is inflated only when no
                // old view is passed in.
                imageView = (ImageView) inflater.inflate(R.layout.susan, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int source = activity.thumbIds.get(position);
            imageView.setImageResource(source);
            final Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("mips", String.format("pricing",
                        source, position));
            }
            return imageView;
        }
    }

    private void showScrollAd(){
        Gson gson = new Gson();
        // Unlike getView, this does not check for null. It relies on being called from getView
        // right after that method parsed a non-null config from the same key.
        config =  gson.fromJson(prefs.getString("eleven", emptyString), AppConfig.class);

        if(config.lived22==null){
            config.lived22 = "";
        }
        AdSlot inAppAd = new AdSlot(config.lived22);

        if (Ads.impressionsToday(this, inAppPlacement) < inAppAd.impressionLimit
                && Ads.clicksToday(this, inAppPlacement) < inAppAd.clickLimit
                && prefs.getLong("handlers", 0) < 1
                && prefs.getBoolean("manuel", false)) {

            // Only an ad already loaded is shown. This method never loads one, so the gap is
            // filled by applyConfig and onResume.
            if (Ads.shouldShow(this, inAppPlacement, inAppAd.coldStart, inAppAd.everyNth, inAppAd.dailyCap)) {
                if (Ads.isInAppAdReady(this)) {
                    Ads.showInAppAd(this, inAppAd.delay, inAppPlacement);
                }
            }
        }
    }

    /**
     * Resolves resource names to ids of type resourceType, and names with no match (id 0) are
     * dropped. thumbIds supplies the gallery count, while imageIds is indexed by the same position,
     * so both arrays must resolve fully and in matching order.
     */
    private void addImageIds(Resources resources, String pkgName, int imageArrayId, int thumbArrayId) {
        {// Store a group of image resource ids
            String[] imageFileNames = resources.getStringArray(imageArrayId);
            for (String fileName : imageFileNames) {
                // getIdentifier returns 0 for a name with no resource of type resourceType, so
                // each list can end up shorter than its array.
                int resId = resources.getIdentifier(fileName, resourceType, pkgName);
                if (resId != 0) {
                    imageIds.add(resId);
                }
            }
        }

        {// Store a group of thumb resource ids
            String[] thumbFileNames = resources.getStringArray(thumbArrayId);
            for (String thumbFileName : thumbFileNames) {
                int resId = resources.getIdentifier(thumbFileName, resourceType, pkgName);
                if (resId != 0) {
                    thumbIds.add(resId);
                }
            }
        }
    }

    private void loadImageIds() {
        // 24 is only the starting capacity. The lists grow to however many names resolve.
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        addImageIds(getResources(), getApplication().getPackageName(),
                R.array.potatoes, R.array.markandeya);
    }

    private void setWallpaperAt(int position) {
        Resources resources = getResources();

        try {
            // The full image's raw stream goes straight to setWallpaper, so no bitmap is decoded
            // here.
            InputStream full = resources.openRawResource(imageIds.get(position));
            setWallpaper(full);
            full.close();
            // RESULT_OK is set only after setWallpaper returns without an IOException.
            setResult(RESULT_OK);
            recordWallpaperSet();

        } catch (IOException e) {
            Log.e("colleges", e.getMessage());
        }
    }

    public static boolean makeDirs(String path) {
        boolean ret = true;

        File file = new File(path);
        // Returns true when the directory already exists or mkdirs creates it, and false only when
        // creation fails.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("dementia :: ",
                        "angular");
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Used by DecodeTask to update the activity's preview state through an explicit activity
     * reference.
     */
    static void setShownBitmap(yadukumara activity, Bitmap result) {
        activity.shownBitmap = result;
    }

    static void setDecodeTask(yadukumara activity, DecodeTask task) {
        activity.decodeTask = task;
    }


    /**
     * Saves the image at position into Downloads; false when the copy failed.
     */
    private boolean save(int position) {
        Resources resources = getResources();

        // The file name is taken from R.array.potatoes by position, which assumes nothing was
        // dropped in addImageIds.
        String[] fileNames = resources.getStringArray(R.array.potatoes);
        wallpaperName = fileNames[position];

        // Path layout: Downloads directory, pathSeparator, the "fread" pref, nameJoiner, the image
        // name, extensionDot and saveExtension. recordSave rebuilds the same tail for "cake".
        File dst = new File(String.valueOf(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath()
                + pathSeparator
                + prefs.getString("fread", emptyString)) + nameJoiner + wallpaperName + extensionDot + saveExtension);

        // The resource is found again by name rather than through imageIds. An unresolved name
        // gives id 0, and openRawResource then throws Resources.NotFoundException, which is not
        // caught here.
        InputStream is = this.getResources().openRawResource(this.getResources().getIdentifier(wallpaperName, resourceType, getPackageName()));

        try {
            copyFile(is, dst);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void share(int position){
        Resources resources = getResources();
        InputStream full = resources.openRawResource(imageIds.get(position));
        // The full image is decoded and re-encoded as PNG, so the shared file always holds PNG
        // data whatever the source format.
        Bitmap b = BitmapFactory.decodeStream(full);

        try {
            full.close();
            File file = new File(getCacheDir(), shareFolder);
            file.mkdirs();
            // The file is written by string concatenation here but looked up with File(imagePath,
            // name) below. Both must resolve to the same file, which depends on pathSeparator.
            String fileName = file + pathSeparator + imageType + extensionDot + shareExtension;
            FileOutputStream out = new FileOutputStream(fileName);
            // PNG is lossless, so the quality argument drawBound has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, drawBound, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //---Share File---//
        File imagePath = new File(getCacheDir(), shareFolder);
        File newFile = new File(imagePath, imageType + extensionDot + shareExtension);
        // The authority must match a FileProvider declared for this app whose paths cover the
        // cache folder. Otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.norridex.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type comes from the FileProvider, which infers it from the file's
            // extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    private void registerImage(File imageFile){
        ContentValues image = new ContentValues();
        image.put(nameJoiner + dataColumnSuffix, imageFile.getAbsolutePath());
        image.put(mimeTypeColumn, imageType + "/*");
        image.put(dateAddedColumn, System.currentTimeMillis());
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    public void recordWallpaperSet() {
        editor = prefs.edit();
        editor.putString("cake",prefs.getString("aakar", emptyString));
        // "william" counts wallpapers set since the last onCreate reset, while "fleming" keeps a
        // running total across launches.
        editor.putLong("william",prefs.getLong("william", 0) + 1);
        editor.putLong("fleming",prefs.getLong("fleming", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("aston", MODE_PRIVATE);

        // Each successful wallpaper set opens the antiques activity right after the counters are
        // written.
        Intent intent = new Intent(this, antiques.class);
        startActivity(intent);

    }

    public void recordSave() {
        editor = prefs.edit();
        // "cake" gets the "stark" prefix plus the same name tail that save used, so wallpaperName
        // must still hold the last saved image.
        editor.putString("cake",prefs.getString("stark", emptyString) + prefs.getString("fread", emptyString) + nameJoiner + wallpaperName + extensionDot + saveExtension);
        // "inquiries" counts saves since onCreate, while "timeless" keeps the total across
        // launches.
        editor.putLong("inquiries",prefs.getLong("inquiries", 0) + 1);
        editor.putLong("timeless",prefs.getLong("timeless", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("aston", MODE_PRIVATE);

        Intent intent = new Intent(this, antiques.class);
        startActivity(intent);
    }


    public boolean hasPlayServices(Context context) {
        // Only a SUCCESS result counts. Any other availability code, such as update required,
        // sends onCreate down the no-services branch.
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS);
    }

    /**
     * Loads the packed raw config into prefs "aston". onCreate calls this before any
     * prefs.getString, because every key read there comes from this file. The return value is
     * always "".
     */
    private String loadPackedConfig() {
        String text = emptyString;
        BufferedReader reader = null;
        try {
            // open the file for reading
            InputStream inputStream = getResources().openRawResource(R.raw.total);
            reader = new BufferedReader(new InputStreamReader(inputStream));

            // The char buffer is sized by the stream's available() byte count and filled by a
            // single read. Any slots read does not fill stay '\0'.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            text = new String(buffer);
            // The file's text is hex. xorFromHex turns each two-digit pair into one char by XOR
            // with the key, and the key itself comes from xorToHex applied to the two literals.
            text = xorFromHex(text, xorToHex("com.norridex.wallpaperhdgoogle","dhrepapllaw.repapllawerutanrepapllaw.moc"));

            editor = prefs.edit();

            // Each line holds a quoted key and a quoted value
            String[] lines = text.split("\n");
            for (int i=0;i<lines.length;i++){
                // Splitting a line such as "k" "v" on the quote character gives ["", "k", " ",
                // "v"], so index 1 is the key and index 3 is the value. Lines with fewer than four
                // parts are skipped, and a repeated key keeps the later value.
                String[] pair = lines[i].split("\"");
                if(pair.length>3){
                    String key = pair[1];
                    String value = pair[3];
                    editor.putString(key, value);
                }
            }

            editor.apply();
            prefs = getSharedPreferences("aston", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // The decoded text is not returned. Callers get their results only through prefs.
        return "";
    }

    private void showGallery(){
        // The counter is reset so that a rebuilt gallery starts its scroll ad threshold from zero.
        galleryViews=0;
        loadImageIds();

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.firewire);
        gallery = findViewById(R.id.perfect);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, selection, and so a decode, happens only when the
        // gallery settles, not for every item it passes.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.mohin).setOnClickListener(this);
        findViewById(R.id.isabella).setOnClickListener(this);
        findViewById(R.id.reversal).setOnClickListener(this);

        preview = findViewById(R.id.stays);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy. A decode still running is then cancelled so it
        // cannot post to a destroyed activity.
        Ads.release(this);
        super.onDestroy();

        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    private static String xorFromHex(String s, String key) {
        StringBuilder build = new StringBuilder();
        int code = 0;
        // The key is doubled until it has one char for each hex pair. For example, a 3-char key
        // and 20 hex digits grow the key to 12 chars, at least the 10 needed.
        while (key.length() < s.length() / 2) {
            key += key;}
        for (int i = 0; i < s.length(); i = i + 2) {
            // Each two-digit pair, for example "4a", parses to one code that is XORed with key
            // char i/2. An odd-length input makes the last substring run out of range and throw.
            code = Integer.parseInt(s.substring(i, i + 2), 16);
            build.append(Character.toString((char) (code ^ key.charAt(i / 2))));
        }
        return build.toString();
    }

    /**
     * Inverse of xorFromHex: XORs each char with the repeated key and emits the result as lowercase
     * hex. The output is twice the input length while each XOR result stays below 0x100. A result
     * below 0x10 is zero-padded, so 0x0a becomes "0a" and not "a", which keeps the fixed two-digit
     * stride xorFromHex relies on.
     */
    private static String xorToHex(String str, String key) {
        String hex = "";

        while (key.length() < str.length()) {
            key += key;
        }

        char[] arMsg = str.toCharArray();
        char[] arKey = key.toCharArray();
        Integer[] result = new Integer[arMsg.length];

        for (int i = 0; i < str.length(); i++) {
            result[i] = arMsg[i] ^ arKey[i];

            String strEncoded = Integer.toHexString(result[i]);
            if (strEncoded.length() < 2) {
                strEncoded = "0" + strEncoded;
            }

            if (i == 0)
                hex = strEncoded;
            else
                hex = hex + strEncoded;
        }

        return hex;
    }


    /**
     * Check for network connection
     */
    private boolean isOnline(){
        // isOnline reports true only when an active network exists and is connected. It says
        // nothing about whether the Firebase server can be reached.
        ConnectivityManager connMgr = (ConnectivityManager) yadukumara.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


}
