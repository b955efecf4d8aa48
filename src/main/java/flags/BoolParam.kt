package flags

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** One step of a report's chain of params: puts a flag under key and returns the next key, read from its scrambled literal. */
object BoolParam {
    @JvmStatic
    fun put(value: Boolean, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, value.toString())
        return AppUtils.unscramble(nextKey)
    }
}
