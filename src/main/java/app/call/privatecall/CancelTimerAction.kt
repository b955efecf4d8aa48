/*
 * Hides the owner's root layout, then cancels the owner's job if one is running.
 */
package app.call.privatecall

import app.ui2.ViewHelper

class CancelTimerAction(private val owner: MicUserInfoDialog) : Function0<Unit> {
        override fun invoke() {
                ViewHelper.hide(owner.rootLayout)
                owner.job?.cancel(null)
            }
}
