package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clock.UniqueClock
import app.data.UserInfoRepository
import app.data.UserSession
import app.live.api.UserApi
import app.network3.RemoteServiceFactory
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The nearby list (NearbyListFragment): one page at a time from the user wall's list call with
 * the nearby tab, asked for the same way as UserListViewModel.loadUserList asks for a wall tab.
 * Page 1 replaces the list, a later page is appended.
 */
class NearbyViewModel : ViewModel() {
    val refreshData = MutableLiveData<RefreshInfo<UserInfo>>()
    val errorMessage = MutableLiveData<String>()
    /** Observed by the list; no call in the project posts to it yet. */
    val retryToast = MutableLiveData<Boolean>()
    /** Observed by the list; no call in the project posts to it yet. */
    val navigateEvent = MutableLiveData<Boolean>()
    /** The row of the user just greeted; observed by the list, no call in the project posts to it yet. */
    val greetedPosition = MutableLiveData<Int?>()

    /**
     * Loads this page of nearby users. The list's only call passes true for [enabled]; nothing in
     * the project says what false would change, so false loads nothing.
     */
    suspend fun nearbyList(page: Int, enabled: Boolean) {
        if (!enabled) return
        val userInfo = UserSession.getUserInfo()
        val myself = userInfo?.purpose ?: AppUtils.unscramble("")
        val myfriends = userInfo?.interests ?: AppUtils.unscramble("")
        val iswhite = if (CommonHelpers.isInterviewee()) AppUtils.unscramble("user") else AppUtils.unscramble("")
        val requestId = UniqueClock.INSTANCE.nextUniqueTime()
        try {
            val result = RemoteServiceFactory.getService(UserApi::class.java, true, true)
                .fetchUsers(page, 20, AppUtils.unscramble("nyerba"), myself, myfriends, iswhite, requestId)
            val data = result.data
            if (result.isSuccess && data != null) {
                for (entity in data) {
                    entity.reqId = requestId
                    UserInfoRepository.instance.enrichUserInfo(entity)
                }
                refreshData.postValue(RefreshInfo(data, data.isNotEmpty(), page == 1))
            } else {
                errorMessage.postValue(result.msg ?: AppUtils.unscramble(""))
            }
        } catch (e: Exception) {
            errorMessage.postValue(e.message ?: AppUtils.unscramble(""))
        }
    }
}
