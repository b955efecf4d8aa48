/*
 * Receives elapsed recording time as a Long, stores it on the view, logs it and shows it formatted
 * in the duration text.
 */
package app.listener

import com.normetra.app.live.internal.widget.record.AnchorRecordView

import app.util3.Logger2
import app.util3.AppUtils
import app.util3.CountdownTimers

import adv.ListAppender

internal class DurationUpdater(val view: AnchorRecordView) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // toInt keeps only the low 32 bits of larger values. recordDuration is what the finish
        // handler compares and what the error and saved handlers report.
        view.recordDuration = it.toInt()
        Logger2.d(
            AppUtils.unscramble("ArrwRVhdoeocicen"),
            ListAppender.append("sRdoaUea=enun irirdragidt porattnootucDtn", StringBuilder(), it)
        )
        // Seconds are converted to milliseconds for display
        val formatDuration = CountdownTimers.formatDuration(it * 1000L)
        view.durationView.text = formatDuration
    }

}
