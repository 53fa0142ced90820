/*
 * Connects the TopOn (AnyThink) ad SDK to a Unity game on Android, covering a banner pinned to the
 * bottom of a host FrameLayout plus auto-loading interstitial and rewarded-video placements. The
 * public methods drive each format, and selected ad events go back to Unity through
 * UnityPlayer.UnitySendMessage to the GameObject named in unityObjectName, as
 * onInterstitialAdShow, adsClose, onReward or noRewardAds. setupBanner must run before loadBanner,
 * and each init method before the matching readiness check or show call. Both show paths cast the
 * stored context to Activity. Most other callbacks only log under the Topon_Ads tag.
 */
package com.zenvenor.toponsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class TopOnAdsBridge {
    /**
     * Used to build the banner, read display metrics and initialise both auto-load formats. It
     * must be an Activity whenever an interstitial or rewarded video is shown, because both show
     * paths cast it.
     */
    private Context context;
    /**
     * Host layout that loadBanner attaches the banner to, aligned to the bottom. Nothing else in
     * this class touches it.
     */
    private FrameLayout bannerContainer;
    /**
     * Stays null until setupBanner runs. loadBanner dereferences it without a null check, while
     * removeBanner checks for null first.
     */
    private ATBannerView bannerView;

    /**
     * Name of the Unity GameObject that receives every UnitySendMessage call in this class. The
     * field is package-private and not final, so it can be changed before events fire.
     */
    String unityObjectName = "UnityAdsObj";

    public TopOnAdsBridge(Context context, FrameLayout bannerContainer) {
        this.context = context;
        this.bannerContainer = bannerContainer;
    }

    /*=================================== Banner ====================================*/
    public void setupBanner() {
        Log.i("Topon_Ads", "setup Banner ads!");

        // Only builds and configures the view here. Nothing is attached to the container and no ad
        // is requested until loadBanner.
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess) {
                Log.i("Topon_Ads", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onBannerLoaded() {
                Log.i("Topon_Ads", "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i("Topon_Ads", "onBannerFailed: " + adError.getFullErrorInfo());
                // The background turns white only once an ad shows and goes back to transparent on
                // failure or close, so an empty slot does not paint an opaque strip over the game.
                bannerView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i("Topon_Ads", "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i("Topon_Ads", "onBannerShow:" + entity.toString());
                bannerView.setBackgroundColor(Color.WHITE);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.i("Topon_Ads", "onBannerClose:" + entity.toString());
                bannerView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i("Topon_Ads", "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i("Topon_Ads", "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
    }

    public void loadBanner() {
        Log.i("Topon_Ads", "Load banner ads!");

        // Having no parent marks the first call. Only then are size, layout and the ad request set
        // up. Later calls just unhide a view that removeBanner set to GONE, without requesting a
        // new ad.
        if(bannerView.getParent() == null) {
            DisplayMetrics dsMetrics = context.getResources().getDisplayMetrics();
            int bannerWid = dsMetrics.widthPixels;
            // Keeps the 320x50 banner aspect ratio at full screen width, with integer truncation.
            // For example, a 1080-pixel-wide screen gives 1080*50/320 = 168 pixels.
            int bannerHei = bannerWid * 50 / 320;
            // Passes the computed pixel size to the SDK as local extras, which is the same size
            // used for the layout params below.
            Map<String, Object> localMap = new HashMap<String, Object>();
            localMap.put("key_width", bannerWid);
            localMap.put("key_height", bannerHei);
            bannerView.setLocalExtra(localMap);
            bannerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams fParms = new FrameLayout.LayoutParams(bannerWid,bannerHei);
            fParms.gravity = Gravity.BOTTOM;
            bannerContainer.addView(bannerView, fParms);
            // The ad request is made only after the view is already in the container with its
            // final size.
            bannerView.loadAd();
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void removeBanner() {
        Log.i("Topon_Ads", "Remove banner ads!");

        // Only hides the view and leaves it attached, which is what lets the else branch in
        // loadBanner show it again. It does nothing before setupBanner or before the first
        // loadBanner.
        if (bannerView != null && bannerView.getParent() != null) {
            bannerView.setVisibility(View.GONE);
        }
    }


    /*========================== Interstitial ===============================*/
    // Interstitial Listener
    ATInterstitialAutoEventListener interstitialEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdShow:" + entity.toString());
            // Tells Unity the interstitial is on screen, passing the string form of the ad info as
            // the message argument.
            UnityPlayer.UnitySendMessage(unityObjectName, "onInterstitialAdShow", entity.toString());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdClose:" + entity.toString());
            // Uses the same adsClose message as the rewarded-video close, so Unity sees one close
            // event for either format. This includes an interstitial shown as the reward fallback.
            UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i("Topon_Ads", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i("Topon_Ads", "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i("Topon_Ads", "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };


    // Interstitial Auto Load Listener
    private static ATInterstitialAutoLoadListener interstitialAutoLoadListener = new ATInterstitialAutoLoadListener() {
        // This listener is static because it reads no instance state. Load results are only
        // logged, and readiness is polled through isInterstitialReady instead.
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };


    /**
     * Returns a boxed Boolean from the SDK readiness check for the interstitial placement. Loading
     * is left to the auto-loader started by initInterstitial.
     */
    public Boolean isInterstitialReady() {
        return ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    public void showInterstitial() {
        // Rechecks readiness itself, so callers need not call isInterstitialReady first. When no
        // ad is ready it only logs, and Unity receives no message.
        if(ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            // The context cast throws ClassCastException if the bridge was built with a context
            // that is not an Activity.
            ATInterstitialAutoAd.show((Activity) context, "YOUR_INTERSTITIAL_PLACEMENT_ID", interstitialEventListener);
            Log.i("Topon_Ads", "播放广告!");
        }
        else {
            Log.i("Topon_Ads", "广告还没加载完成!");
        }
    }

    public void initInterstitial() {
        // Full-screen width and height from ScreenUtil are registered as local extras for the
        // placement before init starts auto-loading it.
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", ScreenUtil.getScreenWidth(context));
        localMap.put("key_height", ScreenUtil.getScreenHeight(context));
        ATInterstitialAutoAd.setLocalExtra("YOUR_INTERSTITIAL_PLACEMENT_ID", localMap);
        // Passes a one-element placement array, and load results go to the static listener above.
        ATInterstitialAutoAd.init(context, new String[]{"YOUR_INTERSTITIAL_PLACEMENT_ID"}, interstitialAutoLoadListener);
    }


    /*=============================== Reward Video ======================================*/
    // Reward Video Listener
    ATRewardVideoAutoEventListener rewardVideoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onReward(ATAdInfo entity) {
            Log.e("Topon_Ads", "onReward:\n" + entity.toString());
            // This is the only reward signal Unity receives. onAgainReward below only logs.
            UnityPlayer.UnitySendMessage(unityObjectName, "onReward", entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdClosed:\n" + entity.toString());
            UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i("Topon_Ads", "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i("Topon_Ads", "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayStart:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayEnd:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayFailed:\n" + adInfo.toString() + "｜error："+adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayClicked:\n" + adInfo.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo adInfo) {
            Log.i("Topon_Ads", "onAgainReward:\n" + adInfo.toString());
        }
    };

    /**
     * Public and static, so one instance is shared by every bridge. Like the interstitial
     * auto-load listener, it only logs.
     */
    public static ATRewardVideoAutoLoadListener rewardVideoAutoLoadListener = new ATRewardVideoAutoLoadListener(){
        @Override
        public void onRewardVideoAutoLoaded(String placementID) {
            Log.i("Topon_Ads", "PlacementId:" + placementID + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementID, AdError adError) {
            Log.i("Topon_Ads", "PlacementId:" + placementID + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    };

    public Boolean isRewardVideoReady() {
        return ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID");
    }

    public void initRewardVideo() {
        // Unlike initInterstitial, this sets no size extras before init.
        ATRewardVideoAutoAd.init(context, new String[]{"YOUR_REWARD_VIDEO_PLACEMENT_ID"}, rewardVideoAutoLoadListener);
    }

    public void showRewardVideo() {
        // Fallback order is the rewarded video if ready, otherwise an interstitial if ready,
        // otherwise noRewardAds with an empty argument. On the interstitial fallback, Unity gets
        // onInterstitialAdShow and adsClose but never onReward.
        if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
            ATRewardVideoAutoAd.show((Activity) context, "YOUR_REWARD_VIDEO_PLACEMENT_ID", rewardVideoEventListener);
        } else {
            if(isInterstitialReady()) {
                // showInterstitial rechecks readiness before showing, so the readiness check is
                // done twice on this path.
                showInterstitial();
            } else {
                UnityPlayer.UnitySendMessage(unityObjectName, "noRewardAds", "");
            }
        }
    }
}
