/*
 * Puts a banner's selection into a LiveRoomViewModel2 item list, or emits a panel event if that
 * selection is already present.
 */
package app.gift.send

import app.live.model4.InviteReply.AcceptedReply
import app.live.model4.PanelEvent.PanelEventC
import app.live.model4.RoomBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionEmitter(private val vm: LiveRoomViewModel2, private val request: RoomBanner) {

    suspend fun emit() {
        // A duplicate means an AcceptedReply whose status equals the banner title; no list update
        // follows.
        if (vm.mutableControlState.value.items.any { (it as? AcceptedReply)?.status == request.title }) {
            vm.mutableEvents.emit(PanelEventC.INSTANCE)
            return
        }
        // The banner code is used as the list index; an index out of range returns silently.
        val item = vm.mutableControlState.value.items.getOrNull(request.code) ?: return
        val selected = AcceptedReply(
            status = request.title,
            name = request.subtitle,
            nickname = request.action,
            avatar = request.iconUrl,
            sessionToken = item.token()
        )
        // The update runs on the main dispatcher, without redispatching if already on it; emit
        // suspends until ListUpdateTask finishes.
        withContext(Dispatchers.Main.immediate, ListUpdateTask(vm, request.code, selected, null) as suspend CoroutineScope.() -> Any?)
    }

}
