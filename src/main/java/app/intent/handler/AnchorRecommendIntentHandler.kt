/*
 * Turns an "hq_anchor_recommend" notice into an offline resource download. handle reads the
 * notice-type extra and acts only on that exact value: it takes the target extra as an id, passes
 * it to OfflineResourceWorker with the Notification rank, and returns the outcome as a StateKey.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.diagnostics.RankType
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.offline.resource.OfflineResourceWorker
import app.util3.AppUtils
import app.util3.Logger2

class AnchorRecommendIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        // Any other notice type, or a missing one, leaves the id null, so nothing is downloaded.
        val id = if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "hq_anchor_recommend") {
            intent.getStringExtra(AppUtils.unscramble("e_edt_rtaigrutax"))
        } else {
            null
        }
        // handled is true only when an id was found, and the same value goes to both the log line
        // and the returned StateKey.
        val handled = if (id != null) {
            OfflineResourceWorker.launchDownload(activity, id, RankType.Notification)
            true
        } else {
            false
        }
        Logger2.d(AppUtils.unscramble("RmnNioeoAoanccinehcndtmttfntIerio"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("cncmaonerom_hd"), handled)
    }
}
