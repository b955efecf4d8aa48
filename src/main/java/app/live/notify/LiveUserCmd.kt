/*
 * Models a notification command that carries a live id and a uid, read from the JSON keys named in
 * its SerializedName annotations. Equality and hashing cover only those two fields.
 */
package app.live.notify

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

class LiveUserCmd : NotificationCmd() {
    @SerializedName("live_id")
    val liveId: String? = null

    /**
     * Kept private with no accessor, so only equals, hashCode and toString read it.
     */
    @SerializedName("uid")
    private val uid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUserCmd) return false

        if (liveId != other.liveId) return false

        return uid == other.uid
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a command with both fields
        // null hashes to 0.
        var result = liveId.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.decode("SWimvundipo(=neilJddCIree"))
            append(liveId).append(AppUtils.decode(",= idu"))
            append(uid).append(')')
        }
    }
}
