/*
 * Recognises intents whose extra equals "reco_game" and passes the game id extra, together with
 * the activity, to GameLauncher.launchGame. It then suspends until that launcher resumes or
 * returns directly. handle wraps handleRecoGame, logs the result next to the activity and returns
 * it in a StateKey.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppUtils
import app.util3.Logger2
import app.intent.ActivityIntentHandler
import intent.StateKey
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 推荐游戏处理器
 */
class RecoGameHandler : ActivityIntentHandler {

    companion object {

        private val TAG = AppUtils.unscramble("RmataIteeinediocmtnNnniGecftmoo")
    }

    suspend fun handleRecoGame(activity: AppCompatActivity, intent: Intent): Boolean {
        if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) != "reco_game") return false

        // A missing game id ends handling with false, so the intent counts as unmatched and the
        // launcher is never called.
        val gameId = intent.getStringExtra(AppUtils.unscramble("gi_dmea")) ?: return false
        // GameLauncher is Java and takes its continuation as a plain last argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { GameLauncher.launchGame(activity, gameId, it) }
        return true
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, isSpecial: Boolean): StateKey {
        val handled = handleRecoGame(activity, intent)
        Logger2.logger.d(
            tag = TAG,
            msg = "$activity" + AppUtils.unscramble(" lseu rt") + handled
        )
        return StateKey(AppUtils.unscramble("dlcnmuo_fegteadree_mam"), handled)
    }
}
