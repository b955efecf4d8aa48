package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (MessageStrategyTypeAdapter) reads and writes it.
 */
enum class MessageStrategyType(override val value: Int) : WireEnum {
    MESSAGE_STRATEGY_TYPE_IGNORE_NONE(0),
    MESSAGE_STRATEGY_TYPE_IGNORE_ALL(1),
    MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<MessageStrategyType> =
            MessageStrategyTypeAdapter(MessageStrategyType::class, Syntax.PROTO_3, MESSAGE_STRATEGY_TYPE_IGNORE_NONE) as ProtoAdapter<MessageStrategyType>
    }
}
