/*
 * Click handler that first logs a click event, then opens the reward item's rule URL as a web page
 * through the live-room controller service.
 */
package app.dialog2

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.reward.RewardItem
import app.log.Logs
import app.util3.AppUtils

internal class OpenLinkClickListener(
    activity: FragmentActivity,
    private val urlProvider: RewardItem,
) : (View) -> Unit {
    /**
     * Only the activity's Context role is kept, for opening the page.
     */
    private val context: Context = activity
    override fun invoke(view: View) {
        val eventName = AppUtils.unscramble("clcki")
        val event = EventBuilder(AppUtils.unscramble("dnpumold_orpoi_peu"))
        event.putParam(AppUtils.unscramble("e_otncneaivt"), eventName)
        Logs.Defaults.flush(event, false, 3)
        // The controller is looked up on each click rather than held.
        val controller = ChatUtils.getJointService(LiveRoomController::class.java)
        controller.openWebPage(context, urlProvider.rule_url, true)
    }
}
