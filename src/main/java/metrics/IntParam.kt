package metrics

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** One step of a report's chain of params: puts an int under key and returns the next key, read from its scrambled literal. */
object IntParam {
    @JvmStatic
    fun put(value: Int, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, value.toString())
        return AppUtils.unscramble(nextKey)
    }
}
