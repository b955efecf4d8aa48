package utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** A count of seconds as m:ss, or h:mm:ss from an hour on. */
fun formatSeconds(seconds: Long): String {
    val s = seconds.coerceAtLeast(0L)
    val hours = s / 3600
    val minutes = s % 3600 / 60
    val rest = s % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
    else String.format(Locale.US, "%d:%02d", minutes, rest)
}

fun formatSeconds(seconds: Int): String = formatSeconds(seconds.toLong())

/** The value with at most two decimals, trailing zeros dropped. */
fun formatDecimal(value: Double): String =
    BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

fun formatDecimal(value: Float): String = formatDecimal(value.toDouble())

/** Runs action on each key and value of the map. */
fun <K, V> Map<K, V>.forEachEntry(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}
