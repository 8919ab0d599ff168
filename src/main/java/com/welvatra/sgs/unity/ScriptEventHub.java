/*
 * Lazily created singleton that routes messages by key. Listeners register under a key, and
 * incoming bridge messages for that key reach them in the order they were added; outgoing messages
 * go straight to CsharpBridge. Creating the instance is what installs the bridge handler, so
 * nothing is dispatched until getInstance has been called once.
 */
package com.welvatra.sgs.unity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ScriptEventHub {

    public interface ScriptEventListener {
        void onScriptEvent(String msg);
    }

    /**
     * Creates a key's list on first use; adding the same listener twice makes it get each message
     * twice.
     */
    public void addListener(String k,ScriptEventListener listener){
        if(listeners.get(k) == null){
            listeners.put(k, new ArrayList<ScriptEventListener>());
        }
        Objects.requireNonNull(listeners.get(k)).add(listener);
    }

    public void sendMessage(String k){
        CsharpBridge.sendKey(k);
    }

    public void sendMessage(String k,String v){
        CsharpBridge.sendKeyValue(k,v);
    }

    private final HashMap<String, ArrayList<ScriptEventListener>> listeners = new HashMap<>();

    public static ScriptEventHub getInstance(){
        if(instance == null){
            instance = new ScriptEventHub();
        }
        return instance;
    }

    private static ScriptEventHub instance = null;

    private ScriptEventHub(){
        // Routes every bridge callback into this hub's dispatch.
        CsharpBridge.setHandler((k,v)->{
            dispatchMessage(k,v);
        });
    }

    /**
     * Keys with no listeners are ignored; listeners get only the value, not the key.
     */
    private void dispatchMessage(String k,String v){
        ArrayList<ScriptEventListener> list = listeners.get(k);
        if(list == null)
            return;
        for(ScriptEventListener e: list){
            e.onScriptEvent(v);
        }
    }

}
