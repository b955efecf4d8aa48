package app.call.state;

import app.event.BaseEvent;

/**
 * A payment step posted on the bus: code tells which (24577 is a payment that starts).
 */
public final class PayEvent extends BaseEvent {
    public PayEvent(int code, Object data) {
        super(code, data);
    }
}
