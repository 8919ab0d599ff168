/*
 * Game screen that, after the engine activity's own setup, answers each "init" event from script
 * with an "on_init_success" event and ignores the event's data.
 */
package com.welvatra;

import android.os.Bundle;

import com.welvatra.sgs.NativeBridge;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        NativeBridge.getInstance().register("init", data -> {
            NativeBridge.getInstance().dispatch("on_init_success");
        });
    }
}
