/*
 * Passes a non-null ReviewVersion to AppUtils.applyReviewVersion, wraps it in a new
 * ReviewVersionHolder, and publishes that holder both as EventHub.flow's value and on EventBus. A
 * null version does nothing.
 */
package app.live.upload

import app.call.state.ReviewVersionHolder
import app.events5.EventBus
import app.home.EventHub
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.ReviewVersion

internal object ReviewVersionAction : (ReviewVersion?) -> Unit {
    override fun invoke(version: ReviewVersion?) {
        version?.let {
            AppUtils.applyReviewVersion(it)
            val holder = ReviewVersionHolder().apply { this.version = it }
            EventHub.flow.value = holder
            EventBus.post(holder)
        }
    }
}
