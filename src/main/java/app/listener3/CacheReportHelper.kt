/*
 * Reports cache lookups for requested URLs and counts them. report logs the URL, checks a numeric
 * request parameter and the URL's ending, and sends a tracking event only when both pass. The
 * shared counter it bumps is later read by PageErrorReporter and PageLoadReporter.
 */
package app.listener3

import app.logging2.LogFacade
import app.offlinesync.MapBuilder
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.ResourceInfo

internal class CacheReportHelper {
    @JvmField
    var label: String = AppUtils.unscramble("")

    companion object {

        @JvmStatic
        fun report(url: String, params: HashMap<String, String>, resourceInfo: ResourceInfo, source: String) {
            LogFacade.instance.d(
                "bb69464eb",
                url + "3cbe5652"
            )
            params.get(AppUtils.unscramble("btukec")).let {
                // A missing parameter becomes -1 and fails the range check. A non-numeric value
                // makes toInt throw, which also skips the counter increment below.
                if ((it?.toInt() ?: -1) in 0..4) {
                    val length = url.length - 6
                    // a dot within the last six characters, or the special suffix
                    var lastIndexOf: Int = url.lastIndexOf(AppUtils.unscramble("."))
                    // This passes when the last separator sits in the final six characters, or
                    // when the URL ends with the other suffix, ignoring case. For a 20-character
                    // URL, the separator must be at index 14 to 19.
                    if ((length <= lastIndexOf && lastIndexOf < url.length) || url.endsWith(AppUtils.unscramble(".asmtibenewf"), true)
                    ) {
                        CommonHelpers.trackEventBlock(
                            AppUtils.unscramble("fblrrmwfeelfso__iico_ee_nuto")
                        ) { builder: MapBuilder ->
                            builder[AppUtils.unscramble("tda_ig")] = resourceInfo.id
                            builder[AppUtils.unscramble("page")] = url
                            builder[AppUtils.unscramble("rerrfee")] = source
                            // Type 1 and type 3 each get their own label. Every other type value
                            // falls back to the third label.
                            builder[AppUtils.unscramble("type")] = AppUtils.unscramble(
                                if (resourceInfo.type == 1) {
                                    "sap"
                                } else if (resourceInfo.type == 3) {
                                    "srs"
                                } else {
                                    "nlomar"
                                }
                            )
                            builder[AppUtils.unscramble("spyebtu")] = resourceInfo.subtype.toString()
                            builder[AppUtils.unscramble("rteuls")] = AppUtils.unscramble("reeotm")
                        }
                    }
                }
                // This runs once the parameter is read, whether or not an event was sent. The lock
                // on the companion serialises concurrent increments.
                synchronized(OfflineWebViewClient.Companion) { OfflineWebViewClient.missCount++ }
            }
        }
    }
}
