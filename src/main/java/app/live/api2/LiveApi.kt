/*
 * Forwards a few user and live-room calls to a UserApi2 remote service and reads room state from a
 * LiveRoomController joint service. sendRequest first gathers three flags, then asks the service
 * for the daily tasks of one type and group.
 */
package app.live.api2

import app.api.ApiResult
import app.chat.compose.ChatUtils
import app.live.api.UserApi2
import app.live.audit2.LiveRoomController
import app.model.EmptyResponse
import com.normetra.app.live.lib_commons.model.task.UserTaskData
import app.network3.RemoteServiceFactory
import app.settings2.PrefStore
import kotlinx.coroutines.flow.Flow

object
LiveApi {
    // Resolved from ChatUtils on first use and then reused; @JvmField lets Java code read the Lazy
    // directly.
    @JvmField val configLazy = lazy {
        ChatUtils.getJointService(LiveRoomController::class.java)
    }

    fun observeStream(id: String): Flow<EmptyResponse> {
        return service.deleteRedDot(id)
    }

    /**
     * Reports a one-time action of the user (MenuClickHandler's task-page trigger, marked done in
     * ReportOnce) through user/report_special_action; it concerns no live room, so live_id is empty.
     */
    fun trigger(action: String): Flow<EmptyResponse> {
        return service.reportSpecialAction("", action)
    }

    suspend fun
            sendRequest(type: Int, groupId: String): ApiResult<UserTaskData> {
        // With HLS enabled the three flags come from PrefStore, otherwise from the controller, and
        // are passed on by position in the same order.
        val (isSubscribed, isOfflineMode, isSyncPending) = if (PrefStore.isHlsEnabled()) {
            Triple(PrefStore.isSubscribed(), PrefStore.isOfflineMode(), PrefStore.isSyncPending())
        } else {
            Triple(config.isMuted(), config.isConnected(), config.isRecording())
        }
        return service.listDailyTasksByType(
            type,
            groupId,
            isSubscribed, isOfflineMode, isSyncPending
        )
    }

    val service: UserApi2
        get() = RemoteServiceFactory.getService(UserApi2::class.java, true, true)

    private val config: LiveRoomController
        get() = configLazy.value


}
