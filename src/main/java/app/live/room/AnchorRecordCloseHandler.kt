/*
 * Close-button handler for the recording page. It posts an AppNotifyByH5Event carrying
 * AnchorRecordFinishData(0) when the activity is settling in, then reports a click event tagged
 * with fromSource and finishes the activity.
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

/**
 * 关闭页面的逻辑
 */
class AnchorRecordCloseHandler(
    private val activity: AnchorRecordActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        Logger2.d(AppUtils.decode("ArrodehcRonc"), AppUtils.decode("rdIrvaocBkec"))
        // The finish notification is posted only in this state; the report and finish below run
        // either way.
        if (activity.isSettlingIn) {
            EventBus.post(AppNotifyByH5Event(AppUtils.decode("arohcoderrc_n"), AnchorRecordFinishData(0)))
        }
        val event = EventBuilder(AppUtils.decode("arocnr_netoa_odrihcc"))
        event.putParam(AppUtils.decode("from"), activity.fromSource)
        event.putParam(AppUtils.decode("e_otncneaivt"), AppUtils.decode("clacen"))
        Reporter.Logs.report(event, false, 3)
        activity.finish()
    }
}
