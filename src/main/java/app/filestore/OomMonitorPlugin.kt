/*
 * Connects a Java heap out-of-memory monitor to the host's component lifecycle and sends what it
 * produces to a feedback backend. attach sets up the shared monitor config and the OOM thresholds
 * and registers two uploaders, and start begins the monitor loop. Each uploader wraps its file in
 * a DetectResult (code 513 for a report file, 514 for a heap dump) and launches detectIssue.
 * Unless the base class already returns a status, detectIssue runs zipAndUpload on Dispatchers.IO.
 * zipAndUpload keeps the path in a persisted pending list in LogConfig, zips and uploads the file,
 * submits a feedback record, then deletes the files and removes the list entry.
 */
package app.filestore

import kotlinx.coroutines.Dispatchers

import android.app.Application
import app.feedback.FeedbackUploader
import app.feedback.LogConfig
import app.feedback.Logger
import app.feedback.ZipUtils
import app.game.request.PluginHost
import app.gaze.AbstractGazeComponent
import app.gaze.GazeListener
import app.network5.ApiServiceCache
import app.network5.FeedbackApi
import app.prefs2.JsonUtil
import net.sydalor.ApiResponse
import app.settings5.FlagHolder
import app.tracking.EventReporter
import app.util3.AppUtils
import analytics2.DetectIssueStatus
import analytics2.DetectResult
import com.normetra.lib.goldeneye.memoryleak.model.MemLeakHprofModel
import com.normetra.lib.goldeneye.memoryleak.model.MemLeakReportModel
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * config.enabled decides in attach whether heap dump analysis is switched on; enabled is passed
 * straight to the base component.
 */
