package app.analytics

import app.event.EventParams

/** Makes the app's analytics events: each one is an EventParams named for what it reports. */
object Analytics {

    /** The event maker, set up on first use. */
    @JvmField
    val instance: Lazy<(String) -> EventParams> = lazy { { name: String -> EventParams(name, null) } }

    /** A new event named name, with no currency. */
    @JvmStatic
    fun event(name: String): EventParams = instance.value(name)
}
