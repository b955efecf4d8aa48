/*
 * Handles an activity intent when either of two string extras equals "common_push". On a match it
 * removes the first extra, passes the value of another extra to CountdownCallback.start and then
 * removes that extra too. It returns the outcome as a StateKey. The values are read before the
 * removals, so a later pass over the same Intent can no longer match through the first extra.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.upload2.CountdownCallback
import app.util3.AppUtils
import app.util3.Logger2
import app.intent.ActivityIntentHandler
import intent.StateKey

/**
 * 通用推送处理器
 */
class CommonPushHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("CnNioemhcIosatPfnonuniomtitt")
    }

    /**
     * When neither extra matches, the method returns a StateKey with handled false and does
     * nothing else; the debug log line is written in both cases.
     */
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        val i = intent
        var handled: Boolean
        val x = i.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu"))
        val y = i.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))
        if (x == "common_push" || y == "common_push") {
            i.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            // The value is read before its extra is removed so that CountdownCallback.start still
            // receives it; it is passed as-is, including null when the extra is absent.
            val vanish = i.getStringExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"))
            CountdownCallback.start(activity, vanish)
            i.removeExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"))
            handled = true
        } else {
            handled = false
        }
        Logger2.logger.d(
            tag = TAG,
            msg = AppUtils.unscramble("icnpree tt") + handled
        )
        return StateKey(
            AppUtils.unscramble("cnomom"),
            handled
        )
    }
}
