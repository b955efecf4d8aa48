/*
 * Ignores its Boolean argument and calls isCaptureEnabled on the held view each time it runs.
 */
package app.ui.anim

import com.normetra.app.live.lib_commons.widget.AvatarImageView

class AvatarVisibilityAction(
    val view: AvatarImageView
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        view.isCaptureEnabled()
    }
}
