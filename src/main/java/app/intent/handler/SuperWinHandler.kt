/*
 * Launches a live room with isSpecial true for two intent shapes. The first is keyed on the extra
 * CommonPushHandler also reads, equal to "super_win". The second is keyed on the extra the other
 * handlers read, equal to "super_win_countdown". Each branch reads its live and owner ids from its
 * own pair of extras, and the first branch wins when both match.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import app.util3.Logger2
import app.intent.ActivityIntentHandler
import intent.IntentLauncher
import intent.StateKey

/**
 * 超级中奖处理器
 */
class SuperWinHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("SWtaItifonnctrtuieiennpoiN")
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        val i = intent
        var handled = false
        if (i.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "super_win") {
            // Only this branch removes its matching extra, before reading the ids; the countdown
            // branch leaves the intent unchanged.
            i.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            val liveId = i.getStringExtra(AppUtils.unscramble("li_dvei"))
            val ownerId = i.getStringExtra(AppUtils.unscramble("arcdino_h"))
            IntentLauncher.launch(activity, ownerId, liveId, isSpecial = true)
            handled = true
        } else if (i.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "super_win_countdown") {
            val liveId = i.getStringExtra(AppUtils.unscramble("e__readviitlx"))
            val ownerId = i.getStringExtra(AppUtils.unscramble("e__rxindv_aeliwouret"))
            IntentLauncher.launch(activity, ownerId, liveId, isSpecial = true)
            handled = true
        }
        Logger2.logger.d(
            tag = TAG,
            msg = "$activity" + AppUtils.unscramble(" r cntpieet") + handled
        )
        return StateKey(AppUtils.unscramble("s_pniurwe"), handled)
    }
}
