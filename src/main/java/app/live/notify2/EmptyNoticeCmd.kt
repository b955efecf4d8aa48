/*
 * Marks a notification command with no fields of its own, so all instances are equal and toString
 * returns a fixed label followed by "null)".
 */
package app.live.notify2

import app.util3.AppUtils
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

internal class EmptyNoticeCmd : NotificationCmd() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyNoticeCmd) return false
        return true
    }

    // All instances share one hash code, matching equals.
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString() = AppUtils.unscramble("Arasmctusoo(ECnnhdBrm=xg") + "null)"
}
