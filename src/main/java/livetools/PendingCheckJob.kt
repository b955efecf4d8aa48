package livetools

import app.events2.EventBus2
import app.live.model.Success
import app.live.room4.LiveToolboxPanel
import app.repo.LiveRepository
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melrara.MelraRaState
import melrara.MelraRaStatus
import moment.MelraRaAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The toolbox's pick-me item when no round runs: the server's before-start check for the room,
 * then the round's start. The started round's state is kept in the panel (pending) and posted on
 * EventBus2, where the room's countdown picks it up; a failed step ends the job with a log line.
 */
class PendingCheckJob(private val panel: LiveToolboxPanel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { check() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun check() {
        val roomName = panel.roomModel.roomToken() ?: return
        val api = LiveRepository.get().melraRaApi()
        val checked = api.melraRaAction(roomName, MelraRaAction.PICK_ME_ACTION_BEFORE_START_CHECK)
        if (checked !is Success<*>) {
            Logger2.d("PendingCheckJob", "check failed: $checked")
            return
        }
        val started = api.melraRaAction(roomName, MelraRaAction.PICK_ME_ACTION_START)
        val info = (started as? Success<*>)?.value as? com.normetra.app.live.data.model.melrara.MelraRaInfo
        if (info == null) {
            Logger2.d("PendingCheckJob", "start failed: $started")
            return
        }
        withContext(Dispatchers.Main) {
            panel.pending = info.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING
            EventBus2.melraRaState.post(MelraRaState(info, panel.roomModel.roomInfo.value?.roomId.orEmpty(), System.currentTimeMillis()))
        }
    }
}
