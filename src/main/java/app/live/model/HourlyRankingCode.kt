package app.live.model

/**
 * Which hourly ranking a dialog shows; value is the code the dialog's arguments carry. No file gives
 * the numbers: NONE is 0, then room, game profit and sent gifts in the order of the dialog's tabs.
 * fromValue gives null for a number it does not know.
 */
enum class HourlyRankingCode(val value: Int) {
    HOURLY_RANKING_CODE_NONE(0),
    HOURLY_RANKING_CODE_ROOM(1),
    HOURLY_RANKING_CODE_GAME_PROFIT(2),
    HOURLY_RANKING_CODE_SEND_GIFT(3),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): HourlyRankingCode? = entries.firstOrNull { it.value == value }
    }
}
