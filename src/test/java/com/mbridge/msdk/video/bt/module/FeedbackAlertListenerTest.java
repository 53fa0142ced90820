/*
 * Checks that FeedbackAlertListener fires an onFeedbackAlertStatusNotify DOM event into the
 * container's web view with a fixed payload per callback. Once SdkController holds the activity,
 * showing pauses the view, and dismissing or failing resumes it. Before any reference is set, only
 * the payload is asserted.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mbridge.msdk.foundation.controller.SdkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAlertListenerTest {
    /**
     * Builds the exact script the WindVaneEventSender stub evaluates. Plain concatenation matches
     * JSONObject.quote here only because these payloads contain no characters that quoting
     * escapes.
     */
    private static String script(String payload) {
        return "document.dispatchEvent(new CustomEvent(\"onFeedbackAlertStatusNotify\", {detail: \"" + payload + "\"}));";
    }

    @Test
    public void alertPausesAndResumesTheContainerAndReportsItsStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MBTempContainer container = new MBTempContainer(activity);
        FeedbackAlertListener listener = new FeedbackAlertListener(container);
        ShadowWebView webView = shadowOf(container.webView);

        // This step expects the SdkController singleton to hold no active reference yet, because
        // setActiveReference below changes it for the rest of the test.
        listener.onAlertShown();
        assertEquals(script("e30="), webView.getLastEvaluatedJavascript());

        SdkController.getInstance().setActiveReference(activity);
        listener.onAlertShown();
        assertTrue(webView.wasOnPauseCalled());
        // Only a pause has happened so far; resume must still be false.
        assertFalse(webView.wasOnResumeCalled());
        assertEquals(script("eyJzdGF0dXMiOjF9"), webView.getLastEvaluatedJavascript());

        listener.onAlertDismissed();
        assertTrue(webView.wasOnResumeCalled());
        assertEquals(script("eyJzdGF0dXMiOjJ9"), webView.getLastEvaluatedJavascript());

        // A fresh container is needed because the first view's resume flag is already true from
        // the dismissal, which would hide whether onAlertFailed resumes. Failure sends the same
        // payload as dismissal.
        MBTempContainer failedContainer = new MBTempContainer(activity);
        new FeedbackAlertListener(failedContainer).onAlertFailed("no network");
        assertTrue(shadowOf(failedContainer.webView).wasOnResumeCalled());
        assertEquals(script("eyJzdGF0dXMiOjJ9"), shadowOf(failedContainer.webView).getLastEvaluatedJavascript());
    }
}
