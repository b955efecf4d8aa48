package app.tracking

import app.analytics2.EventBuilder

/**
 * The game loaders' tracker (WebResourceListener, OfflineResourceListener,
 * ReportingDownloadListener): sends one app event named eventName that carries the resource's
 * category and key beside the given name, value pairs.
 */
object EventTracker {
    /** The key that the resource's category (web, offline, ...) goes under. */
    const val CATEGORY_KEY = "category"

    /** The key that the resource's id or game key goes under. */
    const val RESOURCE_KEY = "resource"

    @JvmStatic
    fun sendEvent(eventName: String, category: String, key: String?, vararg params: Pair<String, String>) {
        val event = EventBuilder(eventName)
        event.put(CATEGORY_KEY, category)
        event.put(RESOURCE_KEY, key)
        for ((name, value) in params) {
            event.put(name, value)
        }
        event.send(false, false)
    }
}
