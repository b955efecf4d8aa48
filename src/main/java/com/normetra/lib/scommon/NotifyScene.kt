package com.normetra.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The scene an RspNotifyControl belongs to, a protocol enum: value is its number on the wire, and
 * ADAPTER (NotifyScene$Companion$ADAPTER$1) reads and writes it. The callers name only NONE, the
 * identity value that the messages leave off the wire; other numbers decode as unknown.
 */
enum class NotifyScene(override val value: Int) : WireEnum {
    NOTIFY_SCENE_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyScene> =
            `NotifyScene$Companion$ADAPTER$1`(NotifyScene::class, Syntax.PROTO_3, NOTIFY_SCENE_NONE)

        /** The scene with this wire number, or null for an unknown one. */
        fun fromValue(value: Int): NotifyScene? = entries.firstOrNull { it.value == value }
    }
}
