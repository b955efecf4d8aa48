package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (UnpaidGameRoomGuideAdapter) reads and writes it.
 */
enum class GuideType(override val value: Int) : WireEnum {
    UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN(0),
    UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_A(1),
    UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_B(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GuideType> =
            UnpaidGameRoomGuideAdapter(GuideType::class, Syntax.PROTO_3, UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN) as ProtoAdapter<GuideType>
    }
}
