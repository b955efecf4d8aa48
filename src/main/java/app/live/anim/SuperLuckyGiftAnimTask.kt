package app.live.anim

import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.live.view.SuperLuckyGiftMagicAnimView

/**
 * Plays the super lucky gift's magic animation for one win (LiveRoomGiftFragment posts it on the
 * view's handler): slot id takes luckyCount as its combo count, which LuckyGiftComboAction counts
 * down to replay the animation, and the first play starts at startPosition with the flag that lets
 * the view record its fallback position.
 */
class SuperLuckyGiftAnimTask(
    private val view: SuperLuckyGiftMagicAnimView,
    private val gift: StreamerGift,
    private val id: Int,
    private val luckyCount: Int,
    private val startPosition: IntArray,
) : Runnable {
    override fun run() {
        view.comboCounts[id] = luckyCount
        view.startAnimation(id, startPosition, gift, true)
    }
}
