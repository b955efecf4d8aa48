package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The client's operating system in the public request parameters (PubParaUtil sends ANDROID), a
 * protocol enum: value is its number on the wire, and ADAPTER (OSType$Companion$ADAPTER$1) reads and
 * writes it. The numbers follow the order of declaration, NONE first as the identity value that the
 * messages leave off the wire.
 */
enum class OSType(override val value: Int) : WireEnum {
    OS_TYPE_NONE(0),
    OS_TYPE_ANDROID(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OSType> = `OSType$Companion$ADAPTER$1`(OSType::class, Syntax.PROTO_3, OS_TYPE_NONE)

        /** The system with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): OSType? = entries.firstOrNull { it.value == value }
    }
}
