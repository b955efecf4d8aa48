/*
 * Event type with no fields, built through its no-argument constructor.
 */
package com.normetra.app.live.lib_commons.model;

public final class CustomSeatMsgEvent {
    public CustomSeatMsgEvent() {
        super();
    }
}
