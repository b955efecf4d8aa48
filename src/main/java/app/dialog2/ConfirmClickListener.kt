/*
 * Click handler that reports an event, hands the reward item's game info to the optional callback
 * and then dismisses the dialog.
 */
package app.dialog2

import android.view.View
import app.base.LayoutDirDialog
import app.events4.EventReporter
import app.game.GameInfo2
import app.reward.RewardItem
import app.util3.AppUtils

internal class ConfirmClickListener(
    private val provider: RewardItem,
    private val onSelected: ((GameInfo2) -> Unit)?,
    private val dialog: LayoutDirDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportSingle(AppUtils.unscramble("clcki"))
        // Without game info, the callback is skipped and the dialog stays open.
        val option = provider.game_info ?: return
        onSelected?.invoke(option)
        dialog.dismiss()
    }
}
