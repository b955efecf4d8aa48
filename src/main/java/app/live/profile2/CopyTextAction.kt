package app.live.profile2

import android.view.View
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.util3.AppUtils

/**
 * Click handler that posts the user's id as an event.
 */
class CopyTextAction(
    private val host: UserCardFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        // When userInfo, profile or uid is null, event 4110 carries the fallback string instead of
        // a uid.
        EventBus.post(
            ErrorWrapper(
                4110,
                host.userInfo?.profile?.uid ?: AppUtils.unscramble("")
            )
        )
    }
}
