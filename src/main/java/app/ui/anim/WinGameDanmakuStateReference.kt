/*
 * Casts its stored receiver to WinGameDanmakuView on every call and returns createContent. A null
 * receiver or one of another type throws.
 */
package app.ui.anim

import com.normetra.app.live.lib_commons.widget.WinGameDanmakuView

class WinGameDanmakuStateReference(
    private val receiver: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return (receiver as WinGameDanmakuView).createContent()
    }
}
