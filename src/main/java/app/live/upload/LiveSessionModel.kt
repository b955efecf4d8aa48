package app.live.upload

import androidx.lifecycle.ViewModel
import app.flowops.FlowSeed
import app.live.model4.RankedUserInfo
import app.livedata.BooleanValue

/**
 * View model of the live-room list pages (PromoteActivityDialog, CardListFragment): emptyState
 * switches their list and empty views; a failed load (FlagSetLambda, RefreshFlagSetter) sets it. listData holds the
 * rank list that CardListFragment loads.
 */
class LiveSessionModel : ViewModel() {
    val emptyState = BooleanValue()
    val listData = FlowSeed<MutableList<RankedUserInfo>>()
}
