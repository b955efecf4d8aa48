package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why an RPC is sent, a protocol enum: value is its number on the wire, and ADAPTER
 * (RPCReason$Companion$ADAPTER$1) reads and writes it. RPC_REASON_NONE is the default.
 */
enum class RPCReason(override val value: Int) : WireEnum {
    RPC_REASON_NONE(0),
    RPC_REASON_USER_ACTION(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RPCReason> = `RPCReason$Companion$ADAPTER$1`(RPCReason::class, Syntax.PROTO_3, RPC_REASON_NONE)

        /** The reason with this wire number, or null for an unknown one. */
        @JvmStatic
        fun fromValue(value: Int): RPCReason? = entries.firstOrNull { it.value == value }
    }
}
