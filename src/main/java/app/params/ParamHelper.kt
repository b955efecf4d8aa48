package app.params

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** One step of a report's chain of params (like flags.BoolParam): puts value under key and returns the next key, read from its scrambled literal. */
object ParamHelper {
    @JvmStatic
    fun putExtraAndGetKey(value: String, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, value)
        return AppUtils.unscramble(nextKey)
    }
}
