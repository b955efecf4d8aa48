/*
 * Reports to Analytics how long a playback has run, with one of two labels chosen by `result`.
 */
package app.gift.send

import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.util3.AppUtils

internal class DurationLogger(private val result: Boolean, private val start: Long) :
    (QuataTixState) -> Unit {
    /**
     * The state argument is ignored; with start 1000 and a current time of 3500, the reported
     * duration is 2500 ms.
     */
    override fun invoke(p1: QuataTixState) {
        Analytics.reportPlayback(
            System.currentTimeMillis() - start,
            if (result) AppUtils.decode("camnoar_e") else AppUtils.decode("caaore_fmf"),
            AppUtils.decode("ssesccu")
        )
    }
}
