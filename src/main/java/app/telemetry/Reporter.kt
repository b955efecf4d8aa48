package app.telemetry

import app.errors2.ReportSender
import app.errors2.ReportTarget

/**
 * The backup-domain outcome that RequestInterceptor reports for each URL it checks: code 200 with
 * the backup host and URL when a route replaced the URL, 100000 with the cause when none did or the
 * lookup failed. Sent through ReportSender, sampled like the other reports.
 */
object Reporter {
    @JvmStatic
    fun report(
        code: Int,
        host: String?,
        backupHost: String? = null,
        backupUrl: String? = null,
        source: String?,
        route: Any?,
        cause: Throwable? = null,
        completed: Boolean = false,
    ) {
        ReportSender.sendReports(DomainReport(code, host, backupHost, backupUrl, source, route, cause, completed))
    }

    /** The event name and the keys are the snake case of the class and parameter names. */
    internal class DomainReport(
        val code: Int,
        val host: String?,
        val backupHost: String?,
        val backupUrl: String?,
        val source: String?,
        val route: Any?,
        val cause: Throwable?,
        val completed: Boolean,
    ) : ReportTarget() {
        override val type: String
            get() = "domain_report"

        override val details: Map<String, String>
            get() = mapOf(
                "code" to code.toString(),
                "host" to host.orEmpty(),
                "backup_host" to backupHost.orEmpty(),
                "backup_url" to backupUrl.orEmpty(),
                "source" to source.orEmpty(),
                "route" to route.toString(),
                "cause" to (cause?.message ?: ""),
                "completed" to completed.toString(),
            )
    }
}
