/*
 * Runs as the view model's onCallEnd callback. When the fragment still has an activity, it logs,
 * records an event that carries the hang-up reason, and then finishes that activity unless
 * CommonHelpers.isInterviewee() returns true. With no activity it only logs.
 */
package app.call.ui2

import app.callstate.KeyWrapper
import app.support.CommonHelpers
import app.util3.AppUtils.Companion.scramble
import app.util3.Logger2

class FinishActivityAction(val outer: BaseCallFragment): () -> Unit {
    override fun invoke() {
        Logger2.log(outer.logTag12, scramble("pfh libd case eomgisn"))
        outer.activity?.let { activity ->
            outer.logEvent(
                scramble("arr_cesnouh"),
                scramble("piaiFenhgs"),
                KeyWrapper(outer.viewModel?.hangUpReason)
            )
            if (CommonHelpers.isInterviewee()) {
                Logger2.log(
                    outer.logTag12,
                    scramble("arwl mchlfn arn dh ectnosegoa")
                )
            } else {
                Logger2.log(outer.logTag12, scramble("fhiisn"))
                activity.finish()
            }
        }
    }

}
