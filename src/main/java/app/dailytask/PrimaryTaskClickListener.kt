/*
 * Forwards taps from the primary list to handleTaskClick, marking them as primary.
 */
package app.dailytask

import com.normetra.app.live.lib_commons.model.task.DailyTask

class PrimaryTaskClickListener(private val fl: DailyTaskDialog): ((Int, DailyTask) -> Unit) {

    override fun invoke(position: Int, task: DailyTask) {
        DailyTaskDialog.handleTaskClick(position, fl, task, true)
    }

}
