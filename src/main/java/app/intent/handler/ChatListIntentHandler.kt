/*
 * Switches the main screen to the message tab when the route extra equals "chat_list". The
 * MainTabController comes from the provider lambda, which is called only after a match and a 100
 * ms suspend, so the controller is resolved at that moment and not at construction. handle wraps
 * the boolean outcome in a StateKey and logs it with the activity.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.live.tabs.MainTabController
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.TabType
import kotlinx.coroutines.delay

class ChatListIntentHandler(val provider: () -> MainTabController) : ActivityIntentHandler {
    suspend fun handleChatList(intent: Intent): Boolean {
        return if (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "chat_list") {
            // The route extra is removed first, so the same intent does not open the chat list a
            // second time.
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            delay(100)
            val mainTabController = provider()
            // Switch the main screen to the message tab
            mainTabController.switchTo(MainTabController.indexOf(TabType.Message))
            true
        } else {
            // Any other value, including a missing extra, leaves the intent untouched and returns
            // false.
            false
        }
    }

    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        val handled = handleChatList(intent)
        Logger2.d(AppUtils.unscramble("CitaItsfontctLthieitnnaoiN"), AppUtils.unscramble("cxtne ot") + activity + AppUtils.unscramble(" lseu rt") + handled)
        return StateKey(AppUtils.unscramble("mclita__tsnaih"), handled)
    }
}
