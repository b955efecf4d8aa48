/*
 * BaseEvent subclass that forwards its int and object to the superclass unchanged.
 */
package app.userdata;

import app.event.BaseEvent;

public final class ValueResult extends BaseEvent {
    public ValueResult(int i, Object obj) {
        super(i, obj);
    }
}
