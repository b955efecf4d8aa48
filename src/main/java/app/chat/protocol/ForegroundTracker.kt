package app.chat.protocol

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's foreground state as the chat connection sees it. ForegroundMonitor.update hands each
 * transition on here; listeners (NetworkWatcher) hear each change.
 */
object ForegroundTracker {

    /** Told of each change of the foreground state. */
    interface ForegroundListener {
        fun onForegroundChanged(foreground: Boolean)
    }

    @JvmField
    var foreground = false

    @JvmField
    val listeners: MutableList<ForegroundListener> = CopyOnWriteArrayList()

    val isForeground: Boolean
        get() = foreground

    /** Records the state and tells the listeners when it changed. */
    @JvmStatic
    fun setForeground(value: Boolean) {
        if (foreground == value) return
        foreground = value
        listeners.forEach { it.onForegroundChanged(value) }
    }
}
