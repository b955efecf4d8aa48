package app.group3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GroupTypeAdapter) reads and writes it.
 */
enum class GroupType(override val value: Int) : WireEnum {
    GROUP_TYPE_NORMAL(0),
    GROUP_TYPE_CUSTOMER(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GroupType> =
            GroupTypeAdapter(GroupType::class, Syntax.PROTO_3, GROUP_TYPE_NORMAL) as ProtoAdapter<GroupType>
    }
}
