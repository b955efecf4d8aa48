package viewmodel

import androidx.lifecycle.ViewModel
import callstate.CallEvent
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/** The private call screen's state: the call it shows and the events of its flow. */
class PrivateCallViewModel : ViewModel() {
    var callInfo: PrivateRoomCallInfo? = null

    val callEvents = MutableSharedFlow<CallEvent>(extraBufferCapacity = 8)
}
