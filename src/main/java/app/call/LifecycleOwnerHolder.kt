package app.call

import androidx.lifecycle.MutableLiveData
import app.operator.WatchOperator
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/**
 * The view model of the pre-recorded video call screen (app.call.ui2.CallFragment), shared by the
 * activity's fragments: the call's parameters as the fragment copies them in, the 60-second
 * countdown (statusEvent turns true when it runs out), and the resolved video folder, which
 * onFolderReady hands to the screen through resultEvent. Starting and ending the call are the
 * base CallViewModel's.
 */
class LifecycleOwnerHolder : CallViewModel() {

    var peerId: String? = null
    var isVideo: Boolean? = null
    var isMuted: Boolean? = null
    var extraInfo: CallExtraInfo? = null
    var region: String? = null

    /** When the screen began waiting for its video; the result delay counts from here. */
    var enterTimeMillis: Long = 0L

    var countdownSeconds: Int = 0
    var countdownJob: Job? = null

    /** Runs when the call screen is to finish. */
    var onFinish: (() -> Unit)? = null

    /** True once the countdown has run out before the video played. */
    val statusEvent = MutableLiveData<Boolean>()

    /** The local path of the resolved video folder, once known. */
    val resultEvent = MutableLiveData<String>()

    /** The path that resolveFolderJob found or downloaded; empty until then. */
    val folderPath = AtomicReference<String>("")

    /** Seconds this screen has been shown; tickRunnable adds one each second while posted. */
    var shownSeconds: Int = 0

    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            shownSeconds++
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        onCallEnd = { onFinish?.invoke() }
    }

    /** Hands the folder path (empty when none was found) to the screen. */
    fun onFolderReady() {
        resultEvent.postValue(folderPath.get())
    }

    /** The video plays: the countdown stops, so statusEvent is not raised. */
    fun onVideoPlaying() {
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onCleared() {
        handler.removeCallbacks(tickRunnable)
        countdownJob?.cancel()
        super.onCleared()
    }

    companion object {
        private const val TAG = "LifecycleOwnerHolder"

        /** Records what was done with the peer's video: used, watched to the end, or stopped. */
        @JvmStatic
        fun reportOperator(peerId: String, operator: WatchOperator) {
            Logger2.i(TAG, operator.name + " " + peerId)
        }
    }
}
