/*
 * Loads the friend list from UserApi in viewModelScope and posts it to the base liveData. After
 * posting, it passes each entry to UserInfoRepository.enrichUserInfo. Any exception posts an empty
 * LinkedList and logs a debug line instead.
 */
package app.live.upload

import app.base.BaseViewModel
import app.data.UserInfoRepository
import app.live.api.UserApi
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.UserInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.LinkedList

class FriendListViewModel : BaseViewModel<LinkedList<UserInfo>>() {
    fun loadFriends() {
        viewModelScope.launch(block = {
            try {
                val api = RemoteServiceFactory.getService(
                    UserApi::class.java,
                    true,
                    true,
                )
                val result = api.fetchFriends()
                // A result that is not a success posts nothing, so observers keep whatever value
                // they had before.
                if (result.isSuccess()) {
                    liveData.postValue(result.data)
                    // A success with null data first posts null, then the !! throws into the
                    // catch, which posts an empty list.
                    result.data!!.forEach { UserInfoRepository.enrichUserInfo(it) }
                }
            } catch (e: Exception) {
                liveData.postValue(LinkedList())
                Logger2.d(AppUtils.unscramble("MVotwaMhlecedi"), AppUtils.unscramble("gtoreh =PraecrotoMht") + e)
            }
        })
    }
}
