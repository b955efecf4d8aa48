package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (BeldaFenPlayStatusAdapter) reads and writes it.
 */
enum class BeldaFenPlayStatus(override val value: Int) : WireEnum {
    FUN_GAME_PLAY_STATUS_NONE(0),
    FUN_GAME_PLAY_STATUS_INITIATE(1),
    FUN_GAME_PLAY_STATUS_ACCEPT(2),
    FUN_GAME_PLAY_STATUS_SETTLE(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<BeldaFenPlayStatus> =
            BeldaFenPlayStatusAdapter(BeldaFenPlayStatus::class, Syntax.PROTO_3, FUN_GAME_PLAY_STATUS_NONE) as ProtoAdapter<BeldaFenPlayStatus>

        /** The constant with this wire number, or null for a number that has none. */
        @JvmStatic
        fun fromValue(value: Int): BeldaFenPlayStatus? = values().firstOrNull { it.value == value }
    }
}
