package app.live.session

import app.data.SessionLock
import app.data.UserInfoRepository
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.withLock

/**
 * The user info of one session key in SessionRegistry: load() reads it through UserInfoRepository
 * (cached, or fetched again when forceRefresh is set) and publishes it in stateFlow, while the
 * registry's loading state of the key is true.
 */
class SessionHandle(@JvmField val sessionKey: String, private val lock: SessionLock) {

    @JvmField
    val stateFlow: MutableStateFlow<UserInfo?> = MutableStateFlow(null)

    val userInfo: StateFlow<UserInfo?>
        get() = stateFlow

    @JvmOverloads
    suspend fun load(forceRefresh: Boolean = false) {
        val loading = SessionRegistry.loadingStates.getOrPut(sessionKey) { MutableStateFlow(false) }
        loading.value = true
        try {
            val info = if (forceRefresh) {
                UserInfoRepository.fetchUserInfo(sessionKey)
            } else {
                UserInfoRepository.getUserInfo(sessionKey)
            }
            if (info != null) {
                lock.mutex.withLock { stateFlow.value = info }
            }
        } finally {
            loading.value = false
        }
    }
}
