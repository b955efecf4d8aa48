/*
 * Writes three properties into a Gson JsonObject: the call id from a PrivateRoomCallState, the
 * Bridge start time, and the current wall-clock time in milliseconds.
 */
package app.live.notify3

import app.diagnostics.Bridge
import app.util3.AppUtils
import com.google.gson.JsonObject
import model.PrivateRoomCallState

internal class JsonTimestampWriter(private val stats: PrivateRoomCallState) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(AppUtils.unscramble("srrstee_v"), stats.callId)
        json.addProperty(AppUtils.unscramble("fsi_tx"), Bridge.startTime)
        json.addProperty(AppUtils.unscramble("l_aclsot"), System.currentTimeMillis())
    }
}
