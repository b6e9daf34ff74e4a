/*
 * Loads and shows full-screen interstitial ads from one of three SDKs (Google Mobile Ads, Facebook
 * Audience Network or Unity Ads), picking the SDK by comparing networkType with network names read
 * from the "aston" preferences. All state is static and shared between calls, so the order is
 * init, then setNetwork, then loadLaunchAd or loadInAppAd, then a show call. The show methods
 * count an impression and then either call showAd at once or start the jagad screen, whose result
 * must come back through onDelayResult before showAd runs. Shown and clicked ads are counted per
 * day in preferences under keys made of a prefix, the day with dashes removed and a placement.
 * impressionsToday, clicksToday and shouldShow read these counts back so callers can pace ads.
 * Failures are printed or logged, and they also appear as a Toast when the "sharp" preference is
 * true.
 */
package com.norridex.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class Ads {
    /**
     * Activity from the latest loadLaunchAd or loadInAppAd call. isInAppAdReady and showInAppAd
     * compare its class name with the caller's, and the Unity callbacks, showAd and the delayed
     * launch path use it to show ads or start the delay screen.
     */
    private static Activity currentActivity;
    /**
     * Placement that launch click and completion counts are filed under. The Unity listener
     * created by loadInAppAd also reads this field, so it can be null there when no launch load
     * has run, which gives a key ending in "null".
     */
    public static String launchPlacement;
    public static String lastPlacement;
    /**
     * Placement that the latest showInAppAd or showLaunchAd call counted an impression for.
     */
    public static String shownPlacement;
    /**
     * Activity passed to showInAppAd. It starts the delay screen for in-app ads and supplies
     * appContext.
     */
    private static Activity hostActivity;
    /**
     * Lowercased network name from setNetwork. Every load, readiness, show and release branch
     * compares it with the three names below.
     */
    private static String networkType;
    /**
     * Handle to the "aston" preferences. Nearly every method reassigns it before use, and the
     * listeners and showAd read whatever instance was assigned last, so showAd relies on an
     * earlier load or show call having set it.
     */
    private static SharedPreferences prefs;
    /**
     * Application context taken in showInAppAd and used for the Toasts in isInAppAdReady,
     * showInAppAd and showAd. It stays null until showInAppAd has run.
     */
    private static Context appContext;
    public static String inAppPlacement;
    /**
     * Fallback text used when "basanta" is absent, so it too has to parse as an int.
     */
    private static String biscuitsPref;
    /**
     * Network name for the Facebook branches. init also uses it as its done-once marker, because
     * getString with a non-null default never returns null.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * Request object rebuilt by each AdMob load and shared by the launch and in-app paths.
     */
    private static AdRequest adRequest;
    /**
     * Default for the preference reads and the replacement text that removes dateSeparator from
     * day stamps.
     */
    private static String emptyString;
    /**
     * Text appended to AdMob error codes and to logged messages.
     */
    private static String errorSuffix;
    /**
     * Removed from the java.sql.Date text so day stamps have no dashes. It is null until init
     * runs.
     */
    private static String dateSeparator;
    /**
     * Set by showLaunchAd (true) and showInAppAd (false). It decides which ad objects or Unity
     * placement showAd uses when it runs later, possibly after the delay screen.
     */
    private static boolean fromLaunch;
    /**
     * AdMob in-app ad, created by loadInAppAd and shown by showAd when fromLaunch is false.
     */
    public static InterstitialAd admobInAppInterstitial;
    /**
     * AdMob launch ad, created by loadLaunchAd and shown through showLaunchAd once loaded.
     */
    private static InterstitialAd admobInterstitial;
    /**
     * Activity from the latest load call, kept as a Context for the Toasts raised by load
     * listeners and for the launch delay intent.
     */
    private static Context activityContext;
    private static com.facebook.ads.InterstitialAd facebookInAppInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Unity ids split out of the "gameId#placementId" unit string. They are reset to empty before
     * each parse.
     */
    public static String unityLaunchPlacement = "";
    public static String unityInAppPlacement = "";
    public static String unityLaunchGameId = "";
    public static String unityInAppGameId = "";
    /**
     * Request code used for the delay screen and matched in onDelayResult. It comes from the
     * "basanta" preference in init.
     */
    private static int requestCode;
    /**
     * Number of load calls since init reset it to 0. isInAppAdReady uses it only to tell zero from
     * non-zero.
     */
    private static int requestCount;
    public static void setNetwork( 
    		final 
    		String type) {
        // Lowercased here but not in init, so the network names stored in preferences must
        // already be lowercase to match. The value must be set before loadLaunchAd, loadInAppAd,
        // isInAppAdReady or showAd run. A null here makes their equals calls throw.
        networkType = type.toLowerCase();
    }

    /**
     * Reads the configuration once per process: after the first call facebookNetwork is at least
     * "", so later calls, even with another activity, keep the first values.
     */
    public static void init(Activity activity) {
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);
            requestCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("meantime", emptyString);
            biscuitsPref = prefs.getString("biscuits", emptyString);
            facebookNetwork = prefs.getString("pugal", emptyString);
            admobNetwork = prefs.getString("happily", emptyString);
            unityNetwork = prefs.getString("exceeds", emptyString);
            // This value must parse as an int, or NumberFormatException reaches the caller. It
            // becomes the request code that onDelayResult matches against when the delay screen
            // returns.
            requestCode = Integer.parseInt(prefs.getString("basanta", biscuitsPref));
            // Set last, and the day-stamp helpers depend on it: before init has run,
            // String.replace receives a null target and throws NullPointerException.
            dateSeparator = "-";
        }
    }

    // Today's count of shown ads for the given key.
    public static long impressionsToday(Activity activity, String key) {
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone, so with dashes removed
        // the key holds an eight-digit day and the count starts again from 0 at local midnight.
        // The key is the one showInAppAd and showLaunchAd increment.
        String dateKey = "nassau" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);
        return prefs.getLong(dateKey, 0);
    }

    // Today's count of clicked ads for the given key.
    public static long clicksToday(Activity activity, String key) {
        // Same day-stamp scheme under the "careful" prefix, which is the key the click and
        // Unity-finish listeners increment.
        String dateKey = "careful" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);
        return prefs.getLong(dateKey, 0);
    }

    // Counts a request; true once past coldStart, on every Nth request, while under the daily cap.
    public static Boolean shouldShow(Activity activity, String key, Long coldStart, Long everyNth, Long daily) {
        // The request counter is stored before the decision, so every call counts even when it
        // returns false. The local requestCount hides the static field of the same name and leaves
        // that field unchanged.
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String requestKeyName = "xpress" + key;
        Long requestCount = prefs.getLong(requestKeyName, 0) + 1;
        editor.putLong(requestKeyName, requestCount);
        editor.apply();

        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);
        // The daily cap is compared with the value under "caldwell" plus key, not with the dated
        // "nassau" impression keys.
        Long dailyCount = prefs.getLong("caldwell" + key, 0);
        // Example with coldStart 2 and everyNth 3: requests 1 and 2 fail the first test, and
        // request 3 gives 0 % 3 == 0, so it shows. Requests 4 and 5 give remainders 1 and 2, and
        // request 6 shows again. An everyNth of 0 throws ArithmeticException, and a null argument
        // throws when unboxed.
        Long excessFrequency = requestCount - coldStart - 1;

        if (requestCount > coldStart && excessFrequency % everyNth == 0 && dailyCount < daily) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads the "launch" interstitial into admobInterstitial, facebookInterstitial or the
     * unityLaunchPlacement placement. The loaded ad is shown as soon as it is ready rather than
     * kept for later. Only the network equal to networkType is used.
     */
    public static void loadLaunchAd(final String adUnitId, final Activity activity, final Long delay, final String placement) {
        // Assigned before the try so that the catch block can read "sharp" even when the network
        // comparison throws.
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            activityContext = activity;
            // Callbacks read this static field when they fire, not the parameter. A later call to
            // loadLaunchAd therefore changes which placement a pending click is counted under.
            launchPlacement = placement;
            lastPlacement = placement;
            // isInAppAdReady treats a zero count as "nothing requested yet". This increment is what
            // lets it report a loaded ad at all.
            requestCount++;
            // A null networkType (setNetwork not called) throws here, and the catch block reports
            // it. Names that match no network leave this method with nothing loaded.
            if (networkType.equals(admobNetwork)) {
                // Each call builds a new ad object and drops any earlier one that was not shown.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The field is checked at callback time because release may have cleared
                        // it while the load was in flight.
                        if (admobInterstitial != null) {
                            // Showing goes through showLaunchAd so the impression is counted and
                            // the optional delay screen runs. delay is passed on to showLaunchAd,
                            // and 0 shows the ad immediately.
                            showLaunchAd(currentActivity, delay, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Load errors are always printed. Only with "sharp" true do they also
                        // appear on screen.
                        if (prefs.getBoolean("sharp", false)) {
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // The SDK calls this when a click takes the user out of the app, so this
                        // is where clicks are counted.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();

                        // Every click is counted twice: once under its own placement and once
                        // under the key stored in "pitt". clicksToday can read either key back.
                        String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                        editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                        String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                        editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                        editor.apply();

                        // Reloads prefs from currentActivity, which may differ from the activity
                        // whose load registered this listener.
                        prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                admobInterstitial.loadAd(adRequest);
            } else if (networkType.equals(facebookNetwork)) {
                // The Facebook constructor takes the placement id directly, and the ad is fetched
                // with no separate request object.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("sharp", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // This branch calls show() directly and skips showLaunchAd, so a Facebook
                        // launch ad records no impression and never goes through the delay screen.
                        if (facebookInterstitial != null) {
                            facebookInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks are counted in the SDK click callback, under the same two keys as
                        // the AdMob path.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();

                        String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                        editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                        String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                        editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });

                facebookInterstitial.loadAd();
            } else if (networkType.equals(unityNetwork)) {
                // Example: "123#video" splits into game id "123" and placement "video". "123"
                // alone or "a#b#c" fails the length test and goes to the else branch. Trailing
                // empty parts are dropped, so "a#b#" still yields two entries.
                String[] adUnitEntries = adUnitId.split("#");
                // Cleared before parsing so a malformed id leaves both fields empty rather than
                // holding the previous values.
                unityLaunchGameId = "";
                unityLaunchPlacement = "";

                if (adUnitEntries.length == 2) {
                    unityLaunchGameId = adUnitEntries[0];
                    unityLaunchPlacement = adUnitEntries[1];

                    // When the placement is already ready, this call neither initializes Unity nor
                    // shows anything.
                    if (!UnityAds.isReady(unityLaunchPlacement)) {
                        UnityAds.initialize(currentActivity, unityLaunchGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Readiness reports arrive for every placement of the game, and
                                // only the launch placement is shown.
                                if (placementId.equals(unityLaunchPlacement)) {
                                    UnityAds.show(currentActivity, unityLaunchPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // A completed view and an ERROR finish both add to the two click
                                // keys. A skipped view adds nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();

                                    String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                                    editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                                    String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                                    editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();

                                    String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                                    editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                                    String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                                    editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("sharp", false)) {
                                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("sharp", false));
                    }
                } else {
                    // Reached only for a malformed Unity id. The "extended" message is shown only
                    // when "sharp" is true.
                    if (prefs.getBoolean("sharp", false)) {
                        Toast.makeText(activityContext, prefs.getString("extended", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception error) {
            // Any exception thrown while setting up the load ends here, and nothing is retried.
            System.out.println(error.getMessage());
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(activityContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads the in-app interstitial into admobInAppInterstitial, facebookInAppInterstitial or
     * the unityInAppPlacement placement. Nothing is shown on load. Showing waits for showInAppAd,
     * and isInAppAdReady reports readiness.
     */
    public static void loadInAppAd(final String adUnitId, final Activity activity, final String placement) {
        // Assigned before the try so that the catch block can read "sharp" even when setup throws.
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            activityContext = activity;
            // Callbacks read inAppPlacement when they fire, so a later call changes which placement
            // pending AdMob and Facebook clicks are counted under.
            inAppPlacement = placement;
            lastPlacement = placement;
            // Non-zero from here on, which lets isInAppAdReady ask the SDK whether the ad is
            // loaded.
            requestCount++;
            if (networkType.equals(admobNetwork)) {
                // Replaces any earlier in-app ad, so only the latest load can be shown.
                admobInAppInterstitial = new InterstitialAd(activity);
                admobInAppInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobInAppInterstitial.setAdListener(new AdListener() {
                    // Left empty so the loaded ad stays in admobInAppInterstitial until
                    // showInAppAd calls showAd.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("ads_log", errorCode + errorSuffix);
                        if (prefs.getBoolean("sharp", false)) {
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counted under inAppPlacement and under the "pitt" key, the same pair
                        // clicksToday can read back.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();

                        String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + inAppPlacement;
                        editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                        String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                        editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                admobInAppInterstitial.loadAd(adRequest);
            } else if (networkType.equals(facebookNetwork)) {
                // Replaces any earlier Facebook in-app ad, which is not destroyed here.
                facebookInAppInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookInAppInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("ads_log", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("sharp", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing is shown on load. showAd calls show() later, and isInAppAdReady
                    // polls isAdLoaded().
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();

                        String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + inAppPlacement;
                        editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                        String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                        editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });

                facebookInAppInterstitial.loadAd();
            } else if (networkType.equals(unityNetwork)) {
                String[] adUnitEntries = adUnitId.split("#");
                unityInAppGameId = "";
                unityInAppPlacement = "";

                // Same "gameId#placementId" format as in loadLaunchAd. With any other number of
                // parts this path shows no message and just leaves unityInAppGameId and
                // unityInAppPlacement empty.
                if (adUnitEntries.length == 2) {
                    unityInAppGameId = adUnitEntries[0];
                    unityInAppPlacement = adUnitEntries[1];

                    // An already-ready placement is left as it is, and Unity is initialized only
                    // when it is not ready.
                    if (!UnityAds.isReady(unityInAppPlacement)) {
                        UnityAds.initialize(currentActivity, unityInAppGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();

                                    // This in-app listener counts under launchPlacement, not
                                    // inAppPlacement, so the count goes to whatever placement the
                                    // last loadLaunchAd set.
                                    String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                                    editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                                    String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                                    editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();

                                    String keyName1 = "careful" + todayDate.replace(dateSeparator, emptyString) + launchPlacement;
                                    editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

                                    String keyName2 = "careful" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
                                    editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("aston", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("sharp", false)) {
                                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("sharp", false));
                    }
                }
            } else {
                // Unlike in loadLaunchAd, this else is reached when networkType matches none of
                // the three names, not when a Unity id is malformed.
                if (prefs.getBoolean("sharp", false)) {
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("aston", Context.MODE_PRIVATE).getString("extended", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {
            // The message is both printed and logged with errorSuffix, then shown as a Toast only
            // when "sharp" is true.
            System.out.println(error.getMessage());
            Log.e("ads_log", error.getMessage() + errorSuffix);
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(activityContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the in-app ad can be shown in this activity. It returns false when
     * nothing was requested, when the activity class differs from the one that made the last
     * request, or when the network is unknown.
     */
    public static boolean isInAppAdReady(Activity activity) {
        boolean isReady = false;

        // Null until a load method has run, so readiness is false before any load.
        if (currentActivity == null) {
            return isReady;
        }
        if (activity == null) {
            return isReady;
        }

        // Assigned only after the null checks, so a null activity returns false without touching
        // prefs.
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

        // Only class names are compared, so a new instance of the same activity class passes,
        // while a different screen gets false even when an ad is loaded.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return isReady;
        }

        try {
            // Guards the SDK calls below when init has reset the counter and no load has run
            // since.
            if (requestCount == 0) {
                return isReady;
            }

            if (networkType.equals(admobNetwork)) {
                if (admobInAppInterstitial == null) {
                    return isReady;
                }

                // Asks the SDK directly, so a load that is still in progress or has failed reports
                // false.
                return admobInAppInterstitial.isLoaded();
            } else if (networkType.equals(facebookNetwork)) {
                if (facebookInAppInterstitial == null) {
                    return isReady;
                }

                return facebookInAppInterstitial.isAdLoaded();
            } else if (networkType.equals(unityNetwork)) {
                // Checking readiness also clears the launch placement fields, unityLaunchGameId and
                // unityLaunchPlacement.
                unityLaunchGameId = "";
                unityLaunchPlacement = "";

                // Returns false for an empty placement left by a malformed Unity id.
                return UnityAds.isReady(unityInAppPlacement);
            } else {
                // Unknown network: the "extended" message goes to appContext, which is null until
                // showInAppAd has run.
                if (prefs.getBoolean("sharp", false)) {
                    Toast.makeText(appContext, prefs.getString("extended", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {
            Log.e("ads_log", error.getMessage() + errorSuffix);
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // Reached only by the unknown-network and exception paths, and always false there.
        return isReady;
    }

    /**
     * Shows the in-app ad in the activity that requested it. On a class mismatch it shows the
     * "shiromani" message and counts nothing.
     */
    public static void showInAppAd(Activity activity, final long timeout, final String placement) {
        // Assigned first because the catch block below reads it.
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

        // showAd reads this flag to choose between the in-app ads and the launch ads. Clearing
        // it here selects the in-app set.
        fromLaunch = false;
        try {
            hostActivity = activity;
            // The application context set here serves later Toasts from isInAppAdReady and showAd
            // as well.
            appContext = hostActivity.getApplicationContext();

            // currentActivity is set only by loadLaunchAd or loadInAppAd. If neither has run, this
            // throws and the catch block handles it.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("sharp", false)) {
                    Toast.makeText(appContext, prefs.getString("shiromani", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownPlacement = placement;

            // The impression is counted before anything is shown, so a delay screen that is
            // cancelled or a null ad object in showAd still leaves the count raised.
            SharedPreferences.Editor editor = prefs.edit();
            String todayDate = new Date(System.currentTimeMillis()).toString();

            String keyName1 = "nassau" + todayDate.replace(dateSeparator, emptyString) + placement;
            editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

            // The same impression is also counted under the key stored in "pitt", matching how
            // clicks are double-counted.
            String keyName2 = "nassau" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
            editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

            editor.apply();

            prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

            // A non-zero timeout opens jagad first. The ad is shown only when onDelayResult
            // receives RESULT_OK with the same request code. A zero timeout shows the ad at once.
            if (timeout != 0) {
                // The jagad screen receives the timeout as "minolta" and the "dhanvant" preference
                // value as extras.
                Intent delayedAdIntent = new Intent(appContext, jagad.class);

                delayedAdIntent.putExtra("minolta", timeout);
                delayedAdIntent.putExtra("dhanvant", prefs.getString("dhanvant", emptyString));

                // The host activity must pass its onActivityResult arguments to onDelayResult, or
                // the ad is never shown after the delay screen.
                hostActivity.startActivityForResult(delayedAdIntent, requestCode);
            } else {
                // With no delay the ad is shown straight away, using the in-app objects chosen by
                // fromLaunch = false.
                showAd();
            }
        } catch (Exception error) {
            Log.e("ads_log", error.getMessage() + errorSuffix);
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from the AdMob launch load callback. It shows the launch ad through the same counting
     * and delay steps as showInAppAd, but without the activity-class check.
     */
    public static void showLaunchAd(Activity activity, final long timeout, final String placement) {
        prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

        // Set before the try so showAd, whether called now or after the delay screen, uses the
        // launch objects.
        fromLaunch = true;
        try {
            // Unlike showInAppAd, there is no activity-class check, because this runs from the
            // load callback on the loading activity.
            shownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            String todayDate = new Date(System.currentTimeMillis()).toString();

            String keyName1 = "nassau" + todayDate.replace(dateSeparator, emptyString) + placement;
            editor.putLong(keyName1, prefs.getLong(keyName1, 0) + 1);

            String keyName2 = "nassau" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("pitt", emptyString);
            editor.putLong(keyName2, prefs.getLong(keyName2, 0) + 1);

            editor.apply();

            prefs = activity.getSharedPreferences("aston", Context.MODE_PRIVATE);

            if (timeout != 0) {
                // Only the delayed path copies "exams" into "enquiry" here. showAd later
                // overwrites "enquiry" with "claiming" just before it shows the ad.
                prefs.edit().putString("enquiry", prefs.getString("exams", emptyString)).apply();

                // The intent is built from activityContext and started from currentActivity, both
                // from the last load call, not from the activity parameter.
                Intent delayedAdIntent = new Intent(activityContext, jagad.class);

                delayedAdIntent.putExtra("minolta", timeout);
                delayedAdIntent.putExtra("dhanvant", prefs.getString("dhanvant", emptyString));

                currentActivity.startActivityForResult(delayedAdIntent, requestCode);
            } else {
                // With a zero delay the launch ad is shown straight from the load callback.
                showAd();
            }
        } catch (Exception error) {
            // Unlike the other catch blocks, this one neither logs nor prints, so failures are
            // visible only when "sharp" is true.
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(activityContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the current networkType is handled. AdMob references are set to null, while Facebook
     * ads are destroyed through the SDK and their fields stay assigned. The Unity branch does
     * nothing.
     */
    public static void release(Activity activity) {
        try {
            // Before setNetwork has run, release does nothing and does not throw.
            if (networkType != null) {
                if (networkType.equals(admobNetwork)) {
                    if (admobInAppInterstitial != null) {
                        admobInAppInterstitial = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (networkType.equals(facebookNetwork)) {
                    if (facebookInAppInterstitial != null) {
                        facebookInAppInterstitial.destroy();
                    }
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (networkType.equals(unityNetwork)) {

                } else {
                    // Unknown network: shows "extended" using the activity passed in, because
                    // prefs comes from earlier calls.
                    if (prefs.getBoolean("sharp", false)) {
                        Toast.makeText(activity, prefs.getString("extended", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception error) {
            // Logged without errorSuffix, unlike the in-app and show paths.
            Log.e("ads_log", error.getMessage());
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Completes a show started by showInAppAd or showLaunchAd once the delay screen returns
     * successfully. Other request codes and cancelled results are ignored.
     */
    static void onDelayResult(int requestCodeStatus, int resultCode, Intent data) {
        // Example: if "basanta" held 7, only a result with request code 7 and RESULT_OK calls
        // showAd. RESULT_CANCELED or another code does nothing, and the impression counted before
        // the delay screen stays counted.
        if (requestCodeStatus == requestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows whichever ad set the last showInAppAd or showLaunchAd call selected through fromLaunch.
     * When the AdMob or Facebook ad object is null, nothing is shown and "enquiry" is left as it
     * was.
     */
    static void showAd() {
        try {
            // The "claiming" value is copied into "enquiry" only on branches that are about to
            // show an ad.
            String enquiry = prefs.getString("claiming", emptyString);

            // A null networkType throws here and is caught. This also happens when showAd runs
            // after release if setNetwork was never called.
            if (networkType.equals(admobNetwork)) {
                if (fromLaunch) {
                    // A null launch object, for example after release, means nothing is shown and
                    // no preference is written.
                    if (admobInterstitial != null) {
                        prefs.edit().putString("enquiry", enquiry).apply();
                        admobInterstitial.show();
                    }
                } else {
                    // Shows the in-app AdMob ad without checking isLoaded; callers are expected to
                    // ask isInAppAdReady first.
                    if (admobInAppInterstitial != null) {
                        prefs.edit().putString("enquiry", enquiry).apply();
                        admobInAppInterstitial.show();
                    }
                }
            } else if (networkType.equals(facebookNetwork)) {
                if (fromLaunch) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("enquiry", enquiry).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInAppInterstitial != null) {
                        // Same pattern for Facebook: "enquiry" is written just before show() on a
                        // non-null object.
                        prefs.edit().putString("enquiry", enquiry).apply();
                        facebookInAppInterstitial.show();
                    }
                }
            } else if (networkType.equals(unityNetwork)) {
                if (fromLaunch) {
                    prefs.edit().putString("enquiry", enquiry).apply();
                    // Unity is shown by placement id without a readiness check. An empty placement
                    // left by a malformed unit id or by isInAppAdReady is passed as it is.
                    UnityAds.show(currentActivity, unityLaunchPlacement);
                } else {
                    prefs.edit().putString("enquiry", enquiry).apply();
                    // Uses unityInAppPlacement, which is empty when the in-app id was malformed.
                    UnityAds.show(currentActivity, unityInAppPlacement);
                }
            } else {
                // Unknown network: nothing is shown, and the "extended" message goes to
                // appContext.
                if (prefs.getBoolean("sharp", false)) {
                    Toast.makeText(appContext, prefs.getString("extended", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {
            // Exceptions from the SDK show calls end here and the ad is not retried.
            Log.e("ads_log", error.getMessage());
            if (prefs.getBoolean("sharp", false)) {
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
