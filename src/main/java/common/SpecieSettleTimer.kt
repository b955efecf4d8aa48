package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The settlement screen's wait timer (SettleFragment): runs [block] every [periodMillis] in
 * [scope] until the returned job is cancelled (the block itself, or the arriving settlement,
 * cancels it) or the scope ends.
 */
object SpecieSettleTimer {
    fun launchTicker(periodMillis: Long, scope: CoroutineScope, block: () -> Unit): Job =
        scope.launch {
            while (isActive) {
                delay(periodMillis)
                block()
            }
        }
}
