package events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import userevent.RoomUserEvent

/**
 * The room users' change notices: an event emitted to flow reaches every observer (LiveRoomViewModel
 * refreshes the room info when the user is the signed-in one), with false as its importance flag.
 */
object RoomEvents {
    @JvmField
    val flow = MutableSharedFlow<RoomUserEvent>(extraBufferCapacity = 16)

    /** Collects in [scope] until it is cancelled. */
    fun observe(scope: CoroutineScope, callback: (RoomUserEvent, Boolean) -> Unit) {
        scope.launch {
            flow.collect { callback(it, false) }
        }
    }
}
