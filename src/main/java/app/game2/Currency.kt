package app.game2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: the currency of a greedy-king round (GameSnapshot), value is its number on the
 * wire. A number with no constant here decodes as unknown, and the messages keep it as an unknown
 * field.
 */
enum class Currency(override val value: Int) : WireEnum {
    CURRENCY_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Currency> = object : EnumAdapter<Currency>(Currency::class, Syntax.PROTO_3, CURRENCY_NONE) {
            override fun fromValue(value: Int): Currency? = Currency.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Currency? = values().firstOrNull { it.value == value }
    }
}
