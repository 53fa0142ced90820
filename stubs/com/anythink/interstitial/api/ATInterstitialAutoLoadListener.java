package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/**
 * Stand-in for the ad SDK's interstitial auto-load listener.
 */
public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
