/*
 * Handles the promotion action click: reports a visibility event carrying the dialog's card type,
 * opens VipCardActivity with the VipPROMOTION scene from the dialog's context, then dismisses the
 * dialog.
 */
package vipcard

import android.view.View
import app.events4.EventReporter
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.pay.EventScene

class ViewPromotionClickHandler(private val dialog : VipCardDialog)  : (View?) -> Unit {
    override fun invoke(v: View?) {
        EventReporter.reportVisibility(AppUtils.unscramble("clcki"), dialog.promotion?.cardType ?: AppUtils.unscramble(""))
        VipCardActivity.Launcher.startWithDefaults(dialog.context, AppUtils.unscramble("7"), EventScene.VipPROMOTION)
        dialog.dismiss()
    }
}
