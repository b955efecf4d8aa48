/*
 * On a recording exception, logs it, shows a short toast and reports an analytics event with
 * recordDuration and the exception message. It then puts the view back into its idle layout.
 */
package app.listener

import app.analytics2.EventBuilder
import app.log.Reporter
import app.ui2.hide
import app.ui2.show
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils

import com.normetra.app.live.R
import collections.MapAppender

import adv.ListAppender

import com.normetra.app.live.internal.widget.record.AnchorRecordView

class RecordErrorHandler(val view: AnchorRecordView) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        MapAppender.append(
            "sRdoorrn c tirorgetnraE",
            StringBuilder(),
            e,
            Logger2,
            AppUtils.unscramble("ArrwRVhdoeocicen")
        )
        ToastUtils.showShortRes(R.string.trc)
        val event = EventBuilder(AppUtils.unscramble("arotnr_seaos_udrthcc"))
        // The key comes from ListAppender, given "0" and the event. The saved callback passes "1"
        // for the same event name.
        event.putParam(
            ListAppender.appendParam("0", event, AppUtils.unscramble("ssttua"), "diartnuo"),
            view.recordDuration.toString()
        )
        // A null message becomes the text "null" through toString rather than failing.
        event.putParam(
            AppUtils.unscramble("rnesoa"),
            e.message.toString()
        )
        Reporter.Logs.report(event, false, 3)
        // Back to the idle state
        view.statusIcon.setImageResource(R.mipmap.n_x)
        view.indicatorView.show()
        view.statusIcon.show()
        view.durationView.setText(AppUtils.unscramble("0000:"))
        view.durationView.hide()
        view.contentLayout.hide()
        view.titleView.hide()
        // Cleared last so that the next click on RecordFinishHandler takes the start-recording
        // branch.
        view.recording = false
    }
}
