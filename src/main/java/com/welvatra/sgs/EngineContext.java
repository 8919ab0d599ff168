/*
 * Finds the running game activity for whichever engine is present: the Cocos SDKWrapper's activity
 * when its class loads, and otherwise Unity's current activity. The result is kept in a weak
 * reference, so the cached value does not hold the activity in memory.
 */
package com.welvatra.sgs;

import android.app.Activity;

import com.cocos.service.SDKWrapper;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class EngineContext {

    private static WeakReference<Activity> activityRef;

    private static WeakReference<Activity> createActivityRef() {
        Activity activity;
        try {
            Class.forName("com.cocos.service.SDKWrapper");
            activity = SDKWrapper.shared().getActivity();
        } catch (ClassNotFoundException e) {
            activity = UnityPlayer.currentActivity;
        }
        // A null activity from either engine throws NullPointerException here instead of being
        // cached.
        Objects.requireNonNull(activity);
        return new WeakReference<>(activity);
    }

    public static Activity getGameActivity() {
        // Cached, and rebuilt once that activity is collected or destroyed, e.g. when the game
        // activity is recreated.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            activityRef = createActivityRef();
            activity = activityRef.get();
        }
        return activity;
    }
}
