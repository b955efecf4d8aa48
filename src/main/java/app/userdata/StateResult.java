/*
 * BaseEvent subclass whose constructor forwards both arguments unchanged to BaseEvent.
 */
package app.userdata;

import app.event.BaseEvent;

public final class StateResult extends BaseEvent {
    public StateResult(int i, Object obj) {
        super(i, obj);
    }
}
