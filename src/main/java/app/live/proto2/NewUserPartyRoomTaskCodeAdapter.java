/*
 * Turns wire integers into NewUserPartyRoomTaskCode constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class NewUserPartyRoomTaskCodeAdapter extends EnumAdapter {
    public NewUserPartyRoomTaskCodeAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        NewUserPartyRoomTaskCode.Companion.getClass();
        // 0 is NONE, 1 is TAKE_MIC, 2 is FOLLOW_ROOM and 3 is GIVE_GIFT. The default branch
        // returns null for any other number, for example 4.
        switch (value) {
            case 0:
                return NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE;
            case 1:
                return NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC;
            case 2:
                return NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM;
            case 3:
                return NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT;
            default:
                return null;
        }
    }
}
