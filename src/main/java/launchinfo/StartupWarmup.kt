package launchinfo

import app.offline.resource.OfflineResourceWorker
import app.offline.sync.TaskLauncher

/**
 * The step that the application runs once the offline resources are set up: it launches the
 * offline cleanup worker on the offline scope, which prunes the files and projects that the
 * stored resource config no longer lists.
 */
object StartupWarmup {
    fun run() {
        TaskLauncher.launch(OfflineResourceWorker())
    }
}
