package app.group3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GroupRoleAdapter) reads and writes it.
 */
enum class GroupRole(override val value: Int) : WireEnum {
    GROUP_ROLE_MEMBER(0),
    GROUP_ROLE_OWNER(1),
    GROUP_ROLE_ADMIN(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GroupRole> =
            GroupRoleAdapter(GroupRole::class, Syntax.PROTO_3, GROUP_ROLE_MEMBER) as ProtoAdapter<GroupRole>
    }
}
