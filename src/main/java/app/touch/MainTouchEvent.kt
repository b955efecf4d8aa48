package app.touch

import android.view.MotionEvent

/** A touch on the main screen, handed to the subscribers that react to the user's taps. */
class MainTouchEvent(val motionEvent: MotionEvent)
