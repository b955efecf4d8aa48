/*
 * Wire enum adapter that turns UserActionScene wire integers into constants: 0 is NONE, 1 is
 * GIVE_BLUE_GEMS, 2 is CALL_REBATE and 3 is ENTER_BLUE_GEMS_EXCHANGE_PAGE.
 */
package app.muser;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class UserActionSceneAdapter
    extends EnumAdapter {
    public UserActionSceneAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum userActionScene) {
        super(kClass, Syntax, userActionScene);
    }

    @Override
    public final WireEnum fromValue(int value) {
        UserActionScene.Companion.getClass();
        if (value == 0) {
            return UserActionScene.USER_ACTION_SCENE_NONE;
        } else if (value == 1) {
            return UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS;
        } else if (value == 2) {
            return UserActionScene.USER_ACTION_SCENE_CALL_REBATE;
        } else {
            // Any value other than 0 to 3, for example 4, returns null and is treated by
            // EnumAdapter as unknown.
            if (value != 3)
                return null;
            else return UserActionScene.USER_ACTION_SCENE_ENTER_BLUE_GEMS_EXCHANGE_PAGE;
        }
    }
}
