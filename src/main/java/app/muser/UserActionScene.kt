package app.muser

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (UserActionSceneAdapter) reads and writes it.
 */
enum class UserActionScene(override val value: Int) : WireEnum {
    USER_ACTION_SCENE_NONE(0),
    USER_ACTION_SCENE_GIVE_BLUE_GEMS(1),
    USER_ACTION_SCENE_CALL_REBATE(2),
    USER_ACTION_SCENE_ENTER_BLUE_GEMS_EXCHANGE_PAGE(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<UserActionScene> =
            UserActionSceneAdapter(UserActionScene::class, Syntax.PROTO_3, USER_ACTION_SCENE_NONE) as ProtoAdapter<UserActionScene>
    }
}
