/*
 * A function value that, applied to a DownloadCallback, reports progress through onChunk with the
 * stored LoadEvent and progress.
 */
package app.offline

import app.callback6.DownloadCallback
import app.callback6.LoadEvent
import com.normetra.lib.offline_resource.model.Project

/**
 * 发送进度。
 */
class ProgressNotifier(
    project: Project,
    private val listener: LoadEvent,
    private val progress: Float
) : ((DownloadCallback) -> Unit) {
    
    override fun invoke(callback: DownloadCallback) {
        callback.onChunk(listener, progress)
    }
}
