package dlsettings

import app.downloader.core.NetworkMonitor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The downloader's network listeners: the download setup adds the task queue's listener here
 * once, so that the tasks waiting for a network are woken when the network changes.
 */
object DownloadEvents {
    @JvmField
    val listeners: MutableList<NetworkMonitor.Listener> = CopyOnWriteArrayList()
}
