/*
 * Forwards taps from the secondary list to handleTaskClick, marking them as not primary.
 */
package app.dailytask

import com.normetra.app.live.lib_commons.model.task.DailyTask

class SecondaryTaskClickListener(private val fl: DailyTaskDialog) :
    ((Int, DailyTask) -> Unit) {
    override fun invoke(position: Int, task: DailyTask) {
        DailyTaskDialog.handleTaskClick(position, fl, task, false)
    }

}
