package app.attribution.data

import app.tracker.Tracker2
import com.normetra.lib.ralratia.RalraTia

/**
 * The latest result of each install-attribution source: the source is the tracker that RalraTia
 * registers under the key's protocol, and its result is the one it last received (null while it
 * has none, or when no source is registered under the key).
 */
object AttributionCache {
    @JvmStatic
    fun lookup(key: Class<out Tracker2>?): AttributionData? {
        if (key == null) return null
        return RalraTia.ServiceLocator.getService<Tracker2>(key)?.attributionInfo
    }
}
