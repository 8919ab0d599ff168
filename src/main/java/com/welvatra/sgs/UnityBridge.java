/*
 * Unity channel that passes each event and listener to the ScriptEventHub singleton, adapting
 * IListener to the hub's callback with a method reference.
 */
package com.welvatra.sgs;

import com.welvatra.sgs.unity.ScriptEventHub;

class UnityBridge implements BridgeChannel {

    @Override
    public void dispatchEvent(String event) {
        ScriptEventHub.getInstance().sendMessage(event);
    }

    @Override
    public void dispatchEvent(String event, String data) {
        ScriptEventHub.getInstance().sendMessage(event, data);
    }

    @Override
    public void addEventListener(String event, IListener listener) {
        ScriptEventHub.getInstance().addListener(event, listener::on);
    }
}
