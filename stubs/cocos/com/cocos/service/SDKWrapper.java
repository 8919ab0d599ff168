package com.cocos.service;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's SDK wrapper; no engine runs here. The engine's activity hands
 * itself in through init.
 */
public class SDKWrapper {

    private static final SDKWrapper instance = new SDKWrapper();

    private Activity activity;

    public static SDKWrapper shared() {
        return instance;
    }

    public void init(Activity activity) {
        // Only the activity is kept here, while the Cocos SDKWrapper's own init also starts its
        // registered SDK services with that activity.
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
