/*
 * Consumes a "home_page" route by removing the route extra and writing a log entry. It marks the
 * intent handled without navigating anywhere itself. Every call, matched or not, ends with a debug
 * log and a StateKey carrying the flag.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.util3.AppUtils
import app.util3.Logger2

class HomePageIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        if (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "home_page") {
            handled = true
            // Removing the extra keeps a later pass over the same intent from matching again.
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            Logger2.log(AppUtils.unscramble("MogitnaeoatnecemfIPiiiHntNotan"), AppUtils.unscramble("pItyeattmrnhe pnoeg aaess"))
        }
        Logger2.d(AppUtils.unscramble("MogitnaeoatnecemfIPiiiHntNotan"), AppUtils.unscramble("cxtne ot") + activity + AppUtils.unscramble(" lseu rt") + handled)
        return StateKey(AppUtils.unscramble("mhiema_on"), handled)
    }
}
