/*
 * Pages through users of a given type from UserListApi, ten per page, posting each page to the
 * base liveData and whether more pages remain to hasMore. The loading flag drops calls while a
 * request is in flight. page advances only after a full page arrives.
 */
package app.live.upload

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.UserInfoRepository
import app.data.UserSession
import app.live.api.UserListApi
import app.network3.RemoteServiceFactory
import com.normetra.app.live.lib_commons.model.UserInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UserListViewModel2 : BaseViewModel<List<UserInfo>>() {
    private var loading = false
    private var page = 1
    val hasMore = MutableLiveData<Boolean>(true)

    fun loadUsers(type: String?, isRefresh: Boolean) {
        // Without a refresh and with no pages left, it sets null and returns without a request; a
        // refresh always goes through.
        if (isRefresh.not() && hasMore.value == false) {
            liveData.value = null
            return
        }
        if (loading) {
            return
        }
        loading = true
        // A refresh only resets the page number; each result replaces liveData with just that
        // page's users rather than appending to it.
        if (isRefresh) {
            page = 1
        }

        // viewModelScope runs on the main dispatcher, which is why setValue can be used directly
        // inside this block.
        viewModelScope.launch {
            try {
                val api = RemoteServiceFactory.getService(UserListApi::class.java, true, true)
                val userType = UserSession.getUserInfo2()?.utype
                val result = api.fetchUsers(type, userType, page, 10)
                if (result.isSuccess()) {
                    val valid = mutableListOf<UserInfo>()
                    result.data?.forEach {
                        UserInfoRepository.enrichUserInfo(it)
                        // The signed-in user is left out of the list
                        if (it.uid != UserSession.getSavedUid()) valid.add(it)
                    }
                    liveData.value = valid
                    // The size check uses the raw data, before the signed-in user is removed: 10
                    // rows including that user still give hasMore true, while only 9 users are
                    // posted.
                    val hasMoreVal = !result.data.isNullOrEmpty() && result.data!!.size >= 10
                    hasMore.value = hasMoreVal
                    // Example: a first page of 10 moves page to 2, and a later page of 7 sets
                    // hasMore to false and leaves page unchanged.
                    if (hasMore.value == true) {
                        page++
                    }
                } else {
                    liveData.value = null
                    hasMore.value = false
                }
            } catch (e: Exception) {
                // An exception, like a failed result, stops paging until the next refresh.
                liveData.value = null
                hasMore.value = false
            }
            // Cleared after both success and failure, so the next call is not blocked.
            loading = false
        }
    }
}
