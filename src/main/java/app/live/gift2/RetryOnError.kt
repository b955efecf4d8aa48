/*
 * Failure callback of the start timeout: unless payment has finished, it reports an event and
 * launches FinishAfterDelayJob as a coroutine on the holder's lifecycle scope.
 */
package app.live.gift2

import androidx.lifecycle.lifecycleScope
import app.util3.AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class RetryOnError(private val holder: RechargeRewardHolder) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (!holder.payFinished) {
            holder.reportEvent(AppUtils.unscramble("rre_c_dhwyreregaaap"), AppUtils.unscramble("eLnmoTitdi"))
            holder.lifecycleOwner.lifecycleScope.launch(block = FinishAfterDelayJob(holder, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
