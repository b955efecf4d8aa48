/*
 * BaseEvent subclass passing its int code and data object through unchanged.
 */
package app.call.state;

import app.event.BaseEvent;

public final class GameType extends BaseEvent {

    public GameType(int code, Object data) {
        super(code, data);
    }
}
