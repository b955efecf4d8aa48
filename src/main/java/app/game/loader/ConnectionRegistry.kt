package app.game.loader

import app.callback6.DownloadCallback
import app.game.callback.ProgressListener

/**
 * The download listeners that game hosts registered for their current load, keyed by each
 * host's progress listener; callers lock the map around each read and change.
 */
object ConnectionRegistry {

    @JvmField
    val listeners = HashMap<ProgressListener, DownloadCallback>()

    /** How a game's resources load: as a web page or as a native (cocos) bundle. */
    enum class ConnectionType {
        NATIVE,
        WEB,
    }
}
