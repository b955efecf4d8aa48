package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of an RspNotifyControl, a protocol enum: value is its number on the wire, and ADAPTER
 * (RspNotifyType$Companion$ADAPTER$1) reads and writes it. The numbers follow the
 * order of declaration, NONE first as the identity value that the messages leave off the wire.
 */
enum class RspNotifyType(override val value: Int) : WireEnum {
    MSG_TYPE_NONE(0),
    MSG_TYPE_NOTIFY(1),
    MSG_TYPE_RESPONSE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RspNotifyType> =
            `RspNotifyType$Companion$ADAPTER$1`(RspNotifyType::class, Syntax.PROTO_3, MSG_TYPE_NONE)

        /** The type with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): RspNotifyType? = entries.firstOrNull { it.value == value }
    }
}
