package util

import android.view.View
import app.storage.UiUtils
import java.math.BigDecimal
import java.math.RoundingMode

/** View and number steps of the hourly rank lists. */
object HourlyRank {
    /** Shown, or hidden while keeping its room in the layout. */
    fun setVisibleOrInvisible(view: View, visible: Boolean) = UiUtils.setVisibleOrInvisible(view, visible)

    /** A count in short form: as it is below 1000, then with one decimal and K, M or B (12345 reads 12.3K). */
    fun formatCountShort(count: Long): String {
        val units = arrayOf("K", "M", "B")
        if (count in -999..999) return count.toString()
        var value = BigDecimal.valueOf(count)
        var unit = 0
        value = value.divide(BigDecimal(1000))
        while (value.abs() >= BigDecimal(1000) && unit < units.size - 1) {
            value = value.divide(BigDecimal(1000))
            unit++
        }
        return value.setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + units[unit]
    }

    fun formatCountShort(count: Int): String = formatCountShort(count.toLong())
}
