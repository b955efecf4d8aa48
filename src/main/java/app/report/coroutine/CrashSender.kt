package app.report.coroutine

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import android.content.Context
import app.chat.compose.ChatUtils
import app.gateway.Gateway

/**
 * The base of the crash component's report senders (CrashReportSender): [send] uploads one crash
 * report with its [T] extras, [reportCrash] uploads an issue that the crash component detected.
 * [gatewayHolder] is the gateway that both send through, looked up when first used.
 */
abstract class CrashSender<T> {

    val gatewayHolder: Lazy<Gateway> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChatUtils.getJointService(Gateway::class.java)
    }

    abstract suspend fun send(
        reportId: String,
        context: Context,
        reportType: String,
        crashVersionCode: Int,
        crashCode: Int,
        crashVersionName: String,
        inUserActivity: String,
        throwableStackTrace: String,
        extras: T,
    )

    abstract suspend fun reportCrash(requestId: String, status: DetectResult, extraKey: String): DetectIssueStatus
}
