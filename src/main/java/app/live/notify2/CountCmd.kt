/*
 * Carries a count from a notification as the string num, which Gson reads from the num key.
 * Commands are compared, hashed and printed by that string alone.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.chat.compose.ListAppender

class CountCmd : NotificationCmd() {
    @SerializedName("num")
    val num: String = AppUtils.decode("1")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountCmd) return false

        if (num != other.num) return false

        return true
    }

    override fun hashCode(): Int {
        return num.hashCode()
    }

    override fun toString(): String {
        return ListAppender.appendLast(StringBuilder().append(AppUtils.decode("RdCmmra(wenFCadee=rdur")), num, ')')
    }
}
