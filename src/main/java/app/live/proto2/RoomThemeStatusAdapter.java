/*
 * Turns wire integers into RoomThemeStatus constants for Wire's enum decoding, using a switch over
 * 0 to 5.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class RoomThemeStatusAdapter extends EnumAdapter {
    public RoomThemeStatusAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        RoomThemeStatus.Companion.getClass();
        // 0 NONE, 1 ACTIVE, 2 WAITING, 3 RUNNING, 4 SETTLING and 5 RESULT. Anything outside 0 to
        // 5, for example 6, returns null.
        switch (value) {
            case 0:
                return RoomThemeStatus.ROOM_THEME_STATUS_NONE;
            case 1:
                return RoomThemeStatus.ROOM_THEME_STATUS_ACTIVE;
            case 2:
                return RoomThemeStatus.ROOM_THEME_STATUS_WAITING;
            case 3:
                return RoomThemeStatus.ROOM_THEME_STATUS_RUNNING;
            case 4:
                return RoomThemeStatus.ROOM_THEME_STATUS_SETTLING;
            case 5:
                return RoomThemeStatus.ROOM_THEME_STATUS_RESULT;
            default:
                return null;
        }
    }
}
