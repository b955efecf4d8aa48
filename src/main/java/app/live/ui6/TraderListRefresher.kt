/*
 * Applies a trader lookup result to the checkout screen's trader list. On success it appends the
 * returned traders to the adapter and shows the discount in bottomHint while the second tab is
 * visible. It also reports show events when traders exist and cancelLink is visible. Whether or
 * not the call succeeded, it then sets the empty-state text and toggles backButton based on the
 * adapter's list.
 */
package app.live.ui6

import android.view.View
import app.home.account.bind.ui.CoinCheckoutActivity
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TraderModel
import app.events4.EventReporter
import app.storage.UiUtils
import app.util3.AppResources
import util.StringCodec

class TraderListRefresher(private val payActivity: CoinCheckoutActivity) :
    Function2<Boolean, TraderModel?, Unit> {
    override fun invoke(
        statusOk: Boolean,
        traderList: TraderModel?,
    ) {
        val self = payActivity
        if (statusOk && traderList != null) {
            // New traders are appended to the ones the adapter already holds; with a null adapter
            // the returned list is dropped.
            self.traderAdapter?.let { adapter ->
                adapter.traders.addAll(traderList.list)
                adapter.notifyDataSetChanged()
            }
            if (traderList.discount.isNotEmpty() &&
                self.tabSecond.visibility == View.VISIBLE
            ) {
                self.bottomHint.visibility = View.VISIBLE
                self.bottomHint.text = traderList.discount
            }
            if (!self.traderAdapter?.traders.isNullOrEmpty() &&
                self.cancelLink.visibility == View.VISIBLE
            ) {
                EventReporter.reportRelease4Defaults(StringCodec.decode("show"), null, null, 14)
                // This extra event fires only when at least one listed trader has showIm set.
                if (self.traderAdapter?.traders?.any { it.showIm } == true) {
                    EventReporter.reportReleaseEmpty(StringCodec.decode("show"))
                }
            }
        }
        // A failed call always sets the failure text, even if earlier traders are still listed. A
        // successful call with an empty or missing list sets the empty text; otherwise the text is
        // left as it was.
        if (!statusOk) {
            self.emptyText.text = AppResources.getString(R.string.t1c)
        } else if (self.traderAdapter?.traders.isNullOrEmpty()) {
            self.emptyText.text = AppResources.getString(R.string.s35)
        }
        // A null adapter counts as an empty list here; the back row shows while the list is empty.
        UiUtils.setVisibleIfTrue(
            self.backButton,
            self.traderAdapter?.traders.isNullOrEmpty(),
        )
    }
}
