/*
 * Wraps an exception as a function that, applied to a DownloadCallback, passes it to onError.
 */
package app.offline

import app.callback6.DownloadCallback
import com.normetra.lib.offline_resource.model.Project

/**
 * 通知错误。
 */
class ErrorNotifier(
    project: Project,
    private val error: Exception
) : ((DownloadCallback) -> Unit) {
    
    override fun invoke(callback: DownloadCallback) {
        callback.onError(error)
    }
}
