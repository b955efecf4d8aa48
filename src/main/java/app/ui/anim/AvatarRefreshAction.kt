/*
 * Ignores its Boolean argument and passes the view's fansInfo to ViewHelper.getFansInfo.
 */
package app.ui.anim

import app.ui2.ViewHelper
import com.normetra.app.live.lib_commons.widget.AvatarImageView

class AvatarRefreshAction(
    val view: AvatarImageView
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ViewHelper.getFansInfo(view.fansInfo)
    }
}
