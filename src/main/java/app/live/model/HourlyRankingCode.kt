package app.live.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which hourly ranking a dialog shows; value is the code the dialog's arguments carry. NONE is 0,
 * then room, game profit and sent gifts in the order of the dialog's tabs.
 * fromValue gives null for a number it does not know.
 */
enum class HourlyRankingCode(override val value: Int) : WireEnum {
    HOURLY_RANKING_CODE_NONE(0),
    HOURLY_RANKING_CODE_ROOM(1),
    HOURLY_RANKING_CODE_GAME_PROFIT(2),
    HOURLY_RANKING_CODE_SEND_GIFT(3),
    ;

    companion object {
        /** The wire form (rank.HourlyRankingCode), as RankingBanner reads and writes it. */
        @JvmField
        val ADAPTER: ProtoAdapter<HourlyRankingCode> =
            object : EnumAdapter<HourlyRankingCode>(HourlyRankingCode::class, Syntax.PROTO_3, HOURLY_RANKING_CODE_NONE) {
                override fun fromValue(value: Int): HourlyRankingCode? = HourlyRankingCode.fromValue(value)
            }

        @JvmStatic
        fun fromValue(value: Int): HourlyRankingCode? = entries.firstOrNull { it.value == value }
    }
}
