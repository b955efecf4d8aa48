package app.live.upload

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.ObservableValue
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.ContentDataList
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ContentViewModel : BaseViewModel<Int>() {
    @JvmField
    val contentList = MutableLiveData<List<ContentData>>()
    @JvmField
    val filteredContentList = MutableLiveData<List<ContentData>>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val refreshing = MutableLiveData<Boolean>()
    @JvmField
    val emptyState = MutableLiveData<Boolean>()
    @JvmField
    val headline = MutableLiveData<String>()
    val tagList = MutableLiveData<List<String>>()
    val userInfo = ObservableValue<UserInfo?>(null)
    @JvmField
    val contentDataList = MutableLiveData<ContentDataList>()
    /** ContentPageLoadTask posts 0 when no page follows and -1 when a page load fails. */
    @JvmField
    val nextPageLiveData = MutableLiveData<Int>()
    /** The ids that BatchDeleteTask deleted on the server. */
    @JvmField
    val deletedIds = MutableLiveData<List<String>>()
    /** The members picked on the preview screen; PreviewFragment posts them on the bus (CallMemberIds) and closes. */
    val uiAppui = MutableLiveData<List<*>>()

    /** The profile edit screen's submit: the profile detail request of [SuccessFlagJob], run in the caller's coroutine. */
    suspend fun submitSuccessFlag() = coroutineScope {
        (SuccessFlagJob(this@ContentViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    /** The profile edit screen's refresh: the status check of [CheckStatusTask], run in the caller's coroutine. */
    suspend fun checkStatus() = coroutineScope {
        (CheckStatusTask(this@ContentViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // onlyApproved 为 true 时只保留 reviewStatus 为 "1" 的条目
    fun filterByReview(items: List<ContentData>?, onlyApproved: Boolean): List<ContentData>? {
        // When onlyApproved is false the input is returned unchanged, including null.
        if (!onlyApproved) return items
        // A null list stays null and an empty list stays empty. Only entries whose reviewStatus
        // equals "1" are kept.
        return items?.filter { it.reviewStatus == "1" }
    }
}
