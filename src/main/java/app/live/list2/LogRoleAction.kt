/*
 * Callback that reports a close pick event with the user's role, skipped when the click handler
 * has already set roleLogged.
 */
package app.live.list2

import app.events4.EventReporter
import app.data.UserSession
import util.StringCodec

class LogRoleAction(private val fragment: PromoteActivityDialog2) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.roleLogged) {
            EventReporter.reportPickEvent(
                StringCodec.decode("clseo"),
                StringCodec.decode("aetk_pi_vcfiatgc"),
                UserSession.getUserInfo()?.role ?: StringCodec.decode("")
            )
        }
    }
}
