package app.live.upload

import androidx.lifecycle.ViewModel
import app.flowops.FlowSeed
import app.live.model4.RankedUserInfo
import app.livedata.BooleanValue
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * View model of the live-room list pages (PromoteActivityDialog, CardListFragment): emptyState
 * switches their list and empty views; a failed load (FlagSetLambda, RefreshFlagSetter) sets it. listData holds the
 * rank list that CardListFragment loads, liveRooms the live users that PromoteActivityDialog loads.
 */
class LiveSessionModel : ViewModel() {
    val emptyState = BooleanValue()
    val listData = FlowSeed<MutableList<RankedUserInfo>>()
    val liveRooms = FlowSeed<MutableList<UserInfo>>()
}
