package privateroom

import app.lazy.room.RoomServiceHolder
import app.live.model.Success
import app.live.proto.PriceSlot
import app.live.upload.PrivateRoomViewModel
import kotlinx.coroutines.CoroutineScope
import privateroomapi.EntryInfo
import kotlin.coroutines.Continuation

/**
 * Loads the private room of [peer] for the chat's entry (ChatFragment launches it in the view
 * model's scope): the room's price slot from the server becomes the view model's walletInfo and
 * entryState; a failed request, or a peer id that is not a number, leaves both as they were.
 * (The continuation parameter is that of the coroutine form the caller uses.)
 */
class LoadEntryTask(
    val peer: String,
    val viewModel: PrivateRoomViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (peer.toLongOrNull() == null) return
        val result = RoomServiceHolder.getInstance().fetchOwnerInfo(peer)
        val slot = (result as? Success<*>)?.value as? PriceSlot ?: return
        viewModel.walletInfoLiveData.update(slot)
        viewModel.entryState.update(EntryInfo(slot))
    }
}
