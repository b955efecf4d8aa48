/*
 * Sends a cancel-connect request and shows a countdown text such as "(5s)". It also stops its
 * countdown job when the request returns data or when the view model is cleared.
 */
package app.gift.send

import androidx.lifecycle.viewModelScope
import app.api.FormBodyHolder
import app.base.BaseViewModel
import app.live.dispatch.toStateHolder
import app.live2.LiveApi
import app.livedata.BooleanValue
import app.livedata.StringValue
import app.flowstate.FlowHolder
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

class RefreshViewModel : BaseViewModel<Any>() {
    @JvmField
    var progress = 0
    private var job: Job? = null

    val messageLive = StringValue()
    @JvmField
    val doneFlag = BooleanValue()

    /**
     * Acts only when a job exists and is neither cancelled nor completed; it then drops the
     * reference.
     */
    fun cancelJob() {
        if (job?.isCancelled == false && job?.isCompleted == false) {
            job?.cancel()
            job = null
            Logger2.d(TAG, AppUtils.decode("cltJcnoCwenunaoobD"))
        }
    }

    fun showCount(count: Int) {
        // A count of 5 displays "(5s)".
        messageLive.setValue("(${count}s)")
        val msg = "uetTtmani pumiCneDrotwtdoS=e$count"
        Logger2.d(TAG, msg)
    }

    /**
     * Observes the result with no lifecycle owner, so any data stops the job. The request is
     * launched at once in viewModelScope, and the holder is returned so callers can watch it too.
     */
    fun startLoad(): FlowHolder<Any?> {
        val request = toStateHolder<Any?>(
            LiveApi.instance.cancelConnect(FormBodyHolder.emptyFormBody)
        )
        request.data.observe(null) {
            cancelJob()
        }
        request.launch(viewModelScope, CoroutineStart.DEFAULT)
        return request
    }

    override fun onCleared() {
        cancelJob()
    }

    companion object {
        private val TAG = AppUtils.decode("PmhidocelaVKiotegMonMRw")
    }
}
