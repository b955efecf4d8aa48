package app.game2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: the state of a greedy-king auto-bet (AutoBetTask), value is its number on the
 * wire. A number with no constant here decodes as unknown, and the messages keep it as an unknown
 * field.
 */
enum class AutoBetStatus(override val value: Int) : WireEnum {
    AUTO_BET_STATUS_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AutoBetStatus> = object : EnumAdapter<AutoBetStatus>(AutoBetStatus::class, Syntax.PROTO_3, AUTO_BET_STATUS_NONE) {
            override fun fromValue(value: Int): AutoBetStatus? = AutoBetStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AutoBetStatus? = values().firstOrNull { it.value == value }
    }
}