class OomMonitorPlugin(
    val config: FlagHolder = FlagHolder(),
    enabled: Boolean = true
) : AbstractGazeComponent(enabled) {
    /**
     * Tag used for every log line written by zipAndUpload and attach.
     */
    val logTag: String = "GE#" + AppUtils.unscramble("MaekmzaeeGL")
    /**
     * LogConfig key for the pending list of heap dump paths (code 514).
     */
    val fileBaseName: String = AppUtils.unscramble("myke_fo_rlaeimle");
    /**
     * LogConfig key for the pending list of report paths (code 513).
     */
    val resultRef: String = AppUtils.unscramble("mykooar_erpemelrt_");

    init {
        AppUtils.unscramble("koom")
    }

    /**
     * Given to the common config in attach as its version name invoker; it returns the same fixed
     * string that zipAndUpload passes to both upload calls.
     */
    object VersionNameProvider : () -> String {
        override fun invoke(): String = AppUtils.unscramble("1..02")
    }

    companion object {
        /**
         * Reads the JSON string list stored under key, removes path and writes the list back. It
         * returns without writing if the key is missing or empty or parses to null. Only the first
         * matching entry is removed, and zipAndUpload never adds a path twice.
         */
        private fun removePendingFile(
            key: String,
            path: String
        ) {
            val store = LogConfig.instance
            val jsonStr = store.getString(key, "")?.ifEmpty { null } ?: return
            val list = JsonUtil.gson.fromJson(
                jsonStr,
                MutableList::class.java
            ) as MutableList<String>? ?: return
            list.remove(path)
            store.putValue(list, key)
        }
    }

    /**
     * Returns true only when the archive was written without an exception. The finally block runs
     * finish and then close, and close still runs if finish throws. An error while closing is only
     * logged and does not change the result.
     */
    private fun zipFileSafely(
        sourceFilePath: String,
        zipFilePath: String,
        tagName: String
    ): Boolean {
        var zos: ZipOutputStream? = null
        return try {
            val sourceFile = File(sourceFilePath)
            if (!sourceFile.exists()) {
                Logger.instance.w(
                    tagName,
                    "696fa62e"
                )
                return false
            }
            // A directory whose list() returns null also takes this branch, because null != false
            // is true.
            if (sourceFile.isDirectory && sourceFile.list()?.isEmpty() != false) {
                Logger.instance.w(
                    tagName,
                    "696fa62e"
                )
                return false
            }
            val zipFile = File(zipFilePath)
            // Any older archive at the target path is deleted first, so the result holds only this
            // source.
            if (zipFile.exists()) {
                zipFile.delete()
            }
            zos = ZipOutputStream(FileOutputStream(zipFilePath))
            // The parent folder plus a separator is passed as the prefix together with the file's
            // name, so the entry is named relative to the source's folder.
            val prefix = (sourceFile.parent ?: AppUtils.unscramble("")) + File.separator
            ZipUtils.addToZip(prefix, sourceFile.name, zos, LinkedHashSet())
            true
        } catch (e: Exception) {
            Logger.instance.e(tagName, e.toString())
            false
        } finally {
            try {
                try {
                    zos?.finish()
                } finally {
                    zos?.close()
                }
            } catch (e: Exception) {
                Logger.instance.e(
                    tagName,
                    "zipFile, close error:" + e.message,
                    e
                )
            }
        }
    }

    /**
     * The first step persists the path. The entry is removed only when the source is already gone
     * or after the feedback submit. A zip or upload failure leaves both the source and its pending
     * entry in place.
     */
    private suspend fun zipAndUpload(
        detectType: Int,
        sourceFilePath: String
    ) {
        // partsPrefix depends on the type and goes into both events and both upload calls.
        val partsPrefix =
            AppUtils.unscramble(if (detectType == 513) "3" else "4")
        // The archive is placed next to the source, e.g. /files/dump.hprof becomes
        // /files/dump.hprof.zip.
        val zipFilePath = sourceFilePath + ".zip"
        val sourceFile = File(sourceFilePath)
        val pendingKey = AppUtils.unscramble(if(detectType == 513 )"JOEAMROTR_A_OVP" else "JOPV_AH_FOAMRO")
        EventReporter.reportEvent(AppUtils.unscramble("fmrptsa__alt"),AppUtils.unscramble("pfgmoa_re") to partsPrefix)
        val valueKey = if (detectType == 513) resultRef else fileBaseName
        val store = LogConfig.instance
        val jsonStr = store.getString(valueKey, "")?.ifEmpty { null }
        val array = (if (jsonStr != null) JsonUtil.gson.fromJson(
            jsonStr,
            MutableList::class.java
        ) else null) as MutableList<String>? ?: mutableListOf()
        // The contains check keeps the stored list free of duplicates when the same path is
        // handled again.
        if (!array.contains(sourceFilePath)) {
            array.add(sourceFilePath)
            store.putValue(array, valueKey)
        }
        if (!sourceFile.exists()) {
            removePendingFile(valueKey, sourceFilePath)
            return
        }
        // The continuation resumes right away with the result of the synchronous zip call, so
        // zipping runs on the current thread.
        val zipOk = suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.resume(
                zipFileSafely(
                    sourceFilePath,
                    zipFilePath,
                    ZipUtils.prefix
                )
            )
        }
        if (!zipOk) {
            Logger.instance.w(
                logTag,
                pendingKey+":zip file failed"
            )
            return
        }
        Logger.instance.d(
            logTag,
            pendingKey+":zip file len: ${File(zipFilePath).length()} source file len: ${sourceFile.length()}"
        )
        val zipFile = File(zipFilePath)
        // Part of the path between the first '/' and the first '.', or the whole path
        val prefix = run {
            // Example: "/files/dump.hprof" gives start 1 and end 11, so "files/dump". "dump.hprof"
            // gives "dump", and a path with no '.' gives end -1, so the whole path is used.
            val start = sourceFilePath.indexOf('/') + 1
            val end = sourceFilePath.indexOf('.')
            if (start in 0 until end) sourceFilePath.substring(start, end) else sourceFilePath
        }
        val dir = FeedbackUploader.getUploadDir()
        // The returned value is used as the id for uploadFileWithTag, which links the uploaded
        // archive to this upload.
        val id = FeedbackUploader.instance.uploadFeedback(
            dir,
            zipFile.name,
            partsPrefix,
            AppUtils.unscramble("1..02"),
            AppUtils.unscramble("")
        ) as String
        val ok = FeedbackUploader.instance.uploadFileWithTag(
            zipFile,
            id,
            partsPrefix,
            AppUtils.unscramble("1..02"),
            null,
            prefix
        ) as Boolean
        // On failure only the archive is deleted; the source stays in the pending list.
        if (!ok) {
            Logger.instance.w(
                logTag,
                pendingKey+":upload file failed"
            )
            zipFile.delete()
            return
        }
        Logger.instance.d(
            logTag,
            pendingKey+":upload file success"
        )
        // The payload refers to the archive by this remote name, which is built from the zip's
        // file name.
        val remoteFileName = "tmp/recycle/1m/client/upload/apm/feedback/${zipFile.name}"
        // Code 513 sends a report model; every other code sends the heap dump model, both built
        // from the derived prefix and the remote name.
        val payload = if (detectType == 513) JsonUtil.toJson(
            MemLeakReportModel(prefix, remoteFileName)
        ) else JsonUtil.toJson(
            MemLeakHprofModel(prefix, remoteFileName)
        )
        // Any throwable from the service lookup or the call becomes a response with code 0, the
        // exception's message and null data, so cleanup and reporting still run.
        val response = try {
            val api = ApiServiceCache.getService(FeedbackUploader.getBaseDir()) as FeedbackApi
            api.submitFeedback(
                FeedbackUploader.getLogDir(),
                payload,
                valueKey, null, AppUtils.unscramble("-1")
            )
        } catch (e: Throwable) {
            ApiResponse<Any?>().apply {
                setMessage(e.message)
                setCode(0)
                setData(null)
            }
        }
        // Once the upload has succeeded, the source is deleted and its entry removed whether or
        // not the submit succeeded.
        sourceFile.delete()
        removePendingFile(valueKey, sourceFilePath)
        // The event records the outcome: a success flag, the response code and the response
        // message.
        EventReporter.reportEvent(AppUtils.unscramble("fmd_lpbe_es_kareltfcua"),
            AppUtils.unscramble("pfgmoa_re") to partsPrefix,
            AppUtils.unscramble("rrefrree") to prefix,
            AppUtils.unscramble("rteuls") to AppUtils.unscramble(if (response.isSuccess()) "1" else "0"),
            AppUtils.unscramble("e_rorocerd") to "${response.code()}",
            AppUtils.unscramble("e_aosresegrmr") to "${response.message()}")
        if (response.isSuccess()) {
            Logger.instance.d(
                logTag,
                pendingKey+":feedback file success ${response.code()} ${response.message()} ${response.data()}"
            )
        } else {
            Logger.instance.w(
                logTag,
                pendingKey+":feedback file failed ${response.code()} ${response.message()} ${response.data()}"
            )
        }
        zipFile.delete()
    }

    /**
     * Does nothing, not even the base implementation, so toggling leaves the monitor set up in
     * attach running.
     */
    override fun onChanged(enabled: Boolean) {
    }

    /**
     * Calls run in this order: base attach, common config, onApplicationCreate, the OOM config
     * with its two uploaders, addMonitorConfig, and then the reflective foreground flag.
     */
    override fun attach(
        context: Application,
        listener: GazeListener
    ) {
        super.attach(context, listener)
        val builder = CommonConfig.Builder()
        builder.setApplication(context)
        MonitorManager.initCommonConfig(
            builder.setDebugMode(false)
                .setVersionNameInvoker(VersionNameProvider)
                .setSdkVersionMatch(true)
                .build()
        )
        MonitorManager.onApplicationCreate()
        val builder1 = OOMMonitorConfig.Builder()
        // The analysis period is 15*24*60*60*1000 = 1,296,000,000 ms, or 15 days, which fits in an
        // Int. The forced-dump heap delta is 350*1000 = 350000.
        builder1
            .setFdThreshold(1000)
            .setVssSizeThreshold(3650000)
            .setMaxOverThresholdCount(3)
            .setAnalysisMaxTimesPerVersion(5)
            .setAnalysisPeriodPerVersion(15 * 24 * 60 * 60 * 1000)
            .setDeviceMemoryThreshold(0.05f)
            .setForceDumpJavaHeapDeltaThreshold(350 * 1000)
            .setForceDumpJavaHeapMaxThreshold(0.9f)
            .setLoopInterval(15000L)
            .setEnableHprofDumpAnalysis(config.enabled)
            .setHprofUploader(object : OOMHprofUploader() {
                // Wraps a heap dump as code 514 with the dump type's name and its absolute path.
                // The source is the plugin the host finds under this plugin's own tag, or a new
                // default instance if none is found.
                override fun upload(
                    hprofFile: File,
                    type: HprofType
                ) {
                    val detect = DetectResult(
                        code = 514,
                        label = AppUtils.unscramble("myk_maeerlo"),
                        extras = linkedMapOf(
                            AppUtils.unscramble("dmmedu_op") to type.name,
                            AppUtils.unscramble("h_pafophrt") to hprofFile.absolutePath
                        ),
                        source = PluginHost.getInstance()?.findPluginByTag(AppUtils.unscramble("myk_maeerlo")) ?: OomMonitorPlugin()
                    )
                    // The uploader returns at once; detection runs in a new coroutine on Dispatchers.Default.
                    CoroutineScope(
                        Dispatchers.Default
                    ).launch { detectIssue(detect) }
                }
            })
            .setReportUploader(object : OOMReportUploader() {
                // Wraps a report as code 513 with the report path and its content. detectIssue
                // later reads only the path.
                override fun upload(
                    reportFile: File,
                    content: String
                ) {
                    val detect = DetectResult(
                        code = 513,
                        label = AppUtils.unscramble("myk_maeerlo"),
                        extras = linkedMapOf(
                            AppUtils.unscramble("rteh_po_rtliapfe") to reportFile.absolutePath,
                            AppUtils.unscramble("rttpoenrtnoce_") to content
                        ),
                        source = PluginHost.getInstance()?.findPluginByTag(AppUtils.unscramble("myk_maeerlo")) ?: OomMonitorPlugin()
                    )
                    // As with the heap dump uploader, the scope is created for each upload and is
                    // not kept anywhere.
                    CoroutineScope(
                        Dispatchers.Default
                    ).launch { detectIssue(detect) }
                }
            })
        // Registers the OOM settings built above with the monitor manager.
        MonitorManager.addMonitorConfig(builder1.build())
        // Sets a static foreground flag through reflection
        try {
            val clazz = Class.forName(AppUtils.unscramble("cwoaorlioi.M_cKabipn.eAoknakttst..ipmmoo"))
            val field = clazz.getDeclaredField("_isForeground")
            field.isAccessible = true
            // The class is passed as the receiver, which Java reflection ignores for a static
            // field. A failure here is only logged at debug level, and attach still completes.
            field.set(clazz, true)
        } catch (e: Exception) {
            val msg = "onForeground:OOM.set isForeground error: $e"
            Logger.instance.d(
                logTag,
                msg
            )
        }
    }

    /**
     * Returns the log tag, which is a different string from the one getTag returns.
     */
    fun getTag2(): String {
        return logTag
    }

    override fun start() {
        super.start()
        // Runs after the base start, so the monitor loop begins only once the component is
        // started.
        OOMMonitor.startLoop(
            true,
            false,
            5000L
        )
    }

    /**
     * A non-null status from the base class is returned at once. Otherwise the caller stays
     * suspended while the work runs on Dispatchers.IO.
     */
    override suspend fun detectIssue(status: DetectResult): DetectIssueStatus {
        super.detectIssue(status).let {
            if (it is DetectIssueStatus) {
                return it
            }
        }
        // The caller resumes only after the zip-and-upload work for type 513 or 514 has finished
        // on the Dispatchers.IO dispatcher.
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO) {
                // These codes match the ones the two uploaders set. Each branch reads the path
                // under the extra key that its uploader stored.
                when (status.code) {
                    513 -> {
                        zipAndUpload(
                            513,
                            status.getExtra(AppUtils.unscramble("rteh_po_rtliapfe")) as String
                        )
                    }

                    514 -> {
                        zipAndUpload(
                            514,
                            status.getExtra(AppUtils.unscramble("h_pafophrt")) as String
                        )
                    }

                    else -> return@launch
                }
                // Resumes with a status that wraps the incoming result once zipAndUpload returns,
                // whatever the upload's outcome.
                continuation.resume(DetectIssueStatus(status))
            }
        }
    }

    /**
     * The same string the uploaders pass to findPluginByTag, so the host finds this plugin by it.
     */
    override fun getTag(): String {
        return AppUtils.unscramble("myk_maeerlo")
    }
}
