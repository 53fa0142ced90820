/*
 * Connects the feedback alert's lifecycle to the temp container and its web view. Each callback
 * first pauses or resumes the container, then builds a JSON status, Base64-encodes it and fires
 * "onFeedbackAlertStatusNotify" at the container's web view. The status key is added only while
 * SdkController has an active reference. A failed alert is handled the same way as a dismissed
 * one.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertCallback;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbjscommon.windvane.WindVaneEventSender;

import org.json.JSONObject;

/**
 * Pauses or resumes the container while the feedback alert is shown and
 * reports the alert state (1 = shown, 2 = closed) to the web view.
 */
final class FeedbackAlertListener implements FeedbackAlertCallback {
   /**
    * Shared by all three callbacks, which drive its pause and resume and send events to its
    * webView.
    */
   final MBTempContainer container;

   FeedbackAlertListener(MBTempContainer container) {
      this.container = container;
   }

   @Override
   public final void onAlertFailed(String message) {
      // A failed alert resumes the container and reports status 2, so the page treats it as
      // closed.
      this.container.onResume();

      String status;
      try {
         JSONObject statusJson = new JSONObject();
         // Without an active reference the object stays empty, so the payload is the encoding of
         // "{}".
         if(SdkController.getInstance().getActiveReference() != null) {
            statusJson.put("status", 2);
         }
         status = statusJson.toString();
      } catch (Throwable e) {
         LogUtil.e(MBTempContainer.TAG, e.getMessage(), e);
         // If building the JSON fails, an empty string is encoded and the event still fires, with
         // an empty payload.
         status = "";
      }

      // NO_WRAP keeps the payload free of line breaks; {"status":1} encodes to the single line
      // "eyJzdGF0dXMiOjF9".
      String encoded = Base64.encodeToString(status.getBytes(), Base64.NO_WRAP);
      WindVaneEventSender.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encoded);
   }

   @Override
   public final void onAlertShown() {
      // The container is paused before the page is told the alert is shown.
      this.container.onPause();

      String status;
      try {
         JSONObject statusJson = new JSONObject();
         if(SdkController.getInstance().getActiveReference() != null) {
            statusJson.put("status", 1);
         }
         status = statusJson.toString();
      } catch (Throwable e) {
         LogUtil.e(MBTempContainer.TAG, e.getMessage(), e);
         status = "";
      }

      String encoded = Base64.encodeToString(status.getBytes(), Base64.NO_WRAP);
      WindVaneEventSender.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encoded);
   }

   @Override
   public final void onAlertDismissed() {
      this.container.onResume();

      String status;
      try {
         JSONObject statusJson = new JSONObject();
         if(SdkController.getInstance().getActiveReference() != null) {
            statusJson.put("status", 2);
         }
         status = statusJson.toString();
      } catch (Throwable e) {
         LogUtil.e(MBTempContainer.TAG, e.getMessage(), e);
         status = "";
      }

      String encoded = Base64.encodeToString(status.getBytes(), Base64.NO_WRAP);
      WindVaneEventSender.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encoded);
   }
}
