package app.game2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: the kind of a greedy-king auto-bet push (AutoBetEvent), value is its number on
 * the wire. A number with no constant here decodes as unknown, and the messages keep it as an
 * unknown field.
 */
enum class AutoBetEventType(override val value: Int) : WireEnum {
    AUTO_BET_EVENT_TYPE_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AutoBetEventType> = object : EnumAdapter<AutoBetEventType>(AutoBetEventType::class, Syntax.PROTO_3, AUTO_BET_EVENT_TYPE_NONE) {
            override fun fromValue(value: Int): AutoBetEventType? = AutoBetEventType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AutoBetEventType? = values().firstOrNull { it.value == value }
    }
}
