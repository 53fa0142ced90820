/*
 * Runs the bridge through a full game session in order: banner setup and load, both ad inits,
 * readiness checks, reward and interstitial shows, then banner hide and reload. Log output streams
 * to stdout alongside the printed readiness values, so the messages the game would receive appear
 * in call order.
 */
package com.zenvenor.toponsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: calls the bridge as the game would and prints what it logs and
 * what the game receives. Run with mvn -q test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // This must be set before any bridge call so that every Log line, including UnityPlayer's
        // messages, prints as it happens.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        TopOnAdsBridge bridge = new TopOnAdsBridge(activity, container);

        bridge.setupBanner();
        bridge.loadBanner();
        bridge.initInterstitial();
        bridge.initRewardVideo();
        System.out.println("isInterstitialReady: " + bridge.isInterstitialReady());
        System.out.println("isRewardVideoReady: " + bridge.isRewardVideoReady());
        // Both ad types are ready at this point, so this plays the reward video rather than
        // falling back to the interstitial.
        bridge.showRewardVideo();
        bridge.showInterstitial();
        // Hiding and then loading again re-shows the kept banner view instead of loading a new ad.
        bridge.removeBanner();
        bridge.loadBanner();
    }
}
