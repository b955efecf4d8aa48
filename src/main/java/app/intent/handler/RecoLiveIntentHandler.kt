/*
 * Queues a recommended live room on LiveDialogController when the route is "reco_live". Otherwise
 * it delegates to handleRecoLive inherited from RecoLiveHandler. Either way, the outcome is logged
 * and returned as a StateKey.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import intent.StateKey
import app.live.keys.LookupKey
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.dialog.LiveDialogController

internal class RecoLiveIntentHandler(val dispatcher: LiveDialogController) : RecoLiveHandler() {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        val isRecoLive = intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "reco_live"
        if (isRecoLive) {
            // The route is removed before the room id is checked, so a missing id consumes the
            // route yet leaves handled false.
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            val roomId = intent.getStringExtra(AppUtils.unscramble("arcdino_h"))
            if (roomId != null) {
                dispatcher.enqueue(LookupKey.SingleKey(roomId))
                handled = true
            }
        } else {
            // Any other route, null included, is decided entirely by the inherited method.
            handled = handleRecoLive(activity, intent)
        }
        Logger2.d(AppUtils.unscramble("RmitaIteeinediocvtnNnniLecftmoo"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("mrmlio_neemadcenv_i"), handled)
    }
}
