/*
 * Process-wide entry point for game events. The single instance picks its channel once: Cocos JSB
 * when JsbBridgeWrapper loads, Unity otherwise. Every dispatch and register call then goes through
 * that channel.
 */
package com.welvatra.sgs;

public class NativeBridge {

    private static NativeBridge instance;

    private BridgeChannel channel;

    public void dispatch(String event) {
        channel.dispatchEvent(event);
    }

    public void dispatch(String event, String data) {
        channel.dispatchEvent(event, data);
    }

    private NativeBridge() {
        try {
            Class.forName("com.cocos.lib.JsbBridgeWrapper");
            channel = new JsbBridge();
        } catch (ClassNotFoundException e) {
            channel = new UnityBridge();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized NativeBridge getInstance() {
        if (instance == null) instance = new NativeBridge();
        return instance;
    }

    public void register(String event, IListener listener) {
        channel.addEventListener(event, listener);
    }
}
