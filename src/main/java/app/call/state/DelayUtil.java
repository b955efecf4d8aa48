/*
 * BaseEvent whose code is fixed at 24577 and whose data is always null.
 */
package app.call.state;

import app.event.BaseEvent;

public final class DelayUtil extends BaseEvent {
    public DelayUtil() {
        super(24577, null);
    }
}
