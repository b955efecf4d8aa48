/*
 * Completion handler: unless the job ended by cancellation, it asks the fragment to request the
 * rank again while the fragment is still attached.
 */
package app.live.ui5

import java.util.concurrent.CancellationException

// 🔹 协程结束回调：非取消结束时，若 Fragment 仍挂载则重新请求
class FragmentCancelCallback(
    private val fragment: HourRankFragment
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (cause is CancellationException) return
        if (fragment.isAdded && !fragment.isDetached) {
            fragment.requestRank()
        }
    }
}
