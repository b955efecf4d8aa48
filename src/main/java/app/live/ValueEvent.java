package app.live;

import app.event.BaseEvent;

/**
 * Passes the task id and payload straight to BaseEvent and adds nothing else.
 */
public final class ValueEvent extends BaseEvent {
    public ValueEvent(int taskID, Object data) {
       super(taskID, data);
    }
}
