package com.mbridge.msdk.foundation.controller;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's controller: holds the reference to the app's active context, which the
 * SDK's start sets.
 */
public class SdkController {
    private static final SdkController instance = new SdkController();
    private WeakReference<Context> activeReference;

    public static SdkController getInstance() {
        return instance;
    }

    public WeakReference<Context> getActiveReference() {
        return activeReference;
    }

    public void setActiveReference(Context context) {
        activeReference = new WeakReference<>(context);
    }
}
