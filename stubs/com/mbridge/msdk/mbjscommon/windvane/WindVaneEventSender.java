package com.mbridge.msdk.mbjscommon.windvane;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's web view event sender: fires the event as a DOM event whose detail is
 * the data.
 */
public class WindVaneEventSender {
    private static final WindVaneEventSender instance = new WindVaneEventSender();

    public static WindVaneEventSender getInstance() {
        return instance;
    }

    public void fireEvent(WebView webView, String event, String data) {
        webView.evaluateJavascript("document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(data) + "}));", null);
    }
}
