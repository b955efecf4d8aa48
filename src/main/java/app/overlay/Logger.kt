package app.overlay

import android.util.Log

/**
 * The overlay tasks' log channel (a task config's logger): debug lines go to the app log under the
 * channel's tag while it is enabled; DownloadHelper2.dismissFragment writes through it.
 */
class Logger(val tag: String, var enabled: Boolean) {
    fun debug(message: String) {
        if (enabled) Log.d(tag, message)
    }
}
