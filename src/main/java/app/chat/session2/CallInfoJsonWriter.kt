package app.chat.session2

import app.util3.AppUtils
import com.google.gson.JsonObject
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo

/**
 * Adds a property of the call info to a JSON object.
 */
class CallInfoJsonWriter(private val callInfo: PrivateRoomCallInfo) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // A null or non-JsonObject target throws here, before any property is added.
        val json = target as JsonObject
        json.addProperty(AppUtils.unscramble("li_dnki"), callInfo.linkId)
    }
}
