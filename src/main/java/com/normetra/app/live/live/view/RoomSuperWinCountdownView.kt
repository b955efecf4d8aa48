package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.Job

/**
 * The super-win countdown text. SuperWinDialog holds the ticking job and the seconds left here, so
 * a repeated status update keeps one running ticker, and calls updateTime on each tick.
 */
class RoomSuperWinCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var countdownJob: Job? = null

    var remainingSeconds: Int = 0

    /** Shows the seconds with an S suffix, as the room panel's countdown does (15 becomes "15S"). */
    fun updateTime(seconds: Int) {
        text = "${seconds}S"
    }
}
