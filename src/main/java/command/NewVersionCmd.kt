package command

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * The server announces a new app version (cmd ShowNewVersionDialog). The key is the snake case of
 * the field's name; the info is kept as the server's text.
 */
class NewVersionCmd : NotificationCmd() {
    @SerializedName("version_info")
    val versionInfo: String? = null
}
