package app.ui2

import com.normetra.app.live.R

/**
 * The units a TimeText counts in: factor is one unit's length in milliseconds, so that
 * ChatUtils.scaleByRatio converts a count between units; the strings format a count of the unit.
 */
enum class GroupMemberInfo(private val factor: Long, private val singular: Int, private val plural: Int) {
    Second(1000L, R.string.time_unit_second, R.string.time_unit_seconds),
    Minute(60_000L, R.string.time_unit_minute, R.string.time_unit_minutes),
    Hour(3_600_000L, R.string.time_unit_hour, R.string.time_unit_hours),
    Day(86_400_000L, R.string.time_unit_day, R.string.time_unit_days);

    fun factor(): Long = factor

    fun singularResId(): Int? = singular

    fun pluralResId(): Int? = plural
}
