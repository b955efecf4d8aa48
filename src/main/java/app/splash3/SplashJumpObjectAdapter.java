/*
 * Converts encoded integers into SplashJumpObject constants that name where a splash screen leads.
 * The constructor forwards its arguments to EnumAdapter, and fromValue performs the lookup.
 */
package app.splash3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SplashJumpObjectAdapter extends EnumAdapter {

    public SplashJumpObjectAdapter(KClass enclosingType, Syntax syntax, WireEnum identityValue) {
        super(enclosingType, syntax, identityValue);
    }

    @Override
    public WireEnum fromValue(int value) {
        // Values 0 to 5 map in order to the six targets, with 0 being NONE. Anything else, such as
        // 9, returns null and is not mapped to NONE.
        switch (value) {
            case 0:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE;
            case 1:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB;
            case 2:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM;
            case 3:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM;
            case 4:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_H5;
            case 5:
                return SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE;
            default:
                return null;
        }
    }
}
