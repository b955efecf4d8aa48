package common

import app.anchor.util.AnchorConfigHelper

/** App-wide switches that the server's remote config sets. */
object AppCommon {
    /**
     * Whether a server call may ring while the user is in a live or party room. A missing key
     * means no.
     */
    @JvmStatic
    fun allowCallInRoom(): Boolean =
        AnchorConfigHelper.fetchConfig("base", "call_config").getBoolean("allow_call_in_room", false)
}
