package app.call.state;

import app.event.BaseEvent;

/**
 * A free-call-card change posted on the bus: code tells which (4140 carries the card map in data).
 */
public final class FreeCardEvent extends BaseEvent {
    public FreeCardEvent(int code, Object data) {
        super(code, data);
    }
}
