/*
 * Stores the value 2 in the default config under a fixed key only when permission is granted.
 * Whether granted or not, it then requests screen capture for the controller's host, logs, and
 * reports a motion event.
 */
package app.live.room4

import app.config3.DefaultConfig
import app.events4.EventReporter
import util.AppUtils
import app.util3.Logger2
import app.util3.ScreenRecordHelper

class PermissionResultLambda(private val controller: ScreenRecordController) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) DefaultConfig.store.putValue(2, AppUtils.unscramble("lrdheeai_uirz_erovotc"))

        ScreenRecordHelper.requestScreenCapture(controller.host)
        Logger2.d(AppUtils.unscramble("MPcCoeoordenrtlrtjeonlaii"), AppUtils.unscramble("snSnoqPssaraeeiwcleioe rheuoesEgnrlsmbitD"))
        EventReporter.reportMotionEvent(AppUtils.unscramble("crimnfo"))
    }
}
