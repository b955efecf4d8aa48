package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.diagnostics.CallStateHolder
import app.torraren.reward.PayLauncher

class GuidePayDismiss(
    private val activity: Activity,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val scene = EventScene.PayActGuide
        val source = CallStateHolder.getInstance().sourceFor(null)
        // Pay is launched before dismiss; if the payment start throws, the dialog stays open. The source
        // lookup passes null.
        PayLauncher.startPaymentDefault(activity, scene, source)
        dialog.dismiss()
    }
}
