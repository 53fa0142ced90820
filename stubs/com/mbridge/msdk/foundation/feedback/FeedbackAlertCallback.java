package com.mbridge.msdk.foundation.feedback;

/**
 * Stand-in for the ad SDK's feedback alert callback.
 */
public interface FeedbackAlertCallback {
    void onAlertFailed(String message);

    void onAlertShown();

    void onAlertDismissed();
}
