/*
 * Event subclass that hands its integer event type and data payload unchanged to BaseEvent.
 */
package app.live.features;

import app.event.BaseEvent;

public final class StatusWrapper extends BaseEvent {
    public StatusWrapper(int eventType, Object data) {
        super(eventType, data);
    }
}
