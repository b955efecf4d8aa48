/*
 * Serves as the builder for UiUtils.buildJson in CallClickListener: invoking it on a JsonObject
 * adds the duration as a number and the network flag as a boolean.
 */
package app.live.ui5

import app.util3.AppUtils
import com.google.gson.JsonObject

/**
 * 创建通话时长和网络状态JSON串的扩展, 用于记录通话时长和网络状态。
 */
internal class CallDurationJson(val duration: Long, val netAvailable: Boolean) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(AppUtils.unscramble("ct_ssto"), duration)
        json.addProperty(AppUtils.unscramble("nrateenoelw_bk"), netAvailable)
    }
}
