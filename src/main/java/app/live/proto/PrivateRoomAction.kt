package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (PrivateRoomActionAdapter) reads and writes it.
 */
enum class PrivateRoomAction(override val value: Int) : WireEnum {
    PRIVATE_ROOM_ACTION_NONE(0),
    PRIVATE_ROOM_ACTION_PREPARE(1),
    PRIVATE_ROOM_ACTION_CANCEL(2),
    PRIVATE_ROOM_ACTION_ANSWER(11),
    PRIVATE_ROOM_ACTION_REJECT(12),
    PRIVATE_ROOM_ACTION_MISS(13),
    PRIVATE_ROOM_ACTION_RING(14),
    PRIVATE_ROOM_ACTION_BUSY(15),
    PRIVATE_ROOM_ACTION_BEGIN(21),
    PRIVATE_ROOM_ACTION_PAUSE(22),
    PRIVATE_ROOM_ACTION_RESUME(23),
    PRIVATE_ROOM_ACTION_HANGUP(100);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<PrivateRoomAction> =
            PrivateRoomActionAdapter(PrivateRoomAction::class, Syntax.PROTO_3, PRIVATE_ROOM_ACTION_NONE) as ProtoAdapter<PrivateRoomAction>
    }
}
