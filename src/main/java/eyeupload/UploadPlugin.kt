package eyeupload

import app.gaze.AbstractGazeComponent
import eyeuploadcfg.UploadConfig
import java.io.File

/**
 * The log upload monitor: once started, it collects the log files of [UploadConfig.logDir] into
 * [pending], oldest first, for the upload to [UploadConfig.url]. Bit 2 of [flags] is passed on to
 * the base component, as the crash plugin does.
 */
class UploadPlugin(val config: UploadConfig, flags: Int) : AbstractGazeComponent((flags and 2) != 0) {
    val pending = ArrayList<File>()

    override fun start() {
        super.start()
        if (isStarted) {
            collect()
        }
    }

    override fun onChanged(value: Boolean) {
        if (value && isStarted) {
            collect()
        }
    }

    private fun collect() {
        val files = File(config.logDir).listFiles { file -> file.isFile } ?: return
        synchronized(pending) {
            pending.clear()
            pending.addAll(files.sortedBy { it.lastModified() })
        }
    }
}
