/*
 * Handles a click on a bell notice. While a call is active it only shows a toast. Otherwise it
 * logs a click event with the notice id and opens CallActivity with the router's part2 and the
 * SummonBellNotification screen type.
 */
package notification

import android.view.View
import app.call.handler.CallActivity
import app.diagnostics.CallStateHolder
import app.events4.EventReporter
import app.model4.FiveStringValue
import app.upload2.StatusViewUtils
import app.util3.StringDecoder2
import bellnotice.BellNotice

/**
 * 通知点击事件处理器
 */
class NotificationClickHandler(
    private val notification: BellNotice,
    private val view: View,
    private val router: FiveStringValue
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // 通话中时仅提示
        if (CallStateHolder.getInstance().isActive()) {
            // Returning here skips both the event log and the screen launch.
            StringDecoder2.ToastUtils.showShort(StatusViewUtils.getString2(com.normetra.app.live.R.string.s73))
            return
        }

        EventReporter.dialogClickLog(StringDecoder2.AppUtils.unscramble("clcki"), StringDecoder2.AppUtils.unscramble("ipnap_"), notification.noticeId)
        CallActivity.Launcher.start(
            view.context,
            router.part2,
            ChatScreenType2.SummonBellNotification
        )
    }
}
