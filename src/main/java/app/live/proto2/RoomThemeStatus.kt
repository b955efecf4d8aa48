package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (RoomThemeStatusAdapter) reads and writes it.
 */
enum class RoomThemeStatus(override val value: Int) : WireEnum {
    ROOM_THEME_STATUS_NONE(0),
    ROOM_THEME_STATUS_ACTIVE(1),
    ROOM_THEME_STATUS_WAITING(2),
    ROOM_THEME_STATUS_RUNNING(3),
    ROOM_THEME_STATUS_SETTLING(4),
    ROOM_THEME_STATUS_RESULT(5);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<RoomThemeStatus> =
            RoomThemeStatusAdapter(RoomThemeStatus::class, Syntax.PROTO_3, ROOM_THEME_STATUS_NONE) as ProtoAdapter<RoomThemeStatus>
    }
}
