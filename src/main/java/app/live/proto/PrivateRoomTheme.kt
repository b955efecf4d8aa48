package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER reads and writes it.
 */
enum class PrivateRoomTheme(override val value: Int) : WireEnum {
    PRIVATE_ROOM_THEME_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomTheme> =
            object : EnumAdapter<PrivateRoomTheme>(PrivateRoomTheme::class, Syntax.PROTO_3, PRIVATE_ROOM_THEME_NONE) {
                override fun fromValue(value: Int): PrivateRoomTheme? = values().firstOrNull { it.value == value }
            }
    }
}
