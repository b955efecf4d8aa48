/*
 * Starts the default payment flow for the task recharge guide scene from the dialog's activity,
 * skipping it when there is none. It then reports the same decoded event name in both cases.
 */
package app.game.lobby

import android.view.View
import app.torraren.reward.PayLauncher
import app.util3.StringCodec
import com.normetra.app.live.lib_commons.model.pay.EventScene

class TaskRechargeGuideClickHandler(private val dialog: PayResultDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val scene = EventScene.TaskRechargeGuide
        val eventName = dialog.activity?.let { activity ->
            PayLauncher.startPaymentDefault(activity, scene, null)
        }.let { StringCodec.decode("tegreh_pcraa") }
        dialog.reportEvent(eventName)
    }
}
