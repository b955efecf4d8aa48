/*
 * Wire enum adapter that turns UserAction wire integers 0 through 8 into the matching constants,
 * and returns null for anything outside that range, negatives included.
 */
package app.muser;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class UserActionAdapter
    extends EnumAdapter {
    public UserActionAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum userAction) {
        super(kClass, Syntax, userAction);
    }

    @Override
    public final WireEnum fromValue(int value) {
        UserAction.Companion.getClass();
        // Nine contiguous values map one to one. For example, 6 returns
        // USER_ACTION_PROFILE_STAY_SECONDS, while 9 falls through to default.
        switch (value) {
            case 0:
                return UserAction.USER_ACTION_NONE;
            case 1:
                return UserAction.USER_ACTION_RECHARGE_POP_TIMES;
            case 2:
                return UserAction.USER_ACTION_APP_STAY_MINUTES;
            case 3:
                return UserAction.USER_ACTION_FIRST_GAME_TAB_CLICK;
            case 4:
                return UserAction.USER_ACTION_VIEW_INTEREST_TAG_HOMEPAGE_TIMES;
            case 5:
                return UserAction.USER_ACTION_TRADER_WHATSAPP_BUTTON_CLICK;
            case 6:
                return UserAction.USER_ACTION_PROFILE_STAY_SECONDS;
            case 7:
                return UserAction.USER_ACTION_PROFILE_STAY_SECONDS_AFTER_EXIT_DELAY;
            case 8:
                return UserAction.USER_ACTION_IM_STAY_SECONDS_AFTER_EXIT_DELAY;
            // A null here makes EnumAdapter.decode throw EnumConstantNotFoundException, so a new
            // wire value needs its own case above.
            default:
                return null;
        }
    }
}
