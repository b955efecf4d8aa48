package app.stats

import app.analytics2.EventBuilder
import app.util3.AppUtils

/** Puts the unscrambled value under key, and nextValue under the unscrambled nextKey, into the event. */
fun pair(value: String, event: EventBuilder, key: String, nextKey: String, nextValue: Any?) {
    event.put(key, AppUtils.unscramble(value))
    event.put(AppUtils.unscramble(nextKey), nextValue?.toString())
}
