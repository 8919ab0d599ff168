/*
 * Engine-neutral event channel between Java and game script, with one implementation per engine.
 */
package com.welvatra.sgs;

interface BridgeChannel {

    void dispatchEvent(String event);

    void addEventListener(String event, IListener listener);

    void dispatchEvent(String event, String data);
}
