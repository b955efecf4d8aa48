/*
 * Tracks a live-room user's status. refreshData registers a StatusListener on CacheStore.textSinks
 * and launches LiveRoomEnterJob for the current roomId; onCleared unregisters the listener.
 * fetchLiveStatus asks StatusRepository for one user's status, fixes the channel's anchor uid and
 * posts a UserStatus to onlineStatus. closeFriends and _relationState are mutable flows that other
 * classes write, and they are exposed read-only through the paired StateFlows.
 */
package app.live.upload

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.StatusRepository
import app.analytics2.EventBuilder
import com.normetra.app.live.diagnostics.LiveEventHandler
import app.log.Logs
import app.live.model3.GiftRecord
import analytics.ListAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.UserStatus
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.lib_commons.model.user.CloseFriendInfo
import app.chat.msg.CacheStore
import app.chat.msg.TextEventSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * 用户状态 ViewModel
 * 使用 StatusRepository 获取用户状态
 */
class UserStatusViewModel : BaseViewModel<UserInfo>() {

    /**
     * refreshStatus does nothing while roomId is null, so it must be set before refreshData is
     * called.
     */
    var roomId: String? = null
    private val statusRepo = StatusRepository()
    @JvmField
    val onlineStatus = MutableLiveData<UserStatus>()
    @JvmField
    val message = MutableLiveData<String>()

    /** The close friends that CloseFriendsSyncer loads. */
    @JvmField
    val closeFriends = MutableStateFlow<List<CloseFriendInfo>?>(null)
    val closeFriendsFlow: StateFlow<List<CloseFriendInfo>?> = closeFriends.asStateFlow()

    /** The couple's first gift record, which CoupleRankLoader sets. */
    @JvmField
    val _relationState = MutableStateFlow<GiftRecord?>(null)
    val relationStateFlow: StateFlow<GiftRecord?> = _relationState.asStateFlow()

    var listening = false
    /**
     * One listener instance per view model, so the contains check and the remove in onCleared act
     * on the same object.
     */
    private val cacheStoreListener = StatusListener()

    override fun onCleared() {
        CacheStore.textSinks.remove(cacheStoreListener)
    }

    override fun refreshData() {
        // The contains check keeps repeated refreshes from registering the listener twice.
        if (!CacheStore.textSinks.contains(cacheStoreListener)) {
            CacheStore.textSinks.add(cacheStoreListener)
        }
        refreshStatus(showLoading = true, checkTrial = true)
    }

    /**
     * 刷新用户状态
     */
    fun refreshStatus(showLoading: Boolean, checkTrial: Boolean) {
        // showLoading, checkTrial and the room id are passed into LiveRoomEnterJob together with a
        // fixed true.
        roomId?.let { id ->
            viewModelScope.launch(block = LiveRoomEnterJob(showLoading, id, true, this@UserStatusViewModel, checkTrial, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * 获取最新的用户状态
     */
    suspend fun fetchLiveStatus(userId: String) {
        try {
            val userIds = Collections.singletonList(userId)

            val statusMap = statusRepo.fetchStatuses(userIds, -1L)
            // A null map posts nothing. A map without this user still posts a UserStatus with null
            // online and busy flags and a status of 0.
            statusMap?.let { map ->
                val status = map[userId]
                val liveChannelInfo = status?.liveChannelInfo

                // Runs before the post, so observers receive the channel info with its anchor uid
                // already set.
                fillAnchorUid(userId, liveChannelInfo)
                onlineStatus.postValue(UserStatus(
                    userId,
                    status?.isOnline,
                    status?.isBusy,
                    0,
                    status?.userStatus ?: 0,
                    status?.livePlayUrl,
                    liveChannelInfo
                ))
            }
        } catch (e: Exception) {
            // Any exception, including one from the repository, is logged, and nothing is posted.
            LiveEventHandler.appendAndLogError("lsafors:SaU elutidta", StringBuilder(), e, Logger2, AppUtils.unscramble("UnsoIrfMeV"))
        }
    }

    class StatusListener : TextEventSink {
        override fun onMessage(message: String?) {
            // Only messages are logged; errors and toggles are ignored.
            Logger2.e(AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("dle=lrfror wo-oq") + message)
        }

        override fun onError(error: String?) {}

        override fun onToggle(p0: String?, p1: Boolean) {}
    }

    companion object {
        /**
         * 上报埋点事件
         */
        @JvmStatic
        fun reportEvent(reason: String?, statuses: Int?, message: String?) {
            val evt = EventBuilder(AppUtils.unscramble("ig__l_seftsrdorentenue"))
            // ListAppender returns the key under which statuses is stored. Both reason and
            // statuses are converted with toString, so a null becomes "null".
            evt.putParam(ListAppender.putAndGetKey("ttaueg_dri", evt, reason.toString(), "ssttua"), statuses.toString())
            evt.putParam(AppUtils.unscramble("mgs"), message)
            Logs.flush(evt)
        }

        /**
         * 设置 anchorUid：优先使用大于 0 的 realAnchorUid，否则使用 userId
         */
        @JvmStatic
        fun fillAnchorUid(userId: String?, liveChannelInfo: LiveChannelInfo?) {
            try {
                liveChannelInfo?.let {
                    // A realAnchorUid above 0 wins; for example, a realAnchorUid of 0 with userId
                    // "1234" sets 1234. A value that is not a number throws, and the exception is
                    // caught and logged below.
                    val realAnchorUid = it.realAnchorUid?.toInt() ?: 0
                    it.setAnchorUid(if (realAnchorUid > 0) realAnchorUid else userId?.toInt() ?: 0)
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError("ueAre LcdriortUpnohar deiv", StringBuilder(), e, Logger2, AppUtils.unscramble("UnsoIrfMeV"))
            }
        }
    }
}
