/*
 * Wraps the red-dot data of a notification, which Gson fills from the data key. equals and
 * hashCode depend only on that value, and a null value hashes to 0.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.reddot.RedDotData
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

class RedDotCmd : NotificationCmd() {
    @SerializedName("data")
    val data: RedDotData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedDotCmd) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return AppUtils.decode("RsDdaeodfdahmr(ee=RCtt") + data + ")"
    }
}
