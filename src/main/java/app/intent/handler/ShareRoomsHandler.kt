/*
 * Launches a live room through IntentLauncher when the intent's extra equals "share_rooms",
 * passing owner and live ids taken from two more extras with isSpecial false. It then logs and
 * returns whether it matched.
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
 * 分享房间处理器
 */
class ShareRoomsHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("SLotaItiminheioaotnNnviRecfteor")
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        var dst = false
        if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "share_rooms") {
            // Neither id is checked for null or blank; the extras' values go straight to
            // IntentLauncher.launch, and no extra is removed from the intent.
            val liveId = intent.getStringExtra(AppUtils.unscramble("e__readviitlx"))
            val ownerId = intent.getStringExtra(AppUtils.unscramble("e__rxindv_aeliwouret"))
            IntentLauncher.launch(activity, ownerId, liveId, isSpecial = false)
            dst = true
        }
        Logger2.logger.d(
            tag = TAG,
            msg = AppUtils.unscramble("icnpree tt") + dst
        )
        return StateKey(AppUtils.unscramble("s_hierleav"), dst)
    }
}
