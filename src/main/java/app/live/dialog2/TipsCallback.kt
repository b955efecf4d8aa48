package app.live.dialog2

import app.live.model4.WinHintInfo
import app.util3.AppUtils
import app.util3.Logger2

/** Runs when the anchor's win tip for a mic has played: notes which mic and which win it showed. */
class TipsCallback(val micId: Int, val config: WinHintInfo) : () -> Unit {
    override fun invoke() {
        Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"), "$micId:${config.userId}:${config.coins}")
    }
}
