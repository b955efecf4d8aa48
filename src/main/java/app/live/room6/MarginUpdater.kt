/*
 * Serves as the inset callback that onInitViews attaches to the decor view; each call sets the
 * view's top margin to 10 dp in pixels plus the passed value.
 */
package app.live.room6

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.UiUtils
import app.util3.AppUtils

class MarginUpdater(private val view: View) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Throws if the view has no layout params, or if its params are not ConstraintLayout
        // params.
        val lp = (view.layoutParams ?: throw NullPointerException(AppUtils.unscramble("nctctnler.ttudCrLtorln onydcayioioya b u droetyusotlnnatnLm npotnuae-ilsaaoxwal iaut.t gnsPns.tao.a"))) as ConstraintLayout.LayoutParams
        // For example, with 10 dp equal to 30 px and a value of 24, the margin becomes 54.
        lp.topMargin = UiUtils.dpToPxInt(10) + value
        // Reassigning the params is what makes the changed margin take effect.
        view.layoutParams = lp
    }
}
