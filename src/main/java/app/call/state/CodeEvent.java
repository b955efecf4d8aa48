/*
 * BaseEvent subclass that hands its int code and data object straight to BaseEvent.
 */
package app.call.state;

import app.event.BaseEvent;

public final class CodeEvent extends BaseEvent {
    public CodeEvent(int code, Object data) {
        super(code, data);
    }
}
