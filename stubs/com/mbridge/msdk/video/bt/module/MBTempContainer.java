package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ad SDK's video container: holds the web view that it pauses and resumes.
 */
public class MBTempContainer {
    public static String TAG = "MBTempContainer";
    final WebView webView;

    public MBTempContainer(Context context) {
        webView = new WebView(context);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }
}
