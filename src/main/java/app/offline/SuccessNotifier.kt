/*
 * A singleton function value that calls onComplete on the given DownloadCallback.
 */
package app.offline

import app.callback6.DownloadCallback

/**
 * 通知成功。
 */
object SuccessNotifier : ((DownloadCallback) -> Unit) {
    override fun invoke(callback: DownloadCallback) {
        callback.onComplete()
    }
}
