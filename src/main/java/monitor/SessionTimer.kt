package monitor

import android.os.Handler
import android.os.Looper
import app.storage.KvStore
import app.util3.ActivityStack

/**
 * Times the use of the app: started once by the application, task runs on the main thread every
 * intervalSeconds and, while the app is in the foreground, adds the interval to the foreground
 * seconds of the session kept in KvStore (so a killed process loses at most one interval).
 * SessionUploadTask reports and clears them at the next start.
 */
object SessionTimer {
    /** The tick of the timer. */
    const val intervalSeconds: Int = 60

    /** The KvStore key of the session's foreground seconds. */
    const val KEY_FOREGROUND_SECONDS = "session_foreground_seconds"

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val task: Runnable = object : Runnable {
        override fun run() {
            if (ActivityStack.appInForeground) {
                val seconds = KvStore.getLong(KEY_FOREGROUND_SECONDS)
                KvStore.putLong(seconds + intervalSeconds, KEY_FOREGROUND_SECONDS)
            }
            handler.postDelayed(this, intervalSeconds * 1000L)
        }
    }
}
