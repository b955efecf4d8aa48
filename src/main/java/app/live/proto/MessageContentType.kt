package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The type of a ChatMessage (msg_type), a protocol enum: value is its number on the wire. The
 * callers name only NONE, the identity value that messages leave off the wire; ProfileRemoteSourceImpl
 * maps a session's content type through fromValue and falls back to the first constant.
 */
enum class MessageContentType(override val value: Int) : WireEnum {
    MSG_TYPE_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageContentType> =
            object : EnumAdapter<MessageContentType>(MessageContentType::class, Syntax.PROTO_3, MSG_TYPE_NONE) {
                override fun fromValue(value: Int): MessageContentType? = MessageContentType.fromValue(value)
            }

        /** The type with this wire number, or null for an unknown one. */
        @JvmStatic
        fun fromValue(value: Int): MessageContentType? = entries.firstOrNull { it.value == value }
    }
}
