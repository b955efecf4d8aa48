package app.game2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: the prize of a greedy-king round, value is its number on the wire. A number with
 * no constant here decodes as unknown, and the messages keep it as an unknown field.
 */
enum class PrizeId(override val value: Int) : WireEnum {
    PrizeId_None(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrizeId> = object : EnumAdapter<PrizeId>(PrizeId::class, Syntax.PROTO_3, PrizeId_None) {
            override fun fromValue(value: Int): PrizeId? = PrizeId.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PrizeId? = values().firstOrNull { it.value == value }
    }
}
