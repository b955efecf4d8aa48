/*
 * Applies a successful claim locally, ignoring the response value. It shows the task's rewards if
 * there are any, marks the task claimed, refreshes its row and closes the loading dialog.
 */
package app.dailytask

import com.normetra.app.live.lib_commons.model.signin.SignRewardData
import com.normetra.app.live.lib_commons.model.task.DailyTask
import app.util3.AppUtils
import app.game.lobby.SignRewardDialog

class TaskCompleteCallback(private val task: DailyTask, private val isPrimary: Boolean, private val fl: DailyTaskDialog, private val position: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        task.rewardList?.let {
            SignRewardDialog.Launcher.show(fl.activity,
                SignRewardData(it),
                AppUtils.unscramble("sis_k_ngnait"),
                AppUtils.unscramble("task"))
        }
        // Status 2 makes later taps on this row fall through handleTaskClick; the row is refreshed
        // in whichever adapter the tap came from.
        task.status = 2
        if (isPrimary) {
            fl.primaryAdapter.notifyItemChanged(position, task)
        } else {
            fl.secondaryAdapter.notifyItemChanged(position, task)
        }
        fl.loadingDialog?.dismiss()
        // Rating tasks also clear the red dot and post RedDotClearEvent.
        if (task.isRatingTask()) {
            fl.refreshRedDot(true)
        }
    }
}
