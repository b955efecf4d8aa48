package app.live.upload

import androidx.lifecycle.viewModelScope
import app.events.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Counts the remaining time down once per second; at zero the exit action is launched.
suspend fun SendGiftState.countdown() {
    // The limit is captured once, so the loop ticks at most the starting count times; zero or
    // below returns immediately.
    val limit = _remainingTime
    var repeatCount = 0
    while (true) {
        if (repeatCount >= limit) return
        delay(1000)
        _remainingTime--
        _countdownState.setValue(CommonUtils.formatTimeSeconds(_remainingTime))

        // At zero, onBackPressed runs in its own coroutine.
        if (_remainingTime == 0) {
            viewModelScope.launch {
                onBackPressed()
            }
        }
        repeatCount++
    }
}
