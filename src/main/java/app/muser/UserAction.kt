package app.muser

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (UserActionAdapter) reads and writes it.
 */
enum class UserAction(override val value: Int) : WireEnum {
    USER_ACTION_NONE(0),
    USER_ACTION_RECHARGE_POP_TIMES(1),
    USER_ACTION_APP_STAY_MINUTES(2),
    USER_ACTION_FIRST_GAME_TAB_CLICK(3),
    USER_ACTION_VIEW_INTEREST_TAG_HOMEPAGE_TIMES(4),
    USER_ACTION_TRADER_WHATSAPP_BUTTON_CLICK(5),
    USER_ACTION_PROFILE_STAY_SECONDS(6),
    USER_ACTION_PROFILE_STAY_SECONDS_AFTER_EXIT_DELAY(7),
    USER_ACTION_IM_STAY_SECONDS_AFTER_EXIT_DELAY(8);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<UserAction> =
            UserActionAdapter(UserAction::class, Syntax.PROTO_3, USER_ACTION_NONE) as ProtoAdapter<UserAction>
    }
}
