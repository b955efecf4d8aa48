package apputil

import app.analytics2.EventBuilder
import app.util3.AppUtils

object EventFields {
    /**
     * Puts the scrambled status under key, and value under the unscrambled second key, into the
     * event.
     */
    @JvmStatic
    fun putStatus(status: String, event: EventBuilder, key: String, valueKey: String, value: String?) {
        event.put(key, AppUtils.unscramble(status))
        event.put(AppUtils.unscramble(valueKey), value)
    }
}
