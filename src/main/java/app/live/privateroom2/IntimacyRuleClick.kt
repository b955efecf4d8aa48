/*
 * Click handler for a private call: invoking it looks up the WebDialogHolder service and opens the
 * intimacy rule URL from CommonConstantsKt on the fragment's host.
 */
package app.live.privateroom2

import android.view.View
import com.normetra.app.live.lib_commons.model.CommonConstantsKt
import app.chat.compose.ChatUtils.get as getJointService
import app.live.audit2.WebDialogHolder

class IntimacyRuleClick(val fragment: PrivateCallFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val service = getJointService(WebDialogHolder::class.java)
        service.openUrl(fragment.host, CommonConstantsKt.getINTIMACY_RULE_URL())
    }
}
