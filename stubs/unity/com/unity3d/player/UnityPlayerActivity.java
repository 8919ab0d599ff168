package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Unity engine's player activity; no engine runs here. It only makes itself the
 * engine's current activity, as the real one does.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view is shown here, while Unity's own onCreate builds a UnityPlayer and sets it as
        // the content view.
        UnityPlayer.currentActivity = this;
    }
}
