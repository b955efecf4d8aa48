package app.live.ui5

import androidx.lifecycle.viewModelScope
import app.live.dispatch.toStateHolder
import app.live.model4.SourceInfo
import app.live.model4.UserProfile4
import app.ui2.DialogHelper
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import kotlinx.coroutines.CoroutineStart

/**
 * Loads data for the clicked user and hands the result to [SendGiftTracker]
 */
class RoomJoinHandler(
    private val chatFragment: ChatListFragment,
    private val sourceInfo: SourceInfo,
    private val index: Int,
    private val roomMode: RoomModeType,
    private val role: String,
) : (UserListAdapter, Int, UserProfile4) -> Unit {
    override fun invoke(
        listAdapter: UserListAdapter,
        clickedItem: Int,
        item: UserProfile4,
    ) {

        // Items without a uid are ignored, so no request is made for them.
        if (item.uid != null) {
            val chatTypeViewModel = chatFragment.viewModel
            // Messages are loaded for the clicked user within the view model's current chatId.
            val request = toStateHolder(chatTypeViewModel.settings.loadChatMessages(item.uid, chatTypeViewModel.chatId))
            DialogHelper.notifyDismissed(request)
            request.launch(chatTypeViewModel.viewModelScope, CoroutineStart.DEFAULT)
            // Position, source and role are captured at click time and passed to
            // SendGiftTracker along with the result.
            request.data.observe(
                null,
                SendGiftTracker(item, listAdapter, clickedItem, sourceInfo, index, chatFragment, roomMode, role)
            )
        }
    }
}
