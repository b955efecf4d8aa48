package app.meldelor;

import app.event.BaseEvent;

/**
 * A bus event about the gift bag (TakeMicGiftController posts 32772 with the gift id whose bag count
 * it lowered); hands the int code and the payload to BaseEvent unchanged, as CountdownEvent does.
 */
public final class MeldeLorEvent extends BaseEvent {
    public MeldeLorEvent(int code, Object data) {
        super(code, data);
    }
}
