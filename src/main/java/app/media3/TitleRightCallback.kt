/*
 * Invokes the title view's rightClick handler if one is set, otherwise nothing.
 */
package app.media3

import com.normetra.app.live.thirdlib.nimsdk.ui.ChatTitleView

class TitleRightCallback(private val view: ChatTitleView) : () -> Unit {
    override fun invoke() {
        view.rightClick?.invoke()
    }
}
