/*
 * Close button handler that reports a close event with the activity's scene name and then finishes
 * the VIP card screen.
 */
package app.live.room

import android.view.View
import app.events4.EventReporter
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.VipCardActivity

class VipCardCloseClick(val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportMlFromAlt(AppUtils.unscramble("clseo"), activity.eventScene.name, AppUtils.unscramble(""))
        activity.finish()
    }
}
