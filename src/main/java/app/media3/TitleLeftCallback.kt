/*
 * Invokes the title view's leftClick handler if one is set, otherwise nothing.
 */
package app.media3

import com.normetra.app.live.thirdlib.nimsdk.ui.ChatTitleView

class TitleLeftCallback(private val view: ChatTitleView) : () -> Unit {
    override fun invoke() {
        view.leftClick?.invoke()
    }
}
