package app.gift.send

import androidx.lifecycle.viewModelScope
import app.lazy.gift.GiftServiceHolder
import app.live.model.Success
import app.live.proto2.LiveSidebarUseType
import app.room.model.RoomSnapshot
import kotlinx.coroutines.launch

/**
 * Fetches the room's super-win state once (SuperWinPanel calls it when attached) and posts it the
 * way the panel's own queries do: paused follows whether the round is active, and a round's
 * detail goes to messages. A failed query leaves both as they are.
 */
fun TimerViewModel.fetchBackpackBalance(liveId: String) {
    viewModelScope.launch {
        val result = GiftServiceHolder.getInstance()
            .fetchByUseType(LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, liveId)
        if (result is Success<*>) {
            val state = (result.value as? RoomSnapshot)?.state ?: return@launch
            paused = state.active == true
            state.detail?.let { messages.setValue(it) }
        }
    }
}
