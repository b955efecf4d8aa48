package payconfig

import app.util3.AppUtils

/**
 * The pay SDK flow's report keys and probes (PayFlowHandler): the same values that the other pay
 * flows give the same reports (app.billing.sync.PayManager, pay2.PayProcessor).
 */
object PayConstants {
    val KEY_MID: String = AppUtils.unscramble("gpi_dyemama_")
    val KEY_ORDER_ID: String = AppUtils.unscramble("me__drrdoi")
    val KEY_ORDER_NAME: String = AppUtils.unscramble("o_rarenedm")

    /** The pair that ends every pay report. */
    val COMMON_KEY: String = AppUtils.unscramble("pdmkynaas__")
    val COMMON_VALUE: String = AppUtils.unscramble("pdsky_a")

    /** The link whose handlers the order report lists. */
    val BROWSER_PROBE_URL: String = AppUtils.unscramble("u/iyap/p:")

    /** The package whose install the order report flags. */
    val GUIDE_PACKAGE: String = AppUtils.unscramble("nnpe9tem.o.7yta")
}
