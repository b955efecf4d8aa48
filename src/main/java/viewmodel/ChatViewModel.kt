package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.search.NewUserInfo
import kotlinx.coroutines.launch

/**
 * The user search's state (ChatPanel): results holds the users that the last search found, looked
 * up by user id through the server's user/search_user; a failed request gives an empty list.
 */
class ChatViewModel : ViewModel() {
    @JvmField
    val results = MutableLiveData<List<NewUserInfo>>()

    fun search(uid: String) {
        viewModelScope.launch {
            val users = try {
                val result = RemoteServiceFactory.getService(UserApi2::class.java, true, true).searchUserByUid(uid)
                if (result.isSuccess) result.data.orEmpty() else emptyList()
            } catch (e: Exception) {
                Logger2.e("ChatViewModel", "search failed: $e")
                emptyList()
            }
            results.value = users
        }
    }
}
