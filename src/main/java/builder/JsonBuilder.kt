package builder

import org.json.JSONObject

/**
 * Builds one JSON object for the web bridge. put takes the value first and the key second, as
 * ComInfoJsImp calls it; a JsonBuilder put as a value nests as an object, and a null value leaves the key out.
 */
class JsonBuilder {

    private val json = JSONObject()

    fun put(value: Any?, key: String): JsonBuilder {
        json.put(key, if (value is JsonBuilder) value.json else value)
        return this
    }

    fun build(): String = json.toString()
}
