/*
 * Works as an Int callback that logs every state it receives and, for state 1, resets the
 * container and its vertical translation and clears its animation.
 */
package app.feed

import android.view.ViewGroup
import app.support.LogHelper
import app.ui2.ViewHelper
import app.util3.AppUtils

class ViewTranslationReset(
    val container: ViewGroup
) : (Int) -> Unit {

    override fun invoke(newState: Int) {
        val tag = AppUtils.decode("dfit-gq")
        LogHelper.logWithInt(
            "sga iewn 1Ptlofh",
            StringBuilder(),
            newState,
            tag
        )
        // Every other state is only logged, and the container is left as it is.
        if (newState == 1) {
            container.run {
                ViewHelper.resetView(this)
                translationY = 0f
                clearAnimation()
            }
        }
    }
}
