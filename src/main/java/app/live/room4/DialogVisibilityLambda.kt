/*
 * Logs each visibility value. A false value dismisses the holder's loading dialog and clears the
 * reference, so a dismissed dialog is not reused or dismissed twice.
 */
package app.live.room4

import com.normetra.app.live.diagnostics.LiveEventHandler
import util.AppUtils
import app.util3.Logger2

class DialogVisibilityLambda(private val holder: LiveCoverViewHolder) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val s = AppUtils.unscramble("LrwerreinevllPCiTlteotveoi")
        LiveEventHandler.appendAndLogBool("kas rpbOoni eyde", StringBuilder(), booleanValue, Logger2, s)
        if (!booleanValue) {
            holder.loadingDialog?.dismiss()
            holder.loadingDialog = null
        }
    }
}
