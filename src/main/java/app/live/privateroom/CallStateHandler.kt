/*
 * Passes the footer item and its index, together with the room call id, to GamePlayLoader in
 * itemUpdateViewModel's scope.
 */
package app.live.privateroom

import androidx.lifecycle.viewModelScope
import app.gameplay.GamePlayLoader
import app.live.items.FooterItem
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the loading dialog and launches the game play request for the chosen item. */
class CallStateHandler(
    private val owner: PrivateRoomChatFragment,
) : Function2<FooterItem, Int, Unit> {

    override fun invoke(footer: FooterItem, index: Int) {
        // The dialog is shown even when itemUpdateViewModel is null, and in that case no request
        // starts.
        owner.loadingDialog.value?.show()
        owner.itemUpdateViewModel?.let { vm ->
            val roomCallId = owner.privateCallInfo?.roomCallId ?: AppUtils.unscramble("")
            @Suppress("UNCHECKED_CAST")
            vm.viewModelScope.launch(block = GamePlayLoader(roomCallId, vm, index, footer, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
