package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LinkLiveInviteResultAdapter) reads and writes it.
 */
enum class LinkliveInviteResult(override val value: Int) : WireEnum {
    LINKLIVE_INVITE_RESULT_NONE(0),
    LINKLIVE_INVITE_RESULT_ACCEPT(1),
    LINKLIVE_INVITE_RESULT_REJECT(2),
    LINKLIVE_INVITE_RESULT_TIMEOUT(3),
    LINKLIVE_INVITE_RESULT_AUTO_CANCEL(4);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LinkliveInviteResult> =
            LinkLiveInviteResultAdapter(LinkliveInviteResult::class, Syntax.PROTO_3, LINKLIVE_INVITE_RESULT_NONE) as ProtoAdapter<LinkliveInviteResult>
    }
}
