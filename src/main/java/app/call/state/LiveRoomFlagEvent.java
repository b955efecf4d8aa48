/*
 * BaseEvent subclass forwarding its int code and data object to BaseEvent.
 */
package app.call.state;

import app.event.BaseEvent;

public final class LiveRoomFlagEvent extends BaseEvent {

    public LiveRoomFlagEvent(int code, Object data) {
        super(code, data);
    }
}
