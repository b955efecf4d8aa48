/*
 * Builds a URL from the service's anchorInfo prefix and the popup's deeplink, then opens it in the
 * web dialog service using the owner's context.
 */
package app.live.gift2

import app.chat.compose.ChatUtils
import app.live.audit2.WebDialogHolder
import app.live.model4.RankPopup
import service.AppServices

class ShareLinkAction(private val owner: FloatAnimController) :
    (RankPopup) -> Unit {
    override fun invoke(it: RankPopup) {
        ChatUtils.getJointService(WebDialogHolder::class.java)
            .openUrl(
                owner.context,
                "${AppServices.ServiceHolder.getService().anchorInfo}${it.deeplink}"
            )
    }
}
