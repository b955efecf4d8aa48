package app.call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.config2.AccountEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Answers a ringing video call (CallViewModel2.onAnswerCall): without the camera and microphone
 * the call cannot be taken and is declined; else it is marked answered, the ringer stops (so a
 * later hang-up is sent as one, not as a decline) and the screen is told through statusLiveData.
 */
class CallRole(
    private val context: Context,
    private val viewModel: CallViewModel2,
    private val callType: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val granted = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            viewModel.endCall(AccountEvent.HangUp)
            return
        }
        viewModel.isAnswered = true
        viewModel.cancelRinging()
        viewModel.statusLiveData.postValue(callType)
    }
}
