/*
 * Confirm callback for disbanding the group. It reports a property event with the current
 * duration, then launches RoomSyncJob with disband set to true.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.live.upload.RoomSyncJob
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch

internal class GroupChatDisbandHandler(
    private val activity: GroupChatSettingActivity,
) : () -> Unit {
    override fun invoke() {
        val name = AppUtils.decode("brnpuago_")
        val params = activity.getViewModel().getCurrentDuration()?.toString()
        EventReporter.reportPropertyEvent(
            name,
            params ?: AppUtils.decode(""),
        )
        // Launched in viewModelScope, so the job is bound to the view model's lifetime rather than
        // to the dialog that invoked this callback.
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch(
            block = RoomSyncJob(
                viewModel = viewModel,
                disband = true,
            ),
        )
    }
}
