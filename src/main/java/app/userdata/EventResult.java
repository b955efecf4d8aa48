/*
 * BaseEvent subclass that passes its int and object straight to the superclass constructor.
 */
package app.userdata;

import app.event.BaseEvent;

public final class EventResult extends BaseEvent {
    public EventResult(int i, Object obj) {
        super(i, obj);
    }
}
