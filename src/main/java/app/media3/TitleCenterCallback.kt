/*
 * Invokes the title view's centerClick handler if one is set, otherwise nothing.
 */
package app.media3

import com.normetra.app.live.thirdlib.nimsdk.ui.ChatTitleView

class TitleCenterCallback(private val view: ChatTitleView) : () -> Unit {
    override fun invoke() {
        view.centerClick?.invoke()
    }
}
