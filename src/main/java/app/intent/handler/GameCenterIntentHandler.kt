/*
 * Handles two game entry points and reports the result as a StateKey. A "game_center" route needs
 * three string extras and queues them on LiveDialogController as a LookupKey.TripleKey. Any other
 * route falls through to the "reco_game" notice type, which launches the game by id and suspends
 * on GameLauncher.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.live.keys.LookupKey
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.dialog.LiveDialogController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class GameCenterIntentHandler(val dispatcher: LiveDialogController) : ActivityIntentHandler {
    suspend fun handleGameCenter(activity: AppCompatActivity, intent: Intent): Boolean {
        return when (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu"))) {
            "game_center" -> {
                // The route extra is removed before the three fields are checked, so an intent
                // missing any of them is consumed yet returns false.
                intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
                val gid = intent.getStringExtra(AppUtils.unscramble("gi_dmea")) ?: return false
                val title = intent.getStringExtra(AppUtils.unscramble("gc_mear_lrevuo")) ?: return false
                val desc = intent.getStringExtra(AppUtils.unscramble("gdgtmlne_toaoaicn_e")) ?: return false
                // TripleKey receives the values in the order title, desc, gid.
                dispatcher.enqueue(LookupKey.TripleKey(title, desc, gid))
                true
            }
            else -> {
                // This branch also covers a null route extra; only the notice type decides what
                // happens.
                if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) != "reco_game") return false
                val gid = intent.getStringExtra(AppUtils.unscramble("gi_dmea")) ?: return false
                // The coroutine's continuation is passed to GameLauncher.launchGame, and whatever
                // that call returns is taken as the immediate result. The handler stays suspended
                // only if launchGame returns the suspension marker and resumes the continuation
                // later.
                suspendCoroutineUninterceptedOrReturn<Any?> { GameLauncher.launchGame(activity, gid, it) }
                true
            }
        }
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        val handled = handleGameCenter(activity, intent)
        Logger2.d(AppUtils.unscramble("RmataIteeinediocmtnNnniGecftmoo"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("mrmgio_neemadcenm_a"), handled)
    }
}
