/*
 * Builds and sends crash reports in two ways. The first, send then sendReport, reads fields from
 * ACRA's CrashReportData, adds device, network and ROM details, and waits for a status, throwing
 * ReportSenderException unless it succeeds. The second, reportCrash, takes a CrashReport already
 * stored in a DetectResult's extras and sets its appVersion and placeholder from AcraConfig. It
 * encodes that as a ReportCrashInfoReq and passes it to gatewayHolder's createRecord, resuming the
 * coroutine from the response callback. Neither path keeps state between calls apart from TAG.
 */
package app.report.coroutine

import android.content.Context
import android.os.Build
import analytics2.DetectIssueStatus
import analytics2.DetectResult
import org.acra.data.CrashReportData
import app.support.CommonHelpers.Companion.encodeBase64String
import app.feedback.Logger
import app.feedback.ProcessLabels
import app.model5.Address
import app.model5.PayloadType
import app.prefs2.NetworkUtil2
import app.report.config.AcraConfig
import app.strings.unscramble
import app.util3.ShellRunner
import com.normetra.lib.comm.api.appcrash.CrashReport
import com.normetra.lib.comm.api.appcrash.ReportCrashInfoReq
import com.normetra.lib.scommon.RPCReason
import java.util.GregorianCalendar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.acra.ReportField
import org.acra.sender.ReportSenderException
import org.json.JSONObject
import unnamed.FileHelper

/**
 * Turns ACRA crash data into a report and sends it; the extras passed to send must be a
 * CrashReportData.
 */
object CrashReportSender : CrashSender<Any>() {
    /**
     * Log tag for both paths: "GE#" followed by the unscrambled text.
     */
    private val TAG = "GE#${unscramble("CIrsncsohsPoeafr")}"

    override suspend fun send(
        reportId: kotlin.String,
        context: Context,
        reportType: kotlin.String,
        crashVersionCode: kotlin.Int,
        crashCode: kotlin.Int,
        crashVersionName: kotlin.String,
        inUserActivity: kotlin.String,
        throwableStackTrace: kotlin.String,
        extras: Any,
    ) {
        // The cast is unchecked at compile time, so extras that are not a CrashReportData throw
        // ClassCastException here before any field is read.
        sendReport(reportId, context, crashVersionCode, crashCode, crashVersionName, inUserActivity, throwableStackTrace, extras as CrashReportData)
    }



