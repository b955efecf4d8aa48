/*
 * Sets LiveState.dailyTaskEntranceVisible from the status, and treats a null status or a null
 * showEntrance as hidden.
 */
package app.live.upload

import app.config2.LiveState
import com.normetra.app.live.lib_commons.model.signin.DailyTaskStatus

internal object DailyTaskEntranceAction : (DailyTaskStatus?) -> Unit {
    override fun invoke(state: DailyTaskStatus?) {
        LiveState.dailyTaskEntranceVisible = state?.showEntrance == true
    }
}
