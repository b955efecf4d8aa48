package app.analytics

import app.bridge4.ProfileBuilder
import app.event.EventParams

/** Makes the app's analytics events: each one is an EventParams named for what it reports. */
object Analytics {

    /** The event maker, set up on first use. */
    @JvmField
    val instance: Lazy<(String) -> EventParams> = lazy { { name: String -> EventParams(name, null) } }

    /** A new event named name, with no currency. */
    @JvmStatic
    fun event(name: String): EventParams = instance.value(name)

    /**
     * A download event named name with the task's key, its source url, referrer, page url and
     * protocol, each under its parameter's name (RetryDelayCoroutine adds the sizes and sends it).
     */
    @JvmStatic
    fun createEvent(name: String, taskKey: String?, sourceUrl: String?, referrer: String?, url: String?, protocol: String?): ProfileBuilder =
        event(name).put("task_key", taskKey.orEmpty()).put("source_url", sourceUrl.orEmpty()).put("referrer", referrer.orEmpty())
            .put("url", url.orEmpty()).put("protocol", protocol.orEmpty())
}
