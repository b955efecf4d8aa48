package app.live.upload

import androidx.lifecycle.ViewModel
import app.anchor.AnchorStatusMap
import app.anchor.BatchGetAnchorStatusScene
import app.live.model.Success
import app.sync.SyncHolder
import app.util3.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The live wall page's state (LiveWallFragment2): the latest page of users as RefreshEmitter
 * collects it, and, on the live video page, the job that keeps those users' live status fresh
 * after each refresh.
 */
class LiveRoomViewModel : ViewModel() {
    internal val wallState = MutableStateFlow(RefreshState())

    /** When the live video page last got a refresh, in ms since the epoch (0 before the first). */
    var lastRefreshedAt = 0L

    /** The running loadRoomJob; RefreshEmitter cancels it before it starts the next. */
    var refreshJob: Job? = null

    /**
     * Asks the anchors' live status of the shown users right away and then after each configured
     * interval (seconds, 16 by default), as the live cards do, and gives each user the status that
     * the answer holds. Runs until cancelled.
     */
    suspend fun loadRoomJob() {
        while (true) {
            val users = wallState.value.refresh?.list.orEmpty()
            val uids = users.mapNotNull { it.uid }
            if (uids.isNotEmpty()) {
                val result = SyncHolder.sync.batchGetAnchorStatus(uids, BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE)
                if (result is Success<*>) {
                    val statuses = (result.value as AnchorStatusMap).anchorStatusMap
                    withContext(Dispatchers.Main.immediate) {
                        for (user in users) {
                            statuses[user.uid]?.let { user.userStatus = it }
                        }
                    }
                }
            }
            delay((AppConfig.getUserConfig()?.switchConfig?.refreshLiveStatusInterval ?: 16) * 1000L)
        }
    }
}
