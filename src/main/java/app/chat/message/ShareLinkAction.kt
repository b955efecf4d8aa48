/*
 * Builds a URL from a ProfileLinkItem's page URL followed by the adapter's uid, user type, style
 * and badge flag as query fields, then opens it in the adapter's room through LiveRoomController.
 * ProfileItem values of any other kind are ignored.
 */
package app.chat.message

import android.view.View
import app.format.NumberFieldHelper
import app.live.audit2.LiveRoomController
import app.live.items.ProfileItem
import app.live.link.ProfileLinkItem
import app.util.StringFieldHelper
import app.util3.StringScrambler
import app.chat.compose.ChatUtils

class ShareLinkAction(
    val event: ProfileItem,
    val binder: ChatMessageAdapter
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val event = this.event
        if (event is ProfileLinkItem) {
            // Page url followed by the viewer's query parameters
            val builder = StringBuilder()
            builder.append(event.page.url())
            builder.append(StringScrambler.unscramble("&_i=dleiv"))
            StringFieldHelper.appendField(builder, binder.uidProvider(), "&_=toeprmyo")
            NumberFieldHelper.appendField(builder, binder.userType, "&_=toepmeyd")
            // The style value is converted with toInt before it is appended. enableBadges is
            // appended as the text "true" or "false".
            val url = builder.append(binder.styleProvider().toInt())
                .append(StringScrambler.unscramble("&owimro=or__esn"))
                .append(binder.enableBadges()).toString()
            ChatUtils.getJointService(LiveRoomController::class.java).openUrl(binder.roomId, url)
        }
    }
}
