/*
 * Error callback that ignores the Throwable and hides the owner's tips layout.
 */
package app.call.privatecall

import app.ui2.ViewHelper

internal class ErrorLogAction(
    private val owner: PrivateCallFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ViewHelper.hide(owner.tipsLayout)
    }
}
