package StringBuilderUtil

import app.analytics2.EventBuilder
import app.util3.AppUtils

object IntFieldAppender {
    /** Puts value under key into the event, and returns the next key; the texts are unscrambled. */
    @JvmStatic
    fun appendField(value: String, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, AppUtils.unscramble(value))
        return AppUtils.unscramble(nextKey)
    }
}
