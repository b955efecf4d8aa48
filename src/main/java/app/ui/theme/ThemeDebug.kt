package app.ui.theme

import android.app.ActivityManager
import android.util.Log

/**
 * Debug output after a failed step: while DebugFlags is enabled, logs the process memory state
 * that the memory monitor recorded in DebugFlags. Does nothing otherwise.
 */
object ThemeDebug {
    private const val TAG = "ThemeDebug"

    @JvmStatic
    fun logDebugIfEnabled() {
        if (!DebugFlags.isDebugEnabled()) return
        val manager = DebugFlags.activityManager
        if (manager == null) {
            Log.d(TAG, "memory state not recorded")
            return
        }
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        Log.d(
            TAG,
            "memoryClass=${DebugFlags.memoryClass} largeMemoryClass=${DebugFlags.largeMemoryClass} " +
                "availMem=${info.availMem} lowMemory=${info.lowMemory}"
        )
    }
}
