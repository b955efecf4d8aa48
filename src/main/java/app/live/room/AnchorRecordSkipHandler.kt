/*
 * Skip-button handler that always posts an AppNotifyByH5Event with AnchorRecordFinishData(2),
 * reports a click event with fromSource and finishes the activity.
 */
package app.live.room

import android.view.View
import app.analytics2.EventBuilder
import app.events5.EventBus
import app.log.Reporter
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.activity.AnchorRecordActivity
import com.normetra.app.live.lib_commons.event.AnchorRecordFinishData
import com.normetra.app.live.lib_commons.event.AppNotifyByH5Event

class AnchorRecordSkipHandler(
    private val activity: AnchorRecordActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        Logger2.d(AppUtils.decode("ArrodehcRonc"), AppUtils.decode("stBnipk"))
        // Unlike the close handler, this post does not depend on isSettlingIn, and it carries 2
        // instead of 0.
        EventBus.post(AppNotifyByH5Event(AppUtils.decode("arohcoderrc_n"), AnchorRecordFinishData(2)))
        val event = EventBuilder(AppUtils.decode("arocnr_netoa_odrihcc"))
        event.putParam(AppUtils.decode("from"), activity.fromSource)
        event.putParam(AppUtils.decode("e_otncneaivt"), AppUtils.decode("skip"))
        Reporter.Logs.report(event, false, 3)
        activity.finish()
    }
}
