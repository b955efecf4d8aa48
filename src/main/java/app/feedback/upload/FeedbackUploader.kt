package app.feedback.upload

import app.gaze.AbstractGazeComponent
import app.util3.AppUtils

/**
 * The log upload plugin that LogSetupJob registers with the plugin host, holding the batch of log
 * paths and the log directory it is given. AppMonitor finds it by its tag and sends it the content
 * reports; the base component logs each request and hands it to the host's listener.
 * (It does not do the server-requested upload through UploadCoroutine.)
 */
class FeedbackUploader(@JvmField val batch: LogBatch) : AbstractGazeComponent(true) {
    // The tag AppMonitor.reportContent looks the plugin up by.
    override fun getTag(): String = AppUtils.unscramble("levrer_gteoi")

    override fun onChanged(value: Boolean) {
    }
}
