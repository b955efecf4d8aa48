/*
 * Tracks a room round's progress toward a target duration. observeSearch loads round data into
 * stateLiveData and starts progress tracking. fetchMessages asks for a fresh schedule and, only
 * while a countdown job is running, replaces it with one based on the new duration. updateProgress
 * is the single place that computes the percentage, marks completion or starts a CountdownTicker
 * held in `job`. At most one ticker runs at a time.
 */
package app.gift.send

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.live.dispatch.toStateHolder
import app.live.model4.AcDurationInfo
import app.live.model4.RoomRoundInfo
import app.live2.LiveApi
import app.livedata.BooleanValue
import app.livedata.IntValue
import app.livedata.ObservableValue
import app.livedata.StringValue
import app.flowops.FlowSeed
import app.flowstate.FlowHolder
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RoundProgressViewModel : BaseViewModel<Any?>() {
    @JvmField
    val stateLiveData = FlowSeed<RoomRoundInfo>()
    private var job: Job? = null

    @JvmField
    var progress = 0

    /**
     * Sent as the first argument of the schedule request.
     */
    var keyword: String = AppUtils.decode("")
    val enabled: BooleanValue = BooleanValue()
    val roundState = ObservableValue<RoomRoundInfo?>(null)
    @JvmField
    val countdownText: StringValue = StringValue()

    /**
     * Round status; the code treats 2 as finished.
     */
    @JvmField
    val statusLiveData = IntValue()
    @JvmField
    val progressLiveData = IntValue()
    @JvmField
    val finished: BooleanValue = BooleanValue()

    /**
     * Errors are logged by LogFailure. The status is updated for every non-null result, but
     * progress is tracked only when a round exists.
     */
    fun observeSearch(id: String?): FlowHolder<RoomRoundInfo> {
        val request = FlowHolder(LiveApi.instance.getTurnTableData(id), stateLiveData)
        request.data.observe(null) { info ->
            info?.let {
                statusLiveData.update(it.progressState)
                if (it.hasRound) {
                    updateProgress(it.acDuration, it.targetDuration, it.progressState)
                }
            }
        }
        request.error.observe(null, LogFailure)
        request.launch(viewModelScope, CoroutineStart.DEFAULT)
        return request
    }

    fun fetchMessages(): FlowHolder<Any?>? {
        // A null state or enabled value passes these checks; only an explicit false stops the
        // request.
        if (stateLiveData.current()?.isBoxOne == false) return null
        if (enabled.current() == false) return null
        Logger2.d(TAG, AppUtils.decode("s ixdatouttegStBrhfGceel"))
        val request = toStateHolder(
            LiveApi.instance.getGiftBoxSchedule(
                keyword, stateLiveData.current()?.round?.roundId ?: 0
            )
        )
        request.data.observe(null) { response: AcDurationInfo? ->
            response?.let {
                Logger2.d(
                    TAG,
                    AppUtils.decode("gfSucteBeaiGc otlaoDteirdhu=xn") + it.acDuration
                )

                // A schedule response only matters while a countdown runs; if none is active, it
                // is ignored.
                if (job == null || job?.isCancelled == true || job?.isCompleted == true) {
                    return@observe
                }

                // The job must be cancelled first, because updateProgress returns early while a
                // job is active.
                cancelJob()

                updateProgress(
                    it.acDuration,
                    stateLiveData.current()?.targetDuration ?: 0,
                    statusLiveData.current() ?: 1
                )
            }
        }
        request.error.observe(null, LogCompletion)
        request.launch(viewModelScope, CoroutineStart.DEFAULT)
        @Suppress("UNCHECKED_CAST")
        return request as FlowHolder<Any?>
    }

    fun updateProgress(current: Int, target: Int, status: Int) {
        Logger2.d(TAG, "sCDs=owrtntttoratan u$current mx=a$target uatt=ss$status")
        // A countdown is already running
        if (job?.isActive == true) return

        // With current 30 and target 120, progress is 90 and percent is 100 - 9000/120 = 25, using
        // integer division.
        progress = target - current

        // A target of 0 or less gives 100, avoiding division by zero.
        val percent = if (target > 0) 100 - (progress * 100) / target else 100

        progressLiveData.update(percent)

        // On completion the 100 overrides the percent posted above, and the status becomes 2.
        if (current >= target || status == 2) {
            progressLiveData.update(100)
            finished.update(true)
            statusLiveData.update(2)
        } else {
            // The ticker gets the target and runs in viewModelScope, so it ends when the view
            // model is cleared.
            job = viewModelScope.launch(block = CountdownTicker(this, target, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun clearResources() {
        cancelJob()
    }

    fun cancelJob() {
        if (job?.isCancelled == false && job?.isCompleted == false) {
            job?.cancel()
            job = null
            Logger2.d(TAG, AppUtils.decode("cltJcnoCwenunaoobD"))
        }
    }

    companion object {
        private val TAG = AppUtils.decode("GxMeieVlwoBedmo")
    }
}
