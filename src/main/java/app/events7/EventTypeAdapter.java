/*
 * Wire enum adapter that maps encoded EventType numbers back to their constants.
 */
package app.events7;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class EventTypeAdapter extends EnumAdapter {
    public EventTypeAdapter(KClass eventType, Syntax sendImmediate, WireEnum other) {
        super(eventType, sendImmediate, other);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // 0 gives EVENT_TYPE_NONE, 1 gives EVENT_TYPE_USER_LOGIN, and any other number, such as 2,
        // gives null.
        return value != 0 ? value != 1 ? null : EventType.EVENT_TYPE_USER_LOGIN : EventType.EVENT_TYPE_NONE;
    }
}
