/*
 * Exercises TopOnAdsBridge against the stubbed TopOn SDK and UnityPlayer, reading results from the
 * container's children and from Robolectric's captured logs. The banner test checks sizing and
 * placement, and that hiding keeps the view for reuse. The ad test checks the show fallback order:
 * reward video, then interstitial, then a noRewardAds message to the game. setUp gives each test a
 * fresh activity, container and bridge. The stubs keep readiness in static sets that setUp does
 * not clear, so the second test's opening assertions rely on those sets still being empty.
 */
package com.zenvenor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdsBridgeTest {
    private Activity activity;
    private FrameLayout container;
    private TopOnAdsBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container is the activity's content view, so banner views the bridge adds to it are
        // laid out on screen.
        activity.setContentView(container);
        bridge = new TopOnAdsBridge(activity, container);
    }

    /**
     * Returns the messages logged under the tag, in order, since the test started or since the
     * last ShadowLog.clear().
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsAtTheBottomAndHidesWithoutReloading() {
        // Removing before any setup must not add or touch a child.
        bridge.removeBanner();
        assertEquals(0, container.getChildCount());

        bridge.setupBanner();
        bridge.loadBanner();
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, params.width);
        // Height keeps a 320:50 ratio to the full width, using integer division. For example, a
        // 480-pixel-wide screen gives 480 * 50 / 320 = 75.
        assertEquals(width * 50 / 320, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(Color.WHITE, ((ColorDrawable) banner.getBackground()).getColor());

        // Hiding sets GONE but leaves the view attached to the same parent, so a later load can
        // show it again.
        bridge.removeBanner();
        assertEquals(View.GONE, banner.getVisibility());
        assertSame(container, banner.getParent());

        // The second load only makes the kept view visible. The single onBannerLoaded log proves
        // the stub's loadAd did not run again.
        bridge.loadBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(1, logs("Topon_Ads").stream().filter("onBannerLoaded"::equals).count());
    }

    @Test
    public void rewardVideoFallsBackToInterstitialThenToNoRewardAds() {
        // Expected message suffixes: the stub ATAdInfo's toString wrapped in the parentheses that
        // the UnityPlayer stub's log format adds.
        String interstitial = "(ATAdInfo{placementId=YOUR_INTERSTITIAL_PLACEMENT_ID})";
        String reward = "(ATAdInfo{placementId=YOUR_REWARD_VIDEO_PLACEMENT_ID})";
        assertFalse(bridge.isInterstitialReady());
        assertFalse(bridge.isRewardVideoReady());
        // With neither ad type ready, the two show calls together send exactly one message to the
        // game: noRewardAds.
        bridge.showInterstitial();
        bridge.showRewardVideo();
        assertEquals(List.of("UnityAdsObj.noRewardAds()"), logs(UnityPlayer.TAG));

        bridge.initInterstitial();
        assertTrue(bridge.isInterstitialReady());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The interstitial stub logs the local extra it received, showing the bridge passed the
        // screen width as key_width.
        assertTrue(logs("ATInterstitialAutoAd").get(0).contains("key_width=" + width));
        ShadowLog.clear();
        // Reward video is still not ready, so this falls back to the interstitial. Its stub
        // reports show and then close at once.
        bridge.showRewardVideo();
        assertEquals(List.of("UnityAdsObj.onInterstitialAdShow" + interstitial, "UnityAdsObj.adsClose" + interstitial),
                logs(UnityPlayer.TAG));

        bridge.initRewardVideo();
        assertTrue(bridge.isRewardVideoReady());
        ShadowLog.clear();
        // Now that reward video is ready, it plays instead. Its start and end callbacks send
        // nothing to the game; only onReward and adsClose do.
        bridge.showRewardVideo();
        assertEquals(List.of("UnityAdsObj.onReward" + reward, "UnityAdsObj.adsClose" + reward), logs(UnityPlayer.TAG));
    }
}
