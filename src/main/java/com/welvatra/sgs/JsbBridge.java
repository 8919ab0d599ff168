/*
 * Cocos channel that forwards every call to the engine's JsbBridgeWrapper singleton, adapting
 * listeners with a method reference to their on method.
 */
package com.welvatra.sgs;

import com.cocos.lib.JsbBridgeWrapper;

class JsbBridge implements BridgeChannel {

    @Override
    public void dispatchEvent(String event) {
        JsbBridgeWrapper.getInstance().dispatchEventToScript(event);
    }

    @Override
    public void dispatchEvent(String event, String data) {
        JsbBridgeWrapper.getInstance().dispatchEventToScript(event, data);
    }

    @Override
    public void addEventListener(String event, IListener listener) {
        JsbBridgeWrapper.getInstance().addScriptEventListener(event, listener::on);
    }
}
