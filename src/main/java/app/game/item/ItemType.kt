package app.game.item

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ItemTypeAdapter) reads and writes it.
 */
enum class ItemType(override val value: Int) : WireEnum {
    ITEM_NONE(0),
    ITEM_DRAGON(1),
    ITEM_TIE(2),
    ITEM_LION(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ItemType> =
            ItemTypeAdapter(ItemType::class, Syntax.PROTO_3, ITEM_NONE) as ProtoAdapter<ItemType>
    }
}
