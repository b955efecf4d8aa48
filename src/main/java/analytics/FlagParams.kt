package analytics

import app.analytics2.EventBuilder
import app.util3.AppUtils

object FlagParams {
    /** Puts flag under key into the event as text, and returns the next key; the next key is unscrambled. */
    @JvmStatic
    fun putFlagParam(flag: Boolean, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, flag.toString())
        return AppUtils.unscramble(nextKey)
    }
}
