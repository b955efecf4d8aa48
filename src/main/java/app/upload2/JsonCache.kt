package app.upload2

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The remote config that RemoteConfigLoader reads back from its saved file at start-up: each
 * section's values by key. Writers and readers lock on this object.
 */
object JsonCache {
    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }

    @JvmField
    val cache = HashMap<String, Map<String, JsonElement>>()
}
