package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log helper.
 */
public class LogUtil {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
