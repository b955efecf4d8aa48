package app.live.upload

import androidx.lifecycle.ViewModel
import app.livedata.BooleanValue

/**
 * View model of the live-room list pages (PromoteActivityDialog, CardListFragment): emptyState
 * switches their list and empty views; a failed load (FlagSetLambda, RefreshFlagSetter) sets it.
 */
class LiveSessionModel : ViewModel() {
    val emptyState = BooleanValue()
}
