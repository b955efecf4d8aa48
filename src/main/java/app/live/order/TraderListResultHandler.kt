/*
 * Handles the trader fetch result for TraderListDialogFragment: p1 is the success flag and p2 the
 * TraderModel. Results that arrive after the fragment is no longer added are ignored.
 */
package app.live.order

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TraderModel
import app.util3.AppResources
import app.storage.UiUtils

class TraderListResultHandler(
    private val dialog: TraderListDialogFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        (p2 as TraderModel?).apply {
            when {
                dialog.isAdded -> {
                    // Fetched traders are appended to whatever the adapter already holds; they do
                    // not replace it.
                    if (p1 as Boolean && this != null) {
                        val traderList = list
                        val adapter = dialog.adapter
                        adapter?.apply {
                            traders.addAll(traderList)
                            notifyDataSetChanged()
                        }

                        TraderListDialogFragment.trackShowImpressions(traderList)
                    }

                    // A null adapter also counts as empty.
                    val isEmpty = dialog.adapter?.traders.isNullOrEmpty()
                    // Failure text takes priority over the empty text. If 3 traders are already
                    // listed, a failure still sets t1c, but the container stays hidden because the
                    // list is not empty.
                    when {
                        !(p1 as Boolean) -> dialog.emptyText.text =
                                AppResources.getAppString(R.string.t1c)

                        isEmpty -> dialog.emptyText.text =
                                AppResources.getAppString(R.string.s35)
                    }

                    UiUtils.setVisibleIfTrue(dialog.listContainer, isEmpty)
                }
            }
        }
    }
}
