package app.support

import app.analytics2.EventBuilder
import app.util3.AppUtils
import app.util3.Logger2

/** Shared steps of the call-end logs and events. */
object LogLines {
    /** Logs the unscrambled label and the value under tag. */
    @JvmStatic
    fun logInt(label: String, sb: StringBuilder, value: Int, tag: String?) {
        Logger2.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }

    /** Puts value under key into the event, and returns the next key, unscrambled. */
    @JvmStatic
    fun putInt(value: Int, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, value.toString())
        return AppUtils.unscramble(nextKey)
    }
}
