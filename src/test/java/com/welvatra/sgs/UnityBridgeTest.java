/*
 * Covers NativeBridge on the Unity path. Messages from script reach only the listeners of their
 * own key. A dispatch writes a JSON call to SGSNativeBridge.OnMessage under the Unity log tag.
 * EngineContext follows GameActivity through a recreation.
 */
package com.welvatra.sgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.welvatra.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The bridge on the Unity stand-in; Unity's call of CsharpBridge.callByScript is done by reflection. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    /**
     * Calls the private static CsharpBridge.callByScript by name, because the test cannot link to
     * it. setAccessible lifts the private access, and null is the receiver of a static call.
     */
    private static void fromScript(String k, String v) throws Exception {
        Method callByScript = Class.forName("com.welvatra.sgs.unity.CsharpBridge")
                .getDeclaredMethod("callByScript", String.class, String.class);
        callByScript.setAccessible(true);
        callByScript.invoke(null, k, v);
    }

    @Test
    public void scriptMessageReachesEveryListenerOfItsKeyAndNoOther() throws Exception {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> other = new ArrayList<>();
        NativeBridge.getInstance().register("buy", first::add);
        NativeBridge.getInstance().register("buy", second::add);
        NativeBridge.getInstance().register("sell", other::add);
        // A key with no listener must be dropped without an error, and it is sent before the real
        // message.
        fromScript("unheard", "dropped");
        fromScript("buy", "sword");
        assertEquals(List.of("sword"), first);
        assertEquals(List.of("sword"), second);
        assertEquals(List.of(), other);
    }

    @Test
    public void dispatchSendsKeyAndOptionalValueAsJsonToOnMessage() {
        // With no value the JSON holds only k; with a value it adds v as a string, so "42" stays
        // quoted.
        NativeBridge.getInstance().dispatch("pause");
        NativeBridge.getInstance().dispatch("score", "42");
        assertEquals("SGSNativeBridge.OnMessage({\"k\":\"pause\"})", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals("SGSNativeBridge.OnMessage({\"k\":\"score\",\"v\":\"42\"})", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }

    @Test
    public void engineContextReturnsTheLiveGameActivityAlsoAfterARecreation() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertSame(game.get(), EngineContext.getGameActivity());
        // recreate builds a new GameActivity instance, and the second assertSame shows that
        // EngineContext now returns the new one, not the destroyed one.
        game.recreate();
        assertSame(game.get(), EngineContext.getGameActivity());
    }
}
