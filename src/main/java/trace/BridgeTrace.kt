package trace

import app.bridge4.AnalyticsLogger
import app.util3.AppUtils

/** The JS bridge's call trace: each command logs its label and the parameters it was called with. */
object BridgeTrace {
    /** Logs the label, read through the decoder, and the call's parameters at debug under the tag. */
    @JvmStatic
    fun logCall(label: String, params: Map<String, *>?, logger: AnalyticsLogger, tag: String) {
        logger.d(tag, AppUtils.unscramble(label) + params)
    }
}