    @Throws(ReportSenderException::class)
    suspend fun sendReport(reportId: String, context: Context, crashVersionCode: Int, crashCode: Int, crashVersionName: String, inUserActivity: kotlin.String, throwableStackTrace: kotlin.String, crashData: CrashReportData) {
        // Missing or non-Long crash dates become 0, which also blocks the idle-time calculation
        // below.
        val dtStart = crashData.get(ReportField.USER_CRASH_DATE.toString()) as? Long ?: 0L

        // Stays 0 unless a positive app start date gives a positive gap.
        var lIdle: Long = 0

        // A new calendar holds the time the report is built, not the crash time in dtStart.
        val crashDate = GregorianCalendar()
        val versionCode = crashVersionCode
        // versionName is filled with the process name from ProcessLabels; the crashVersionName
        // argument is passed separately further down.
        val versionName = ProcessLabels.getProcessName(context)
        val threadDetails = crashData.get(ReportField.THREAD_DETAILS.toString()) as? JSONObject
        val threadName = threadDetails?.opt(unscramble("name")) as? String ?: unscramble("")
        // The id is kept only when THREAD_DETAILS stores it as an Int; any other type falls back
        // to unscramble("").
        val threadId = (threadDetails?.opt(unscramble("id")) as? Int)?.toString() ?: unscramble("")


        // ACRA 5.11.3 has no CPU_ABI field: its BUILD field holds android.os.Build's static fields as
        // one JSON object, CPU_ABI among them.
        val cpuAbi = (crashData.get(ReportField.BUILD.toString()) as? JSONObject)?.optString("CPU_ABI") ?: unscramble("")


        // Seconds from app start to crash, using integer division: a crash date of 125000 and a
        // start of 5000 give 120000 ms, so 120; a 1999 ms gap gives 1.
        val dtAppStart = crashData.get(ReportField.USER_APP_START_DATE.toString()) as? Long
        if (dtAppStart != null && dtAppStart > 0) {
            val atime = dtStart - dtAppStart
            if (atime > 0) {
                lIdle = (atime / 1000)
            }
        }


        // Served ACRA's ReportField has no FRONT_BACK_STATUS, PID or storage-space fields: these are read
        // under those names from the report data, where served ACRA puts none, so they give 0 or "".
        val iFrontBackStats = crashData.get("FRONT_BACK_STATUS") as? Int ?: 0
        // Network name taken from the current connection when the report is built, not from the
        // crash data.
        val phoneNet = NetworkUtil2.getNetworkName(context)

        // Thirteen fixed file paths, checked one by one below.
        val su = arrayOf(
            unscramble("/enybsituss//m"),
            unscramble("/eis/smubtsx/yn"),
            unscramble("//ibnuss"),
            unscramble("/es/tsmuys"),
            unscramble("/ents/eub/txms./.siy"),
            unscramble("/ernrscyu-o-p/etkmeusebsot/wsu/-ad"),
            unscramble("/eis/mmubtsx/yn"),
            unscramble("//lnacit/uadbolxsa/"),
            unscramble("//l/tasliancadobu/"),
            unscramble("//lacdaausto/l"),
            unscramble("/is/b/nuus"),
            unscramble("/e//sdsmitnsys/bux"),
            unscramble("/enl/sisu/is/ebsamtffya")
        )
        // Becomes 1 at the first path that exists and stops looking; stays 0 if none exist.
        var su1 = 0
        for (i in su.indices) {
            if (FileHelper.fileExists(su[i])) {
                su1 = 1
                break
            }
        }
        // Each string field falls back to unscramble("") when it is missing or not a String.
        val brand = crashData.get(ReportField.BRAND.toString()) as? String ?: unscramble("")
        val model = crashData.get(ReportField.PHONE_MODEL.toString()) as? String ?: unscramble("")
        val stackTrace = crashData.get(ReportField.STACK_TRACE.toString()) as? String ?: unscramble("")
        val pid = crashData.get("PID") as? String ?: unscramble("")


        // These storage keys are plain strings rather than ReportField names, so getLongValue
        // returns 0 when they are absent.
        val simTotal = getLongValue(crashData, "TOTAL_STORAGE_SPACE")
        val simAvailable = getLongValue(crashData, "AVAILABLE_STORAGE_SPACE")
        val ramAvalible = getLongValue(crashData, ReportField.AVAILABLE_MEM_SIZE.toString())
        // ramTotal is declared after ramAvalible, but ContactResult below receives ramTotal first.
        val ramTotal =    getLongValue(crashData, ReportField.TOTAL_MEM_SIZE.toString())
        // OEM 类型检测
        var customerBrand: String = ShellRunner.getSystemProperty(unscramble("ru.iamioe.sovnumriie..n"))?.let { "Xiaomi/MIUI/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rienilsmuiovurbe...od"))?.let { "Huawei/EMUI/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rieno..oruspl.oibprvomdo"))?.let { "Oppo/ColorOS/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rv.ivsooriso.o.env"))?.let { "Vivo/Funtouch/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rv.dpiibdyvusoslo..iod..lai"))?.let { "Vivo/Funtouch/$it" }
            ?: Build.DISPLAY.takeIf { it.contains(unscramble("Flmey"), true) }?.let { "Meizu/Flyme/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rienuuro.vnlob..oidies"))?.let { "Samsung/OneUI/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rtl.ilevn.eoesrosvear.e"))?.let { "LeEco/EUI/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("raarotvnismero.niss."))?.let { "Smartisan/SmartisanOS/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("rcsrosvneste.o.eihn."))?.let { "HTC/Sense/$it" }
            ?: ShellRunner.getSystemProperty(unscramble("riurobnoed.obc.dalui..m"))?.let { "Nubia/UI/$it" }
            ?: Build.FINGERPRINT

        // The 26 arguments are positional, so their order must match ContactResult's parameters.
        // customerBrand holds the first ROM property found, in the order the chain above checks
        // them, then Build.DISPLAY, and finally Build.FINGERPRINT. Both the thrown stack trace and
        // ACRA's STACK_TRACE are passed, and the final argument is null.
        val newReport = ContactResult(
            dtStart,
            crashDate.timeInMillis,
            versionCode,
            versionName,
            threadName,
            threadId,
            cpuAbi,
            lIdle,
            iFrontBackStats,
            phoneNet,
            su1,
            brand,
            model,
            pid,
            throwableStackTrace,
            simTotal,
            simAvailable,
            ramTotal,
            ramAvalible,
            stackTrace,
            customerBrand,
            reportId,
            crashCode,
            crashVersionName,
            inUserActivity,
            null
        )
        // Waits at most 10000 ms. A null status gives null code and msg in the exception text
        // below.
        val status = withTimeoutOrNull(10000L, newReport)
        if(status?.isSuccess() == true) {
            return
        }else {
            // Any result other than success, including null, reaches ACRA as
            // ReportSenderException.
            throw ReportSenderException("report send fail! code:${status?.code}, msg:${status?.msg}")
        }
    }

    /**
     * Coerces a report value to Long: 7 as Int gives 7L, "42" gives 42, "abc" gives 0. A missing
     * key or any other type, such as a Double, also gives 0.
     */
    fun getLongValue(crashData: CrashReportData, key: kotlin.String): kotlin.Long {
        return when (val value = crashData.get(key)) {
            is Long -> value
            is Int -> value.toLong()
            is kotlin.String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }
    }



    /**
     * Suspends until a branch resumes the continuation. The two failure branches resume at once
     * with code -1. The send branch resumes only when createRecord calls its callback.
     */
    override suspend fun reportCrash(requestId : kotlin.String, status: DetectResult, extraKey:kotlin.String) = suspendCancellableCoroutine<DetectIssueStatus> { cont ->
        val config = AcraConfig.instance
        // With no AcraConfig, nothing is sent and the caller gets -1.
        if (config === null) {
            cont.resume(DetectIssueStatus(status, -1, unscramble("cgl nluoinf")))
        }
        else {
            // extraKey chooses which entry in status.extras holds the report.
            val obj = status.extras.get(extraKey)
            if (obj is CrashReport) {
                // Only appVersion and placeholder change. Every other named argument passes obj's
                // own value back, and placeholder is Base64-encoded from the config.
                val crashReport = obj.copy(appVersion = config.appVersion,
                    crashDate = obj.crashDate,
                    inActivity = obj.inActivity,
                    backLongTime = obj.backLongTime,
                    availableRAM = obj.availableRAM,
                    totalRAM = obj.totalRAM,
                    availableInternalStorage = obj.availableInternalStorage,
                    totalInternalStorage = obj.totalInternalStorage,
                    androidVersion = obj.androidVersion,
                    product = obj.product,
                    model = obj.model,
                    manufacturer = obj.manufacturer,
                    cpuAbi = obj.cpuAbi,
                    threadDetails = obj.threadDetails,
                    isFront = obj.isFront,
                    apkSign = obj.apkSign,
                    apkSignMd5 = obj.apkSignMd5,
                    crashDetail = obj.crashDetail,
                    placeholder = encodeBase64String(config.placeholder),
                    lastNetAlive = obj.lastNetAlive,
                    cpuAbi32 = obj.cpuAbi32)
                // The request is built only after the copy, so it carries the config's values.
                val request = ReportCrashInfoReq(crash_report = crashReport)
                // Logs the full request, including the encoded placeholder.
                Logger.instance.d(TAG, "handleCrash $requestId: $request")
                // Records under config.reportId, not requestId, which appears only in the log. The
                // payload is the request's protobuf encoding, and the trailing lambda handles the
                // response.
                gatewayHolder.value.createRecord(
                    config.reportId, null, Address.INCONSTANT, unscramble("slcoas-hpaipacr"),
                    unscramble("AaeCIp.tnrohsrprCspRaohf"),
                    RPCReason.RPC_REASON_USER_ACTION.value,
                    request.encode(), PayloadType.PROTOBUF, null, null, null
                ) { response ->
                    val code = if (response.isSuccess()) 0 else response.statusCode
                    // As written, the "code" label shows contentLength and the "msg" label shows
                    // contentType.
                    val msg = "code:${response.contentLength}, netCode:${response.statusCode}, netMsg:${response.statusMessage}, msg:${response.contentType}"
                    // Resumes with 0 on success, or with the HTTP status code on failure, before
                    // logging.
                    cont.resume(DetectIssueStatus(status, code, msg))
                    if (response.isSuccess()) {
                        // Logs a fixed string only when the response succeeds.
                        Logger.instance.d(TAG, "d1663a02")
                    }
                }
            } else {
                // Also used when extraKey is missing, because a null value fails the CrashReport
                // check too.
                cont.resume(DetectIssueStatus(status, -1, "no crash report in extras"))
            }
        }
    }

}
