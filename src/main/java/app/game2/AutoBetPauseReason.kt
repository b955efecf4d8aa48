package app.game2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: why a greedy-king auto-bet paused (AutoBetTask), value is its number on the
 * wire. A number with no constant here decodes as unknown, and the messages keep it as an unknown
 * field.
 */
enum class AutoBetPauseReason(override val value: Int) : WireEnum {
    AUTO_BET_PAUSE_REASON_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AutoBetPauseReason> = object : EnumAdapter<AutoBetPauseReason>(AutoBetPauseReason::class, Syntax.PROTO_3, AUTO_BET_PAUSE_REASON_NONE) {
            override fun fromValue(value: Int): AutoBetPauseReason? = AutoBetPauseReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AutoBetPauseReason? = values().firstOrNull { it.value == value }
    }
}
