package app.live.upload

import androidx.lifecycle.yJ
import app.base.BaseViewModel
import app.livedata.ObservableValue
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.ContentDataList
import com.normetra.app.live.lib_commons.model.UserInfo

class ContentViewModel : BaseViewModel<Int>() {
    val contentList = yJ<List<ContentData>>()
    val filteredContentList = yJ<List<ContentData>>()
    val loading = yJ<Boolean>()
    val refreshing = yJ<Boolean>()
    val emptyState = yJ<Boolean>()
    val headline = yJ<String>()
    val tagList = yJ<List<String>>()
    val userInfo = ObservableValue<UserInfo?>(null)
    val contentDataList = yJ<ContentDataList>()

    // onlyApproved 为 true 时只保留 reviewStatus 为 "1" 的条目
    fun filterByReview(items: List<ContentData>?, onlyApproved: Boolean): List<ContentData>? {
        // When onlyApproved is false the input is returned unchanged, including null.
        if (!onlyApproved) return items
        // A null list stays null and an empty list stays empty. Only entries whose reviewStatus
        // equals "1" are kept.
        return items?.filter { it.reviewStatus == "1" }
    }
}
