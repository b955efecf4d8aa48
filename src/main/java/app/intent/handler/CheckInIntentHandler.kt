/*
 * Reacts to two check-in triggers and reports which one fired through a StateKey. A "check_in"
 * route extra is consumed and runs the onCheckIn callback. Otherwise, a "check_in_notice" notice
 * type either shows SignInDialog over the current activity or runs the callback instead, depending
 * on whether an earlier activity exists.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.game.lobby.SignInDialog
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler

class CheckInIntentHandler(val onCheckIn: () -> Unit) : ActivityIntentHandler {
    /**
     * A "check_in" route always runs the callback. A "check_in_notice" needs an activity that is
     * FragmentActivity.
     */
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        // The route is tested first, so an intent that carries both triggers only runs the
        // callback.
        handled = if (intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu")) == "check_in") {
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            onCheckIn()
            true
        } else if (intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) == "check_in_notice" && activity is FragmentActivity) {
            val tag = AppUtils.unscramble("SnfitgtteIcnNoianIiinton")
            LiveEventHandler.logFlag("osiapgd nl iig non e", StringBuilder(), hasPreviousActivity, Logger2, tag)
            // When hasPreviousActivity is true the dialog is shown on top; when it is false,
            // onCheckIn runs in place of the dialog.
            if (hasPreviousActivity) {
                SignInDialog.Launcher.show(activity, AppUtils.unscramble("henea_ertcmno"))
            } else {
                onCheckIn()
            }
            true
        } else {
            false
        }
        Logger2.d(AppUtils.unscramble("SnfitgtteIcnNoianIiinton"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("msi_ngnii_an"), handled)
    }
}
