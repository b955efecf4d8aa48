package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The countdown screen's state: the seconds left, their shown text, and the exit that countdown()
 * asks for when the time runs out (the screen observes [backPressed] and closes).
 */
class SendGiftState : ViewModel() {
    @JvmField
    var _remainingTime: Int = 0

    @JvmField
    val _countdownState = MutableLiveData<String>()

    @JvmField
    val backPressed = MutableLiveData(false)

    fun onBackPressed() {
        backPressed.value = true
    }
}
