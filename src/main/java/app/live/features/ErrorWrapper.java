/*
 * Event subclass that hands its integer event type and data payload unchanged to BaseEvent.
 */
package app.live.features;

import app.event.BaseEvent;

public final class ErrorWrapper extends BaseEvent {
    public ErrorWrapper(int eventType, Object data) {
        super(eventType, data);
    }
}
