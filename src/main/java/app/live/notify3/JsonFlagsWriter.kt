/*
 * Adds the three constructor booleans to a Gson JsonObject as one property each, in the order
 * live, chat, share; existing keys with those names are overwritten.
 */
package app.live.notify3

import app.util3.AppUtils
import com.google.gson.JsonObject

internal class JsonFlagsWriter(
    private val liveEnabled: Boolean,
    private val chatEnabled: Boolean,
    private val shareEnabled: Boolean
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(AppUtils.unscramble("ilal_cn"), liveEnabled)
        json.addProperty(AppUtils.unscramble("tii_dvemnlia"), chatEnabled)
        json.addProperty(AppUtils.unscramble("ismh_oonuRp"), shareEnabled)
    }
}
