/*
 * Handles a "start_live_anchor" intent by launching a live room through IntentLauncher with a live
 * id and an owner id taken from extras, with isSpecial false. It reports the match in a StateKey.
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
 * 主播开始直播处理器
 */
class StartLiveAnchorHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("SLocnnttttriotNIiaaietevinf")
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        var dst = false
        if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "start_live_anchor") {
            val liveId = intent.getStringExtra(AppUtils.unscramble("e__readviitlx"))
            // The owner id comes from a different extra key than the one ShareRoomsHandler and
            // RecoLiveHandler read, while the live id key is shared with them; neither value is
            // checked before launch.
            val ownerId = intent.getStringExtra(AppUtils.unscramble("e_edt_rtaigrutax"))
            IntentLauncher.launch(activity, ownerId, liveId, isSpecial = false)
            dst = true
        }
        Logger2.logger.d(
            tag = TAG,
            msg = AppUtils.unscramble("icnpree tt") + dst
        )
        return StateKey(AppUtils.unscramble("s_titrleav"), dst)
    }
}
