/*
 * BaseEvent subtype that forwards its int and payload unchanged to the base constructor.
 */
package app.live.model4;

import app.event.BaseEvent;

public final class CountdownEvent extends BaseEvent{
    public CountdownEvent(int i, Object data) {
        super(i, data);
    }
}
