package app.group3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (MemberStatusAdapter) reads and writes it.
 */
enum class MemberStatus(override val value: Int) : WireEnum {
    GROUP_MEMBER_STATUS_PENDING(0),
    GROUP_MEMBER_STATUS_NORMAL(1),
    GROUP_MEMBER_STATUS_QUIT(2),
    GROUP_MEMBER_STATUS_KICKED(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<MemberStatus> =
            MemberStatusAdapter(MemberStatus::class, Syntax.PROTO_3, GROUP_MEMBER_STATUS_PENDING) as ProtoAdapter<MemberStatus>
    }
}
