package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user's gender, a protocol enum: value is its number on the wire, and ADAPTER
 * (Gender$Companion$ADAPTER$1) reads and writes it.
 */
enum class Gender(override val value: Int) : WireEnum {
    GENDER_NONE(0),
    GENDER_MALE(1),
    GENDER_FEMALE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Gender> = `Gender$Companion$ADAPTER$1`(Gender::class, Syntax.PROTO_3, GENDER_NONE)

        /** The gender with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): Gender? = entries.firstOrNull { it.value == value }
    }
}
