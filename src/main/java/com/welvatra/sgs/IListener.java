/*
 * Callback for one script event, receiving the event's data string.
 */
package com.welvatra.sgs;

public interface IListener {

    void on(String data);
}
