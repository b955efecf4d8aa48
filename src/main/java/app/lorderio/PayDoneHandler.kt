/*
 * Handles a successful purchase for a PayPanelFragment: it posts an event, shows a toast,
 * dismisses the fragment's dialogInstance, opens PaySuccessPanel for the same room, sends a
 * tracking event, and finally dismisses the fragment.
 */
package app.lorderio

import app.analytics2.EventBuilder
import app.live.features.ErrorWrapper
import app.events5.EventBus
import app.log.Logs
import app.util3.Scrambler
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams

class PayDoneHandler(val fragment: PayPanelFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        EventBus.post(ErrorWrapper(4169, 2))
        ToastUtils.showRes(R.string.t71)
        fragment.dialogInstance?.dismiss()
        PaySuccessPanel.Launcher.show(fragment.activity, fragment.roomId)
        // 埋点
        val event = EventBuilder(Scrambler.unscramble("mrn_mioeejb"))
        // Tags the event with the fragment's source and its roomMode as text.
        EventParams.putTwoEntries("from", event, fragment.sourceLazy, "mtdepo_ye", fragment.roomMode.toString())
        Logs.Defaults.flush(event, false, 3)
        fragment.dismiss()
    }
}
