/*
 * Confirm callback for leaving the group. It reports a property event with the current duration,
 * then launches RoomSyncJob with disband set to false.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.live.upload.RoomSyncJob
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch

internal class GroupChatLeaveHandler(
    private val activity: GroupChatSettingActivity,
) : () -> Unit {
    override fun invoke() {
        val name = AppUtils.decode("u_pgbuonnra")
        // The flow matches GroupChatDisbandHandler except for the event name and the disband flag.
        val params = activity.getViewModel().getCurrentDuration()?.toString()
        EventReporter.reportPropertyEvent(
            name,
            params ?: AppUtils.decode(""),
        )
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch(
            block = RoomSyncJob(
                viewModel = viewModel,
                disband = false,
            ),
        )
    }
}
