package app.telemetry

import app.errors2.ReportTarget
import app.model7.SessionState
import com.normetra.lib.raynet.base.utils.NetUrl

/**
 * One RPC request's timing and outcome (RequestMetricsInterceptor sends it through ReportSender,
 * sampled by the user's bucket like the other reports). The event name and the keys are the snake
 * case of the class and field names; the duration is endTime - startTime in
 * milliseconds, and the session's foreground flag is the one sampled before the call.
 */
internal class ConnectionReport(
    val url: NetUrl,
    val startTime: Long,
    val endTime: Long,
    val result: ResultCode,
    val code: String,
    val contentLength: Long,
    val message: String,
    val host: String?,
    val path: String?,
    val kind: String,
    val session: SessionState?,
    val sessionKey: String,
) : ReportTarget() {
    override val type: String
        get() = "connection_report"

    override val details: Map<String, String>
        get() = mapOf(
            "url" to url.toString(),
            "duration" to (endTime - startTime).toString(),
            "result" to result.name.lowercase(),
            "code" to code,
            "content_length" to contentLength.toString(),
            "message" to message,
            "host" to host.orEmpty(),
            "path" to path.orEmpty(),
            "kind" to kind,
            "foreground" to (session?.enabled ?: false).toString(),
            "session_key" to sessionKey,
        )
}
