package logaccess

import app.log2.LogConfig
import logservice.LogUploader
import xlog.IXlogService

/**
 * The log core of the process: the settings the application built at start, and the writer and
 * uploader services it looked up for them. core() hands out the one core.
 */
object LogAccess {
    class Core {
        @Volatile
        var config: LogConfig? = null

        @Volatile
        var writer: IXlogService? = null

        @Volatile
        var uploader: LogUploader? = null
    }

    private val core = Core()

    @JvmStatic
    fun core(): Core = core
}
