/*
 * Handles a click on a ticket entry. It reports the click, then replaces the owner's pending
 * purchase job with a TicketPurchaseCoroutine launched on Dispatchers.IO in lifecycleOwner's
 * lifecycleScope.
 */
package app.live.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.view.View
import app.events4.EventReporter
import app.storage.ActivityUtils
import androidx.lifecycle.lifecycleScope
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.TicketEntity
import kotlinx.coroutines.launch

class TicketClickAction(private val owner: LiveTicketHolder, private val ticket: TicketEntity) :
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        EventReporter.reportPlayback(AppUtils.unscramble("clcki"), LiveTicketHolder.liveId, owner.getRoomType(), owner.viewModel.currentUserId.value ?: AppUtils.unscramble(""), AppUtils.unscramble(if (ticket.isAuto) "auto" else "arnhoc"))
        // Cancelling first means rapid clicks leave only the newest purchase job active.
        owner.pendingJob?.cancel(null)
        if (!owner.dialog.isShowing && !ActivityUtils.isAlive(owner.host)) {
            owner.dialog.show()
        }
        // The job is stored so the next click can cancel it, and lifecycleScope also cancels it
        // when the lifecycle is destroyed.
        owner.pendingJob = owner.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = TicketPurchaseCoroutine(owner, ticket, null) as suspend CoroutineScope.() -> Unit)
    }

}
