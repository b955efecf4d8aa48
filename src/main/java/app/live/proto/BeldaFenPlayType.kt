package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (BeldaFenPlayTypeAdapter) reads and writes it.
 */
enum class BeldaFenPlayType(override val value: Int) : WireEnum {
    FUN_GAME_PLAY_TYPE_NONE(0),
    FUN_GAME_PLAY_TYPE_GUESS(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<BeldaFenPlayType> =
            BeldaFenPlayTypeAdapter(BeldaFenPlayType::class, Syntax.PROTO_3, FUN_GAME_PLAY_TYPE_NONE) as ProtoAdapter<BeldaFenPlayType>

        /** The constant with this wire number, or null for a number that has none. */
        @JvmStatic
        fun fromValue(value: Int): BeldaFenPlayType? = values().firstOrNull { it.value == value }
    }
}
