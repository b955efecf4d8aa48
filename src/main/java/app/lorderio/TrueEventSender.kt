package app.lorderio

import android.view.View
import app.events5.EventBus
import app.live.features.ErrorWrapper

/**
 * Posts a true-valued event on click.
 */
object TrueEventSender : (View) -> Unit {
    override fun invoke(v: View) {
        // Uses postRequest rather than post, with code 4164 and the value true.
        EventBus.postRequest(
            ErrorWrapper(4164, true)
        )
    }
}
