package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a private room call is asked for, a protocol enum: value is its number on the wire. No
 * file gives the numbers: they follow the order of declaration, NONE first as the identity value
 * that the messages leave off the wire.
 */
enum class PrivateRoomCallScene(override val value: Int) : WireEnum {
    PRIVATE_ROOM_CALL_SCENE_NONE(0),
    PRIVATE_ROOM_CALL_SCENE_IM(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCallScene> =
            object : EnumAdapter<PrivateRoomCallScene>(PrivateRoomCallScene::class, Syntax.PROTO_3, PRIVATE_ROOM_CALL_SCENE_NONE) {
                override fun fromValue(value: Int): PrivateRoomCallScene? = PrivateRoomCallScene.fromValue(value)
            }

        /** The scene with this wire number, or null for an unknown one. */
        @JvmStatic
        fun fromValue(value: Int): PrivateRoomCallScene? = entries.firstOrNull { it.value == value }
    }
}
