package app.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normetra.app.live.lib_commons.model.chat.VideoChatContent

/**
 * The random-match rounds of one screen (RandomMatchController): StartCallCoroutine publishes each
 * round the server hands out to liveData.
 */
class DelayedCheckTask : ViewModel() {
    val liveData = MutableLiveData<VideoChatContent>()
}
