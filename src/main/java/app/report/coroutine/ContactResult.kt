package app.report.coroutine

import android.os.Build
import app.model5.Address
import app.model5.PayloadType
import app.report.config.AcraConfig
import app.strings.unscramble
import app.support.CommonHelpers.Companion.encodeBase64String
import com.normetra.lib.comm.api.appcrash.CrashReport
import com.normetra.lib.comm.api.appcrash.ReportCrashInfoReq
import com.normetra.lib.scommon.RPCReason
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The upload of one crash report (CrashReportSender.sendReport, run under its 10 s timeout): the
 * crash's values, in CrashReportSender's order, go out as a CrashReport through the crash gateway,
 * the same request that reportCrash sends. Values that CrashReport has no field for are not sent.
 * Without a report config it answers at once with code -1.
 */
class ContactResult(
    private val crashDate: Long,
    private val sendDate: Long,
    private val versionCode: Int,
    private val processName: String,
    private val threadName: String,
    private val threadId: String,
    private val cpuAbi: String,
    private val backLongTime: Long,
    private val frontBackStatus: Int,
    private val network: String,
    private val rooted: Int,
    private val brand: String,
    private val model: String,
    private val pid: String,
    private val throwableStackTrace: String,
    private val totalStorage: Long,
    private val availableStorage: Long,
    private val totalRam: Long,
    private val availableRam: Long,
    private val stackTrace: String,
    private val customerBrand: String,
    private val reportId: String,
    private val crashCode: Int,
    private val crashVersionName: String,
    private val inUserActivity: String,
    private val extra: String?,
) : suspend (CoroutineScope) -> ContactResult.Status {

    /** The gateway's answer: [code] 0 on success, else the HTTP status; [msg] the response's details. */
    class Status(@JvmField val code: Int, @JvmField val msg: String?) {
        fun isSuccess(): Boolean = code == 0
    }

    override suspend fun invoke(scope: CoroutineScope): Status = suspendCancellableCoroutine { cont ->
        val config = AcraConfig.instance
        if (config == null) {
            cont.resume(Status(-1, unscramble("cgl nluoinf")))
            return@suspendCancellableCoroutine
        }
        val report = CrashReport(
            appVersion = config.appVersion,
            crashDate = crashDate,
            inActivity = inUserActivity,
            backLongTime = backLongTime,
            availableRAM = availableRam,
            totalRAM = totalRam,
            availableInternalStorage = availableStorage,
            totalInternalStorage = totalStorage,
            androidVersion = Build.VERSION.RELEASE ?: "",
            product = customerBrand,
            model = model,
            manufacturer = brand,
            cpuAbi = cpuAbi,
            threadDetails = "$threadName($threadId)",
            isFront = frontBackStatus == 1,
            crashDetail = if (stackTrace.isNotEmpty()) stackTrace else throwableStackTrace,
            placeholder = encodeBase64String(config.placeholder),
            lastNetAlive = network.isNotEmpty(),
        )
        val request = ReportCrashInfoReq(crash_report = report)
        CrashReportSender.gatewayHolder.value.createRecord(
            config.reportId, null, Address.INCONSTANT, unscramble("slcoas-hpaipacr"),
            unscramble("AaeCIp.tnrohsrprCspRaohf"),
            RPCReason.RPC_REASON_USER_ACTION.value,
            request.encode(), PayloadType.PROTOBUF, null, null, null
        ) { response ->
            val code = if (response.isSuccess()) 0 else response.statusCode
            if (cont.isActive) cont.resume(Status(code, "netCode:${response.statusCode}, netMsg:${response.statusMessage}"))
        }
    }
}
