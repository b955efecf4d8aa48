/*
 * A function value that forwards its IllegalStateException to a DownloadCallback's onError.
 */
package app.offline

import app.callback6.DownloadCallback

/**
 * 非法状态处理。
 *
 * @property error 非法状态异常
 */
class StateErrorNotifier(
    private val error: IllegalStateException
) : ((DownloadCallback) -> Unit) {
    
    override fun invoke(callback: DownloadCallback) {
        callback.onError(error)
    }
}
