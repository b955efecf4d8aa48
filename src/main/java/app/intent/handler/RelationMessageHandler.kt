/*
 * Matches an intent when either of two extras equals "relation_message". On a match it starts
 * CountdownCallback with the value of a third extra, then removes the first and third extras. The
 * logged and returned flag records whether the match happened. The flow mirrors CommonPushHandler
 * apart from the matched value and the StateKey name.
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
 * 关系消息处理器
 */
class RelationMessageHandler : ActivityIntentHandler {

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        val i = intent
        var dst: Boolean
        val x = i.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu"))
        val y = i.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))
        if (x == "relation_message" || y == "relation_message") {
            i.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            // The value is read before removal so it reaches CountdownCallback.start; the extra is
            // removed only after that call.
            val vanish = i.getStringExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"))
            CountdownCallback.start(activity, vanish)
            i.removeExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"))
            dst = true
        } else {
            dst = false
        }
        Logger2.logger.d(
            tag = AppUtils.unscramble("RisNioeaeoanlsineacnMttttfntIoeig"),
            msg = AppUtils.unscramble("icnpree tt") + dst
        )
        return StateKey(AppUtils.unscramble("rieeosastgm_alne"), dst)
    }
}
