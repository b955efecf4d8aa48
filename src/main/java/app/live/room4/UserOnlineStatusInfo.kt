/*
 * Writes time and need_back into the given JsonObject as two properties, replacing any existing
 * values under the same keys.
 */
package app.live.room4

import app.util3.AppUtils
import com.google.gson.JsonObject
import kotlin.jvm.internal.Lambda

class UserOnlineStatusInfo(val time: Long, val need_back: Boolean) : Lambda<Unit>(1), (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(AppUtils.unscramble("ct_ssto"), time)
        json.addProperty(AppUtils.unscramble("nrateenoelw_bk"), need_back)
    }
}
