package app.camera.dispatch

import androidx.compose.ui.graphics.Color
import app.analytics2.EventBuilder
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the RTC logs and events. A scrambled text argument is unscrambled before it is
 * used; a value is appended as it is.
 */
object ListHasher {
    /** Puts the unscrambled value under key into the event, and returns the next key, unscrambled. */
    @JvmStatic
    fun appendValues(value: String, event: EventBuilder, key: String, nextKey: String): String {
        event.putParam(key, AppUtils.unscramble(value))
        return AppUtils.unscramble(nextKey)
    }

    /** Appends the unscrambled label and the number to sb, and returns the whole text. */
    @JvmStatic
    fun concatInt(label: String, sb: StringBuilder, value: Int): String =
        sb.append(AppUtils.unscramble(label)).append(value).toString()

    /** Appends label, first, the next label and second to sb, and returns the whole text. */
    @JvmStatic
    fun buildMessage(label: String, sb: StringBuilder, first: Any?, nextLabel: String, second: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(first).append(AppUtils.unscramble(nextLabel)).append(second).toString()

    /** Appends the colour packed in value (a Compose Color's value) and then the unscrambled next label. */
    @JvmStatic
    fun appendValue(value: Long, sb: StringBuilder, nextLabel: String): StringBuilder =
        sb.append(colorText(value)).append(AppUtils.unscramble(nextLabel))

    /** Appends the unscrambled label and value to sb, and logs the text under tag through logger. */
    @JvmStatic
    fun appendAndLog(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String) {
        logger.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }

    /** The text form of the Compose colour packed in value. */
    @JvmStatic
    fun colorText(value: Long): String = Color(value.toULong()).toString()
}
