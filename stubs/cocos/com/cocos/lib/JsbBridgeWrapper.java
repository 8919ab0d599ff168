package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Cocos engine's script bridge; no engine runs here. Native listeners are kept per
 * event and reached through dispatchEventToNative, the engine's side; what is dispatched to the
 * script is logged under the tag "Cocos".
 */
public class JsbBridgeWrapper {

    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static JsbBridgeWrapper instance;

    private final Map<String, List<OnScriptEventListener>> listeners = new HashMap<>();

    public static synchronized JsbBridgeWrapper getInstance() {
        if (instance == null) instance = new JsbBridgeWrapper();
        return instance;
    }

    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        listeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(listener);
    }

    public void dispatchEventToScript(String eventName) {
        Log.i("Cocos", eventName);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        Log.i("Cocos", eventName + "(" + arg + ")");
    }

    /** The engine's side: a script event reaches the native listeners of that event. */
    public void dispatchEventToNative(String eventName, String arg) {
        for (OnScriptEventListener listener : listeners.getOrDefault(eventName, new ArrayList<>())) {
            listener.onScriptEvent(arg);
        }
    }
}
