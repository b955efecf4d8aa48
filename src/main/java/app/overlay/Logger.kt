package app.overlay

import android.util.Log

/**
 * The overlay tasks' log channel (a task config's logger): debug lines go to the app log under the
 * channel's tag while it is enabled; DownloadHelper2.dismissFragment writes through it.
 */
class Logger(val tag: String, var enabled: Boolean) {
    /** A channel under [tag] (Options.setTag builds it from [TAG]), enabled while the base tag logs at DEBUG. */
    constructor(tag: String) : this(tag, Log.isLoggable(TAG, Log.DEBUG))

    fun debug(message: String) {
        if (enabled) Log.d(tag, message)
    }

    companion object {
        /** The base tag of every overlay task's channel. */
        const val TAG = "Overlay"
    }
}
