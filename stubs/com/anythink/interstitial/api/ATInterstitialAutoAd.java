package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ad SDK's auto-loading interstitial: init loads each placement at once, and a
 * shown ad stays ready, as auto-load reloads it.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> ready = new HashSet<>();
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        localExtras.put(placementId, localExtra);
    }

    /**
     * Marks each placement ready and reports it loaded at once, unlike the SDK, which loads in the
     * background. The context is ignored.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            Log.i("ATInterstitialAutoAd", "load " + placementId + " " + localExtras.get(placementId));
            ready.add(placementId);
            listener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo adInfo = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}
