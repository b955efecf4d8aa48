package app.weldador

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: the item of a fruit-machine spend (SpendInfo), value is its number on the wire.
 * A number with no constant here decodes as unknown, and the messages keep it as an unknown field.
 */
enum class ItemId(override val value: Int) : WireEnum {
    ItemId_None(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemId> = object : EnumAdapter<ItemId>(ItemId::class, Syntax.PROTO_3, ItemId_None) {
            override fun fromValue(value: Int): ItemId? = ItemId.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ItemId? = values().firstOrNull { it.value == value }
    }
}
