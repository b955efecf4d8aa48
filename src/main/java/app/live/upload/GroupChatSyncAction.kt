package app.live.upload

import app.data.FetchUsersLauncher
import com.normetra.app.live.internal.activity.GroupChatSettingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The group settings screen's sync: fetches the group's detail again and stores it (FetchUsersLauncher); the view
 * model follows the store, so the screen shows the result. Without a loaded group nothing is fetched.
 */
class GroupChatSyncAction(
    private val viewModel: GroupChatSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = viewModel.state.value?.config?.roomId ?: return
        @Suppress("UNCHECKED_CAST")
        val fetch = FetchUsersLauncher(roomId.toString(), null) as suspend (CoroutineScope) -> Unit
        fetch(scope)
    }
}
