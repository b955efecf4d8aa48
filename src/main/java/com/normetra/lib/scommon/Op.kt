package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The operator of a filter condition, a protocol enum: value is its number on the wire, and ADAPTER
 * (Op$Companion$ADAPTER$1) reads and writes it. Its callers use only the proto3 identity 0.
 */
enum class Op(override val value: Int) : WireEnum {
    OP_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Op> = `Op$Companion$ADAPTER$1`(Op::class, Syntax.PROTO_3, OP_NONE)

        /** The operator with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): Op? = entries.firstOrNull { it.value == value }
    }
}
