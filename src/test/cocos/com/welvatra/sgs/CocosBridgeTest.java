/*
 * Checks that, with the Cocos engine classes on the class path, NativeBridge and EngineContext
 * both route through Cocos. An event sent from script through JsbBridgeWrapper reaches the
 * listener registered for its key. A dispatch is logged under the Cocos tag and never under Unity.
 * SDKWrapper.init makes the given activity the one that EngineContext returns.
 */
package com.welvatra.sgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cocos.lib.JsbBridgeWrapper;
import com.cocos.service.SDKWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Runs in the surefire execution that has the Cocos stand-in on its class path. */
@RunWith(RobolectricTestRunner.class)
public class CocosBridgeTest {

    @Test
    public void nativeBridgeAndEngineContextTakeTheCocosPath() {
        List<String> received = new ArrayList<>();
        NativeBridge.getInstance().register("login", received::add);
        // This plays the script side calling into native, and the listener on "login" must receive
        // the value unchanged.
        JsbBridgeWrapper.getInstance().dispatchEventToNative("login", "token");
        assertEquals(List.of("token"), received);

        NativeBridge.getInstance().dispatch("pay", "1");
        assertEquals("pay(1)", ShadowLog.getLogsForTag("Cocos").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKWrapper.shared().init(activity);
        assertSame(activity, EngineContext.getGameActivity());
    }
}
