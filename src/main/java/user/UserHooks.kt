package user

import android.os.SystemClock

/** What the user last did that others may ask about: when they last opened an input panel. */
object UserHooks {
    @Volatile
    var lastInputAt = 0L
        private set

    @JvmStatic
    fun notifyInput() {
        lastInputAt = SystemClock.elapsedRealtime()
    }
}
