/*
 * Carries one text field as a notification command, and is equal and hashed by that text alone.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.chat.compose.ListAppender

internal class TextNoticeCmd : NotificationCmd() {

    /**
     * The initializer runs before Gson fills the field, so a missing text key keeps the initial
     * value. A JSON null sets text to null, and hashCode then returns 0.
     */
    @SerializedName("text")
    val text: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextNoticeCmd) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode() = text?.hashCode() ?: 0

    override fun toString(): String {
        return ListAppender.appendStringAndChar(
            StringBuilder().append(AppUtils.unscramble("NrUeteia(wnm=pesdotCtxedV")),
            text,
            ')'
        )
    }
}
