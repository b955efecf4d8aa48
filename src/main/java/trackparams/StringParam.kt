package trackparams

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** The first step of a report's chain of params: puts value under the scrambled key and returns the next key, read the same way. */
object StringParam {
    @JvmStatic
    fun put(key: String, event: EventBuilder, value: String?, nextKey: String): String {
        event.put(AppUtils.unscramble(key), value)
        return AppUtils.unscramble(nextKey)
    }
}
