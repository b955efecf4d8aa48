/*
 * Builds the event map for a page attempt that did not succeed. It holds the page, the referrer,
 * elapsed time from the tracker, three fixed zero-style fields and the attempt number.
 */
package app.listener3

import app.offlinesync.MapBuilder
import app.util3.AppUtils

internal class PageFailureReporter(
    private val page: String,
    private val tracker: OfflineWebViewClient,
    private val attempt: Int
) : (MapBuilder) -> Unit {
    override fun invoke(map: MapBuilder) {
        map[AppUtils.unscramble("page")] = page
        map[AppUtils.unscramble("rerrfee")] = tracker.referrer
        // Timing counts from the tracker's navigation start to the moment invoke runs.
        map[AppUtils.unscramble("tm")] = (System.currentTimeMillis() - tracker.navStartTime).toString()
        map[AppUtils.unscramble("sttea")] = AppUtils.unscramble("0")
        map[AppUtils.unscramble("rteuls")] = AppUtils.unscramble("0")
        map[AppUtils.unscramble("rteolucesd")] = AppUtils.unscramble("0")
        map[AppUtils.unscramble("t_tmuolna")] = attempt.toString()
    }
}
