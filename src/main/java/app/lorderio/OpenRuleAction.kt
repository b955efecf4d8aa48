/*
 * Click handler that opens a rule URL in a web dialog through a service from ChatUtils. It does
 * nothing when ActivityUtils.isSafe reports true for the fragment's activity.
 */
package app.lorderio

import android.view.View
import app.chat.compose.ChatUtils
import app.storage.ActivityUtils
import app.live.audit2.WebDialogHolder
import com.normetra.app.live.lib_commons.model.CommonConstantsKt

class OpenRuleAction(val fragment: LordeRioFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (ActivityUtils.isSafe(fragment.activity)) {
            return
        }
        val service = ChatUtils.getJointService(WebDialogHolder::class.java)
        // requireActivity throws if the fragment is no longer attached.
        service.openUrl(fragment.requireActivity(), CommonConstantsKt.getFANS_CLUE_RULE_URL())
    }
}
