/*
 * Fills an event map describing a failed page load. It combines its constructor values with timing
 * from the OfflineWebViewClient tracker and the two shared counters.
 */
package app.listener3

import app.offlinesync.MapBuilder
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.ResourceInfo

internal class PageErrorReporter(
    private val page: String,
    private val tracker: OfflineWebViewClient,
    private val type: String,
    private val resourceInfo: ResourceInfo?,
    private val result: String,
    private val outcome: String
) : (MapBuilder) -> Unit {
    override fun invoke(map: MapBuilder) {
        map[AppUtils.unscramble("page")] = page
        map[AppUtils.unscramble("rerrfee")] = tracker.referrer
        // Elapsed milliseconds are measured when invoke runs, not when the reporter is built.
        map[AppUtils.unscramble("tm")] = (System.currentTimeMillis() - tracker.navStartTime).toString()
        map[AppUtils.unscramble("sttea")] = AppUtils.unscramble("1")
        map[AppUtils.unscramble("type")] = type
        // With no resourceInfo, this stores the text "null" rather than omitting the key.
        map[AppUtils.unscramble("spyebtu")] = resourceInfo?.subtype.toString()
        map[AppUtils.unscramble("rteuls")] = result
        map[AppUtils.unscramble("rteolucesd")] = outcome
        map[AppUtils.unscramble("rsetque")] = OfflineWebViewClient.missCount.toString()
        map[AppUtils.unscramble("mncilnut__elumo")] = OfflineWebViewClient.unknownMimeCount.toString()
    }
}
