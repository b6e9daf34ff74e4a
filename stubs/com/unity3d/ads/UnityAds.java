// Stand-in for the Unity Ads SDK's UnityAds (ad service, not rebuilt): initialize with a game id
// makes ready the placements that the app has named to it (isReady, show), telling the listener
// onUnityAdsReady for each; show on a ready placement reports started then finished COMPLETED, on
// an unknown or empty one the error. Callbacks come on the main thread after the call returns.
// lastShown keeps the placement last shown.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

    public static String lastShown;
    private static final Set<String> named = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener initListener, boolean testMode) {
        listener = initListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    initListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
                    return;
                }
                for (String placementId : named.toArray(new String[0])) {
                    if (!placementId.isEmpty() && ready.add(placementId)) {
                        initListener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        named.add(placementId);
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        named.add(placementId);
        final boolean shown = ready.contains(placementId);
        if (shown) {
            lastShown = placementId;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onUnityAdsStart(placementId);
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
                }
            }
        });
    }
}
