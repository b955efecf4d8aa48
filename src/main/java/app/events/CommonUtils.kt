package app.events

import android.content.Context
import android.net.ConnectivityManager
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Small helpers that the code shares: rounding, time text, a null check and the network's state.
 */
object CommonUtils {
    /** Two digits, with a leading zero below ten: 7 gives "07". */
    @JvmStatic
    fun padTwoDigits(value: Int): String = String.format(Locale.US, "%02d", value)

    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** A count of seconds as minutes and seconds, "mm:ss"; the minutes may pass 59. */
    @JvmStatic
    fun formatTimeSeconds(seconds: Int): String = padTwoDigits(seconds / 60) + ":" + padTwoDigits(seconds % 60)

    /** A count of seconds as "mm:ss", or "hh:mm:ss" from an hour up. */
    @JvmStatic
    fun formatDurationMinutes(seconds: Int): String {
        val hours = seconds / 3600
        val rest = formatTimeSeconds(seconds % 3600)
        return if (hours > 0) padTwoDigits(hours) + ":" + rest else rest
    }

    /** The value itself; a null throws NullPointerException. */
    @JvmStatic
    fun <T> requireNonNullDefault(value: T?): T = value ?: throw NullPointerException()

    /** True when both times, in milliseconds, fall on the same day in this time zone. */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

/** CommonUtils.padTwoDigits in the extension form that callers use: 7.padTwoDigits() gives "07". */
fun Int.padTwoDigits(): String = CommonUtils.padTwoDigits(this)
