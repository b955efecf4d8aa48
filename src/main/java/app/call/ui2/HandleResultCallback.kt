/*
 * Handles a string result for CallFragment. A gone activity means it only logs, and an empty
 * result ends through finishWithMessage. A non-empty result becomes the content's avatarUrl and
 * schedules an ActionTask on the root view, delayed relative to the view model's enterTimeMillis.
 */
package app.call.ui2

import app.camera.dispatch.ActionTask
import app.text.StringFieldAppender
import app.util3.AppUtils.Companion.scramble
import app.util3.Logger2

class HandleResultCallback(val outer: CallFragment) :
    (String) -> Unit {

    override fun invoke(s: String) {
        Logger2.d(
            this.outer.logTag13,
            scramble("fiabe=dhrleouVsatr e vkPeo") + s
        )
        if (this@HandleResultCallback.outer.isActivityGone) {
            Logger2.d(
                this.outer.logTag13,
                scramble("fiag resePnfaoVhepeeo dttl gdeocar kia")
            )
        }  else {
            var j2 = 0L
            if (!s.isNullOrEmpty()) {
                this@HandleResultCallback.outer.content?.avatarUrl = s
                this@HandleResultCallback.outer.callViewModel?.let {
                    val elapsedMs: Long = System.currentTimeMillis() - it.enterTimeMillis
                    Logger2.d(
                        scramble("FaeeCwaVliedoklMl"),
                        StringFieldAppender.append(
                            "gsaeeoyttlitmP ee=DimT",
                            StringBuilder(), elapsedMs
                        )
                    )
                    // A result within 3000 ms of enterTimeMillis delays the task 3000 ms, e.g. 1200 ms
                    // elapsed still waits 3000 ms; later results, or no view model, post at once.
                    j2 = if (elapsedMs <= 3000L) {
                        3000L
                    } else  0L
                }
                // Any earlier pending task is cancelled before the new one is stored in
                // pendingTimeout, so repeated results leave one live task; if rootView is null,
                // the task is stored but never posted.
                this@HandleResultCallback.outer.cancelPendingTimeout(false)
                val task = ActionTask(this@HandleResultCallback.outer, 9)
                this@HandleResultCallback.outer.pendingTimeout = task
                this@HandleResultCallback.outer.rootView?.postDelayed(task, j2)
            } else {
                this@HandleResultCallback.outer.finishWithMessage()
            }
        }
    }
}
