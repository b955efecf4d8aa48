package memwatch

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import memcfg.MemoryConfig
import memtrim.TrimState

/**
 * Receives the system's trim and low-memory calls once registered as component callbacks, and
 * hands them to the trimmer when trimming is active and the level reaches TrimState.level.
 */
object MemoryWatcher : ComponentCallbacks2 {
    var config: MemoryConfig? = null
    var appContext: Context? = null

    override fun onTrimMemory(level: Int) {
        val context = appContext ?: return
        if (TrimState.active && level >= TrimState.level) {
            TrimState.trimmer?.trim(context, level)
        }
    }

    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    // A configuration change frees nothing; the callbacks interface requires the method.
    override fun onConfigurationChanged(newConfig: Configuration) = Unit
}
