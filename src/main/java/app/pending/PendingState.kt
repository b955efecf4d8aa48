package app.pending

import com.normetra.app.live.data.model.follow.AfterCallActionFollowData

/**
 * The after-call follow prompt that is waiting to be shown; FollowDialogFragment clears it once
 * the dialog shows.
 */
object PendingState {
    @JvmField
    var value: AfterCallActionFollowData? = null
}
