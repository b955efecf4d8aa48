/*
 * Handles a trader fetch result like TraderListResultHandler does, but writes into PaymentDialog's
 * traderAdapter, emptyView and coinSwitchLayout, and has no isAdded check. The success flag and
 * the model arrive untyped and are cast first. On success the model's traders are appended and
 * impressions are reported. The empty-state text and layout visibility are then set from the
 * adapter's contents.
 */
package app.live.order

import app.events4.EventReporter
import app.storage.UiUtils
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TraderModel

class TraderListUpdater(
    private val viewModel: PaymentDialog
) : (Any?, Any?) -> Unit {

    override fun invoke(success: Any?, traderModel: Any?) {
        success as Boolean
        traderModel as TraderModel?

        when {
            success && traderModel != null -> viewModel.run {
                traderAdapter?.apply {
                    traders.addAll(traderModel.list)
                    notifyDataSetChanged()
                }

                // Impressions are judged on the adapter's whole list after appending, including
                // earlier traders. trackShowImpressions, by contrast, sees only the newly fetched
                // list.
                if (!traderAdapter?.traders.isNullOrEmpty()) {
                    EventReporter.reportRelease4Defaults(AppUtils.unscramble("show"), null, null, 14)
                    if (traderAdapter?.traders?.any { it.showIm } == true) {
                        EventReporter.reportReleaseEmpty(AppUtils.unscramble("show"))
                    }
                }
            }
        }

        when {
            // A failure always sets t1c. A success sets s35 only when the adapter holds no
            // traders.
            !success -> viewModel.emptyView.text =
                    StatusViewUtils.getString2(R.string.t1c)

            success -> {
                when (viewModel.traderAdapter?.traders.isNullOrEmpty()) {
                    true -> viewModel.emptyView.text =
                            StatusViewUtils.getString2(R.string.s35)
                }
            }
        }

        // coinSwitchLayout is visible exactly when the adapter is null or its list is empty.
        viewModel.coinSwitchLayout.let { switchLayout ->
            UiUtils.setVisibleIfTrue(switchLayout, viewModel.traderAdapter?.traders.isNullOrEmpty())
        }
    }
}
