/*
 * Adds the held Long to a given Gson JsonObject under one fixed property key.
 */
package app.json2

import app.util3.AppUtils
import com.google.gson.JsonObject

class TimestampWriter(val value: Long) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(AppUtils.unscramble("ct_ssto"), value)
    }
}
