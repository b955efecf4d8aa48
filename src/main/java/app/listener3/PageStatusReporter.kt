/*
 * Builds a minimal event map for a page: page, referrer and elapsed time since the tracker's
 * navigation start. It adds three fields fixed to the unscrambled "0" value, with no type,
 * resource or counter data.
 */
package app.listener3

import app.offlinesync.MapBuilder
import app.util3.AppUtils

internal class PageStatusReporter(
    private val page: String,
    private val tracker: OfflineWebViewClient
) : (MapBuilder) -> Unit {
    override fun invoke(map: MapBuilder) {
        map[AppUtils.unscramble("page")] = page
        map[AppUtils.unscramble("rerrfee")] = tracker.referrer
        map[AppUtils.unscramble("tm")] = (System.currentTimeMillis() - tracker.navStartTime).toString()
        map[AppUtils.unscramble("sttea")] = AppUtils.unscramble("0")
        map[AppUtils.unscramble("rteuls")] = AppUtils.unscramble("0")
        map[AppUtils.unscramble("rteolucesd")] = AppUtils.unscramble("0")
    }
}
