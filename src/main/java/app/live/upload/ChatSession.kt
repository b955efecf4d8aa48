package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normetra.app.live.lib_commons.model.Union
import com.normetra.app.live.lib_commons.model.account.DeleteUserResponse

/**
 * The account settings screen's view model: the user's union (fetched by ProcessUnionResult and
 * handed to unionHandler) and the result of deleting the account.
 */
class ChatSession : ViewModel() {
    val liveData = MutableLiveData<Union>()
    val deleteResult = MutableLiveData<DeleteUserResponse?>()
    val unionHandler = UnionHandler(liveData)

    /** Posts each union it is given to the screen's union value. */
    class UnionHandler(private val target: MutableLiveData<Union>) {
        fun handle(union: Union) {
            target.postValue(union)
        }
    }
}
