package app.group3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GroupStatusAdapter) reads and writes it.
 */
enum class GroupStatus(override val value: Int) : WireEnum {
    GROUP_STATUS_NORMAL(0),
    GROUP_STATUS_DISMISS(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GroupStatus> =
            GroupStatusAdapter(GroupStatus::class, Syntax.PROTO_3, GROUP_STATUS_NORMAL) as ProtoAdapter<GroupStatus>
    }
}
