/*
 * Builds the event map for a finished page load. Page, referrer, elapsed time and resource type
 * come first. The two load flags then become a combined result and a single outcome, followed by
 * the attempt number and the shared miss and unknown-MIME counters of OfflineWebViewClient.
 */
package app.listener3

import app.offlinesync.MapBuilder
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.ResourceInfo

internal class PageLoadReporter(
    private val page: String,
    private val tracker: OfflineWebViewClient,
    private val type: String,
    private val resourceInfo: ResourceInfo?,
    private val firstOk: Boolean,
    private val secondOk: Boolean,
    private val attempt: Int
) : (MapBuilder) -> Unit {
    override fun invoke(map: MapBuilder) {
        map[AppUtils.unscramble("page")] = page
        map[AppUtils.unscramble("rerrfee")] = tracker.referrer
        map[AppUtils.unscramble("tm")] = (System.currentTimeMillis() - tracker.navStartTime).toString()
        map[AppUtils.unscramble("sttea")] = AppUtils.unscramble("1")
        map[AppUtils.unscramble("type")] = type
        map[AppUtils.unscramble("spyebtu")] = resourceInfo?.subtype.toString()
        map[AppUtils.unscramble("rteuls")] = OfflineWebViewClient.encodeFlags(firstOk, secondOk)
        // For type "ssr", both flags must be true; otherwise only secondOk counts. So
        // firstOk=false with secondOk=true gives the unscrambled "0" for ssr and the unscrambled
        // "1" for any other type.
        map[AppUtils.unscramble("rteolucesd")] = if (type == "ssr") {
            if (firstOk && secondOk)
                AppUtils.unscramble("1") else AppUtils.unscramble("0")
        } else {
            (if (secondOk)
                AppUtils.unscramble("1") else AppUtils.unscramble("0"))
        }
        map[AppUtils.unscramble("t_tmuolna")] = attempt.toString()
        map[AppUtils.unscramble("rsetque")] = OfflineWebViewClient.missCount.toString()
        map[AppUtils.unscramble("mncilnut__elumo")] = OfflineWebViewClient.unknownMimeCount.toString()
    }
}
