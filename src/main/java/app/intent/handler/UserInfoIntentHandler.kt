/*
 * Starts an offline resource download for a user's account. It acts only when the route is
 * "user_info" and the account extra holds a non-empty value. On a match the route is removed, and
 * in every case the result is logged with the activity and returned as a StateKey.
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
import com.netease.nim.base.common.constant.AVChatExtras

class UserInfoIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        val account = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)
        // Both conditions must hold; a "user_info" route with an empty account leaves the route
        // extra in place and returns false.
        val match = intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "user_info" && !account.isNullOrEmpty()
        if (match) {
            handled = true
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            // The account is non-null here because the match check rejected null and empty values.
            // This download uses the Push_Notification rank, not the Notification rank the other
            // download handlers use.
            OfflineResourceWorker.launchDownload(activity, account!!, RankType.Push_Notification)
        }
        Logger2.d(AppUtils.unscramble("UntaItffonoctItsieirnneoiN"), activity.toString() + AppUtils.unscramble(" r cntpieet") + handled)
        return StateKey(AppUtils.unscramble("muiira__ofnens"), handled)
    }
}
