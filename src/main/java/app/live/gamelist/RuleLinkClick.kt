/*
 * A click handler for a SuperWinDialog. When the dialog's activity is available, it opens the
 * super-win room rule URL through the WebDialogHolder joint service and reports an event.
 */
package app.live.gamelist

import android.view.View
import app.chat.compose.ChatUtils
import app.live.audit2.WebDialogHolder
import app.storage.ActivityUtils
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.CommonConstantsKt

class RuleLinkClick(
    private val f: SuperWinDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        ActivityUtils.mainHandler.apply {
            if (!ActivityUtils.isUnavailable(f.activity)) {
                ChatUtils.getJointService(
                    WebDialogHolder::class.java
                ).openUrl(
                    f.requireActivity(),
                    CommonConstantsKt.getSUPER_WIN_ROOM_RULE_URL()
                )
                // The report is sent only after the URL is opened. It is skipped whenever the
                // activity is unavailable.
                f.reportEvent(AppUtils.unscramble("c_lukcreil"))
            }
        }
    }
}
