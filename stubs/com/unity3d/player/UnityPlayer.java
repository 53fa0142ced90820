package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's UnityPlayer: logs each message the game would receive.
 */
public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    /**
     * Only logs the message, unlike Unity, which invokes the named method on that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}
