package app.call.state;

import app.event.BaseEvent;

/**
 * A state change posted on the bus: code tells which, data carries its value.
 */
public final class StateEvent extends BaseEvent {
    public StateEvent(int code, Object data) {
        super(code, data);
    }
}
