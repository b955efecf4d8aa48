package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER reads and writes it. NONE is 0;
 * the other numbers follow the order the constants are declared in.
 */
enum class PrivateRoomEndReason(override val value: Int) : WireEnum {
    PRIVATE_ROOM_END_REASON_NONE(0),
    PRIVATE_ROOM_END_REASON_CLIENT_HANGUP(1),
    PRIVATE_ROOM_END_REASON_CLIENT_CANCEL(2),
    PRIVATE_ROOM_END_REASON_CLIENT_REJECT(3),
    PRIVATE_ROOM_END_REASON_CLIENT_MISS(4),
    PRIVATE_ROOM_END_REASON_CLIENT_WAIT_TIMEOUT(5),
    PRIVATE_ROOM_END_REASON_CLIENT_AGORA(6);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomEndReason> =
            object : EnumAdapter<PrivateRoomEndReason>(PrivateRoomEndReason::class, Syntax.PROTO_3, PRIVATE_ROOM_END_REASON_NONE) {
                override fun fromValue(value: Int): PrivateRoomEndReason? = values().firstOrNull { it.value == value }
            }
    }
}
