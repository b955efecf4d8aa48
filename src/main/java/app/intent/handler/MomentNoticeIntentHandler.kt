/*
 * Starts an offline resource download for a moment notice, reached either by a "moment_notice"
 * route or by a "moment_notice" notice type. The two paths differ only in where the id comes from:
 * the account extra for the route, the target extra for the notice. Both call
 * OfflineResourceWorker with the Notification rank and the Moment report value.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.diagnostics.CommonReportValue
import app.diagnostics.RankType
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.offline.resource.OfflineResourceWorker
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nim.base.common.constant.AVChatExtras

class MomentNoticeIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        // The route is tested first, so on a match the notice type is never read; unlike most
        // handlers here, the route extra is not removed.
        handled = if (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "moment_notice") {
            val id1 = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)
            // A null id skips the download, but the branch still reports true.
            if (id1 != null) {
                OfflineResourceWorker.launchDownload(activity, id1, RankType.Notification, callback = CommonReportValue.Moment)
            }
            true
        } else if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "moment_notice") {
            // Example: an intent with no route but a "moment_notice" notice type and a target
            // extra downloads for that target and returns true.
            val id2 = intent.getStringExtra(AppUtils.unscramble("e_edt_rtaigrutax"))
            if (id2 != null) {
                OfflineResourceWorker.launchDownload(activity, id2, RankType.Notification, callback = CommonReportValue.Moment)
            }
            true
        } else {
            false
        }
        Logger2.d(AppUtils.unscramble("MtfitmttencnNooaeIiinton"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("mtoenm"), handled)
    }
}
