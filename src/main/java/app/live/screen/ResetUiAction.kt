/*
 * Handles the stop click by returning to the intro layout, restoring the start, stop and subtitle
 * texts while hiding status and hint, then showing a short toast.
 */
package app.live.screen

import android.view.View
import com.normetra.app.live.R
import app.ui2.ViewHelper
import app.util3.ToastUtils

class ResetUiAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showLayout()
        ViewHelper.gone(fragment.statusText)
        ViewHelper.visible(fragment.subtitleText)
        ViewHelper.visible(fragment.startText)
        ViewHelper.visible(fragment.stopText)
        ViewHelper.gone(fragment.hintText)
        ToastUtils.showShortRes(R.string.nr9)
    }
}
