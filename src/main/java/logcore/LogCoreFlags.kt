package logcore

/** Whether the log files are uploaded together with crash reports, as the log config was built. */
object LogCoreFlags {
    @JvmField
    var uploadWithCrash: Boolean = false
}
