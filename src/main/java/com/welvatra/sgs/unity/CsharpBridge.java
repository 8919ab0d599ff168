/*
 * Two-way string bridge to the Unity C# side. Outgoing calls wrap a key, and optionally a value,
 * in a JSON object with fields k and v, then send it to method OnMessage of game object
 * SGSNativeBridge. Incoming calls arrive at callByScript and are passed to the one registered
 * handler, or dropped while none is set.
 */
package com.welvatra.sgs.unity;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

class CsharpBridge {

    /**
     * Receives each incoming key/value pair; only one handler is held at a time.
     */
    interface ScriptCallHandler{
        public void handle(String k,String v);
    }

    static void sendKey(String k)   {
        try {
            JSONObject json = new JSONObject();
            json.put("k", k);
            UnityPlayer.UnitySendMessage("SGSNativeBridge", "OnMessage", json.toString());
        } catch (JSONException e) {
            ;
        }
    }

    /**
     * Example: k "buy" and v "1" send the text {"k":"buy","v":"1"}.
     */
    static void sendKeyValue(String k,String v)   {
        try {
            JSONObject json = new JSONObject();
            json.put("k", k);
            json.put("v", v);
            UnityPlayer.UnitySendMessage("SGSNativeBridge", "OnMessage", json.toString());
        } catch (JSONException e) {
            ;
        }
    }

    /**
     * Replaces any earlier handler; ScriptEventHub sets it in its constructor.
     */
    static void setHandler(ScriptCallHandler _h)    {
        handler = _h;
    }


    /**
     * Null until setHandler runs, so messages that arrive before then are dropped.
     */
    private static ScriptCallHandler handler = null;

    // Invoked from the Unity side by name.
    private static void callByScript(String k,String v){
        if(handler != null) {
            handler.handle(k, v);
        }
    }


}
