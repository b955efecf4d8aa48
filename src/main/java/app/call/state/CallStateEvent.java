package app.call.state;

import app.event.BaseEvent;

/**
 * A state change posted on the bus: code tells which one (12290 and 12291 end a profile action,
 * 12289 starts an upload) and data carries its value, such as the uid it concerns.
 */
public final class CallStateEvent extends BaseEvent {
    public CallStateEvent() {
    }

    public CallStateEvent(int code, Object data) {
        super(code, data);
    }
}
