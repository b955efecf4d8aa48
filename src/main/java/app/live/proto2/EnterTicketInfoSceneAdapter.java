/*
 * Turns wire integers into EnterTicketInfoScene constants when Wire decodes this enum. The
 * fromValue override checks each known number in turn and returns null for anything it does not
 * recognise.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class EnterTicketInfoSceneAdapter extends EnumAdapter {
    public EnterTicketInfoSceneAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        EnterTicketInfoScene.Companion.getClass();
        if (value == 0) {
            return EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_NONE;
        }
        if (value == 1) {
            return EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_SMALL_WINDOW;
        }
        if (value == 2) {
            return EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET;
        }
        // Only 0 to 3 are known. Any other number, such as 4 or -1, returns null instead of a
        // constant.
        if (value != 3) {
            return null;
        }
        return EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_ENTER_ROOM;
    }
}
