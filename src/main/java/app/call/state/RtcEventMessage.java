/*
 * BaseEvent subclass that passes its int code and data object to BaseEvent.
 */
package app.call.state;

import app.event.BaseEvent;

public final class RtcEventMessage extends BaseEvent {
    public RtcEventMessage(int code, Object data) {
        super(code, data);
    }
}
