package app.storage

import com.google.gson.Gson
import com.google.gson.JsonObject

/** Builds a JSON object with block, and returns its text. */
fun buildJson(block: JsonObject.(JsonObject) -> Unit): String {
    val json = JsonObject()
    json.block(json)
    return json.toString()
}

/** JSON texts of the call and payment reports. */
object JsonUtils {
    @JvmStatic
    fun buildJson(block: JsonObject.(JsonObject) -> Unit): String = app.storage.buildJson(block)

    /** The value's fields as JSON, by Gson. */
    @JvmStatic
    fun buildJson(value: Any?): String = Gson().toJson(value)
}
