package partystate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The party rooms' state changes, each a live id with a flag, handed to the observers that the room
 * presenters register (VoiceRoomPresenter registers DalviLia's MuteRemoteAction). An observer runs
 * on its scope and stops with it; a change posted while nobody observes is dropped.
 */
object PartyStateStore {
    private val changes = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 16)

    @JvmStatic
    fun post(liveId: String, enabled: Boolean) {
        changes.tryEmit(liveId to enabled)
    }

    @JvmStatic
    fun observe(scope: CoroutineScope, action: (String, Boolean) -> Unit): Job =
        scope.launch { changes.collect { (liveId, enabled) -> action(liveId, enabled) } }
}
