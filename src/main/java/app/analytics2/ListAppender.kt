package app.analytics2

import app.util3.AppUtils

object ListAppender {
    /** Puts value under key into the event, and returns the next key; the texts are unscrambled. */
    @JvmStatic
    fun append(value: String, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, AppUtils.unscramble(value))
        return AppUtils.unscramble(nextKey)
    }
}
