/*
 * Click callback that acts on the target state's selected ids and does nothing when they are null
 * or empty. Otherwise it reports the count and the comma-joined ids. A single selection launches a
 * coroutine in the target's lifecycle scope.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.events4.EventReporter
import app.storage.FragmentUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlinx.coroutines.launch

class MultiSelectActionHandler(private val target: CallStateTransferReason) : (View) -> Unit {
    override fun invoke(view: View) {
        target.state.selectedIds.takeIf { !it.isNullOrEmpty() }?.let { ids ->
            target.state.selectedIds.size.let { count ->
                EventReporter.reportWithDetails(
                    AppUtils.unscramble("nsxpee_tt"),
                    count.toString(),
                    target.state.selectedIds.joinToString(AppUtils.unscramble(","))
                )

                if (count == 1) {
                    target.lifecycleScope.launch {

                    }
                } else {
                    // With several selected, each id is parsed as a Long, and ids that are not
                    // numeric are dropped before being added to the view model. A
                    // LiveStreamFragment is then added into the parent fragment manager's
                    // container.
                    target.viewModel.value.selectedIds.addAll(ids.mapNotNull(String::toLongOrNull))

                    FragmentUtils.addFragment(
                        target.parentFragmentManager,
                        R.id.kko,
                        LiveStreamFragment(),
                        AppUtils.unscramble(""),
                    )
                }
            }
        }
    }
}
