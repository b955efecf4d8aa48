package app.tracking

import app.analytics2.EventBuilder
import app.log.Logs

/** Sends an event named name with the given params, through the default channel. */
object EventReporter {
    @JvmStatic
    fun reportEvent(name: String, vararg params: Pair<String, String>) {
        val event = EventBuilder(name)
        for ((key, value) in params) {
            event.putParam(key, value)
        }
        Logs.Defaults.flush(event, false, 3)
    }
}
