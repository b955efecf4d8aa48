package anim

import android.view.View
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import ui.visible

/**
 * Posted 300 ms after a super lucky win is bound to slot index: fades the slot's super lucky
 * background in, while the gift is still a super lucky win.
 */
class SuperLuckyBackgroundTask(
    @JvmField val index: Int,
    @JvmField val background: View,
    @JvmField val gift: StreamerGift
) : Runnable {
    override fun run() {
        if (!gift.isWinSuperLucky) {
            return
        }
        background.alpha = 0f
        background.visible()
        background.animate().alpha(1f).setDuration(300L).start()
    }
}
