/*
 * Callback that launches GroupChatSyncAction against the settings page's view model in
 * viewModelScope, so the work runs until the view model is cleared.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import app.live.upload.GroupChatSyncAction
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch

/**
 * 群聊设置页操作触发的回调动作
 */
internal class GroupChatSyncHandler(
    private val activity: GroupChatSettingActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch(
            block = GroupChatSyncAction(
                viewModel = viewModel,
            ),
        )
    }
}
