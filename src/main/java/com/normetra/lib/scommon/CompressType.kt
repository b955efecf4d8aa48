package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The compression of an RPC payload, a protocol enum: value is its number on the wire, and ADAPTER
 * (CompressType$Companion$ADAPTER$1) reads and writes it. The numbers follow the order of
 * declaration, NONE first as the identity value that the messages leave off the wire.
 */
enum class CompressType(override val value: Int) : WireEnum {
    COMPRESS_TYPE_NONE(0),
    COMPRESS_TYPE_GZIP(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompressType> =
            `CompressType$Companion$ADAPTER$1`(CompressType::class, Syntax.PROTO_3, COMPRESS_TYPE_NONE)

        /** The compression with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): CompressType? = entries.firstOrNull { it.value == value }
    }
}
