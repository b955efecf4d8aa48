/*
 * Logs each VideoSlot that the operation channel sent but never delivered.
 */
package app.live.rtc

import app.util3.AppUtils
import app.util3.Logger2

object OperationLogger : (VideoSlot) -> Unit {
    override fun invoke(video: VideoSlot) {
        Logger2.info(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("unotnlr:eiaadnepoh  ") + video)
    }
}
