package app.call.privatecall

import app.ui2.ViewHelper

/**
 * Ends the private call's top-up tips countdown (PrivateCallFragment): the tips hide and the task
 * is cleared, as NewUserTaskHolder's tip countdown does.
 */
class TipsCountdownFinish(private val fragment: PrivateCallFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        fragment.tipsCountdownTask = null
        ViewHelper.hide(fragment.tipsLayout)
    }
}
