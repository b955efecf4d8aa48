package app.gift.send

import app.live.model4.AcceptedReply
import app.live.model4.PanelEventC
import app.live.model4.RoomBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionEmitter(private val vm: LiveRoomViewModel2, private val request: RoomBanner) {

    suspend fun emit() {
        // A reply with the same title already exists, so only the panel event is emitted and
        // nothing is added.
        if (vm.controlState.value.items.any { (it as? AcceptedReply)?.status == request.title }) {
            vm.events.emit(PanelEventC.instance)
            return
        }
        // code is used as an item index; an out-of-range index does nothing.
        val item = vm.controlState.value.items.getOrNull(request.code) ?: return
        val selected = AcceptedReply(
            status = request.title,
            subtitle = request.subtitle,
            action = request.action,
            iconUrl = request.iconUrl,
            id = item.token
        )
        // Applies on the main thread without redispatching when already there.
        withContext(Dispatchers.Main.immediate) {
            vm.applyAcceptedReply(request.code, selected)
        }
    }

}
