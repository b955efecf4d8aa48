/*
 * Opens VipCardActivity with identical arguments for two triggers: one extra equal to
 * "monthly_card", or another extra equal to "monthly_card_remind". It returns whether either
 * matched. Only the reminder branch writes a log line, and nothing is logged when neither matches.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.intent.ActivityIntentHandler
import intent.StateKey

/**
 * VIP月卡处理器
 */
class VipCardHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("VritniNcIptotftdnoniaeaiC")
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        var dst: Boolean
        if (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "monthly_card") {
            // This branch leaves all intent extras in place, unlike the reminder branch below.
            VipCardActivity.Launcher.startWithDefaults(activity, AppUtils.unscramble("8"), EventScene.VipNotification)
            dst = true
        } else if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "monthly_card_remind") {
            // The reminder extra is cleared before the launch, so a repeated pass over the same
            // Intent no longer takes this branch.
            intent.removeExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))
            Logger2.logger.d(
                tag = TAG,
                msg = AppUtils.unscramble("oFMLRMeMHDNRT_pOAnYINDC_O_E R")
            )
            VipCardActivity.Launcher.startWithDefaults(activity, AppUtils.unscramble("8"), EventScene.VipNotification)
            dst = true
        } else {
            dst = false
        }
        return StateKey(AppUtils.unscramble("va_pcdir"), dst)
    }
}
