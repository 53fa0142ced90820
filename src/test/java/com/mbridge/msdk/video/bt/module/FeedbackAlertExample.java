/*
 * Drives FeedbackAlertListener through its three callbacks against one MBTempContainer, using
 * Robolectric's WebView shadow to observe the effects. After each call it prints the last script
 * the web view evaluated and whether onPause or onResume has run. The first call comes before
 * SdkController holds an active reference and the rest come after, so the output shows how the
 * shown path depends on that singleton.
 */
package com.mbridge.msdk.video.bt.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mbridge.msdk.foundation.controller.SdkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the ad SDK's part: its container makes the listener and its feedback alert calls it.
 * Prints what the web view is given after each call. Run with mvn -q test -Dtest=FeedbackAlertExample.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAlertExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MBTempContainer container = new MBTempContainer(activity);
        FeedbackAlertListener listener = new FeedbackAlertListener(container);
        ShadowWebView webView = shadowOf(container.webView);

        // SdkController has no active reference yet, so this shows the listener's behaviour
        // without one.
        listener.onAlertShown();
        print("onAlertShown, no active reference", webView);
        // Sets the singleton's active context for everything that follows, which is what makes the
        // next onAlertShown differ from the first.
        SdkController.getInstance().setActiveReference(activity);
        listener.onAlertShown();
        print("onAlertShown", webView);
        listener.onAlertDismissed();
        print("onAlertDismissed", webView);
        listener.onAlertFailed("no network");
        print("onAlertFailed", webView);
    }

    private static void print(String call, ShadowWebView webView) {
        // The shadow's paused and resumed flags are sticky: once set they stay true. Lines after a
        // pause or resume show cumulative state, so the onAlertFailed line cannot show by itself
        // whether that call resumed the view.
        System.out.println(call + ": " + webView.getLastEvaluatedJavascript()
                + " paused=" + webView.wasOnPauseCalled() + " resumed=" + webView.wasOnResumeCalled());
    }
}
