/*
 * Fires a report callback once per key when both a trace file path and a long-message file path
 * have arrived, in either order. One lock guards the map. The entry is removed after reporting, so
 * a later call with the same key starts from fresh state.
 */
package std

object ReportStates {

    private val states = mutableMapOf<String, ReportState>()
    private val lock = Any()

    data class ReportState(
        var traceFilePath: String? = null,
        var longMsgFilePath: String? = null,
        var reported: Boolean = false
    )

    fun setTraceFile(key: String, path: String?, reportInfo: () -> Unit) {
        synchronized(lock) {
            val s = states.getOrPut(key) { ReportState() }
            s.traceFilePath = path
            // 唯一性判断：只要longMsgFilePath和traceFilePath都非空且未report，才report
            if (!s.reported && path != null && s.longMsgFilePath != null) {
                s.reported = true
                // The callback runs while the lock is held, so other calls wait until it returns.
                reportInfo()
                states.remove(key)
            }
        }
    }

    fun setLongMsgFile(key: String, path: String?, reportInfo: () -> Unit) {
        synchronized(lock) {
            val s = states.getOrPut(key) { ReportState() }
            s.longMsgFilePath = path
            // 唯一性判断：只要traceFilePath非空且未report，就report
            if (!s.reported && s.traceFilePath != null) {
                s.reported = true
                reportInfo() // 立即上报
                states.remove(key)
            }
        }
    }
}
