/*
 * Configures the crash reporting library for the app and forwards detected crash issues to the
 * crash report sender. The component must be attached before it is started. attach stores the
 * application and publishes the chosen config. start reads both: it reports device info from the
 * main process and, when the config is dirty or enabled, builds a reporter config and initializes
 * the library with it. detectIssue lets the base component answer first, then routes the two known
 * crash codes to the sender and turns any other code, or any exception, into a status of -1.
 */
package app.crash

import android.app.Application
import android.util.Log
import analytics2.DetectIssueStatus
import analytics2.DetectResult
import analytics2.EventReporter
import app.feedback.Logger
import app.feedback.ProcessLabels
import app.gaze.AbstractGazeComponent
import app.gaze.GazeListener
import app.game.request.PluginHost
import app.report.config.AcraConfig
import org.acra.ReportField
import org.acra.config.ACRAConfigurationException
import org.acra.ACRA
import app.report.coroutine.CrashReportSender
import settings.ConfigBuilder
import util.StringDecoder

/**
 * <p>A crash component that sets up the crash reporter to collect application
 * crash info, and reports the crash issues handed to it by issue detection
 * through the crash report senders.</p>
 *
 * Bit 1 of [flags] selects a new default config instead of [config],
 * bit 2 is passed on to the base component.
 */
internal class CrashPlugin(config: AcraConfig?, flags: Int) : AbstractGazeComponent((flags and 2) != 0) {

    /**
     * Chosen once from flags. With bit 1 set, a fresh default config is used and the argument is
     * ignored; otherwise the argument must be non-null or construction throws. For example, flags
     * 3 uses a new config and passes true to the base.
     */
    @JvmField
    val config: AcraConfig = if ((flags and 1) != 0) AcraConfig() else config!!

    /** application context.  */
    @JvmField
    var application2: Application? = null

    @JvmField
    val logTag = "GE#" + StringDecoder.decode("BnaCGaeyrzgau")

    /**
     * Used as the tag for logging and crash reports in detectIssue; getTag returns a different
     * string.
     */
    val tag2: String
        get() = logTag

    override fun onChanged(enabled: Boolean) {

    }

    /**
     * Stores the application before the base attach so that start can use it, and publishes config
     * as the shared AcraConfig instance.
     */
    override fun attach(application: Application, listener: GazeListener) {
        this.application2 = application
        AcraConfig.instance = config
        super.attach(application, listener)
    }

    override fun start() {
        super.start()

        val processName = ProcessLabels.getProcessName(application2)
        if (ProcessLabels.isMainProcess(application2)) {
            EventReporter.reportWithLevel(
                    StringDecoder.decode("fmsiphlrtaani_c__"),
                    mapOf(Pair(StringDecoder.decode("phlagenkcn_"), config.deviceInfo)))
        }

        // Library setup runs only when the config is dirty or enabled; otherwise start ends after
        // the device-info event.
        if (config.isDirty || config.isEnabled) {
            val reportFields = listOf(
                    ReportField.REPORT_ID,
                    ReportField.APP_VERSION_CODE,
                    ReportField.APP_VERSION_NAME,
                    ReportField.PACKAGE_NAME,
                    ReportField.PHONE_MODEL,
                    ReportField.BRAND,
                    ReportField.ANDROID_VERSION,
                    ReportField.BUILD,
                    ReportField.TOTAL_MEM_SIZE,
                    ReportField.AVAILABLE_MEM_SIZE,
                    ReportField.CUSTOM_DATA,
                    ReportField.STACK_TRACE,
                    ReportField.USER_APP_START_DATE,
                    ReportField.USER_CRASH_DATE,
                    ReportField.LOGCAT,
                    ReportField.EVENTSLOG,
                    ReportField.RADIOLOG,
                    ReportField.APPLICATION_LOG,
                    ReportField.THREAD_DETAILS
            )

            val instanceHolder: PluginHost? = PluginHost.getInstance()
            // Developer logging follows the host's debuggable flag and stays off when there is no
            // host instance.
            ACRA.DEV_LOGGING = instanceHolder?.debuggable ?: false
            val builder = ConfigBuilder()
            builder.reportFields = reportFields
            builder.anrTracer = config.anrTracer
            builder.dirty = config.isDirty
            builder.enabled = config.isEnabled
            builder.sendSilently = false
            // The user comment is read from this component's config when a report is built.
            builder.userCommentProvider = ReportStringProvider(this)
            builder.extraFields = null
            builder.enableReport = true
            // Custom plugin source, so the sender factories in SenderFactories are loaded
            // alongside the default ones.
            builder.pluginLoader = PluginLoader()
            try {
                // Needs attach to have run first, because application2 is asserted non-null here.
                ACRA.init(application2!!, builder.build(), true)
            } catch (errEx: ACRAConfigurationException) {
                // A bad configuration is only logged; the component keeps running without the
                // reporter initialized.
                Log.w(ACRA.LOG_TAG, StringDecoder.decode("Cgir-A tnaE naotoRtfnAsiro.rrot d Cer u"), errEx)
            }

        }
    }

    override fun getTag(): String {
        return StringDecoder.decode("bauac_nygr")
    }

    override suspend fun detectIssue(result: DetectResult): DetectIssueStatus {
        // The base component gets the first say, and any non-null status it returns is passed
        // through unchanged.
        val superStatus = super.detectIssue(result)
        if (superStatus != null) {
            return superStatus
        }
        try {
            val status: DetectIssueStatus
            // Codes 2305 and 2306 go to the crash report sender with different labels. Any other
            // code, for example 7, yields status -1 with the message "onDetectIssue: unknow issue
            // type(7)".
            when (result.code) {
                2305
                -> status = CrashReportSender.reportCrash(tag2, result, StringDecoder.decode("c_rhtesarorp"))

                2306
                -> status = CrashReportSender.reportCrash(tag2, result, StringDecoder.decode("c_rihsfeal"))

                else -> status = DetectIssueStatus(result, -1,
                        "onDetectIssue: unknow issue type(" + result.code + ")")
            }

            return status
        } catch (ex: Exception) {
            // Any exception from the sender is logged and turned into a -1 status carrying its
            // message, so callers get a status instead of an exception.
            Logger.instance.e(tag2, "onDetectIssue error:" + ex.message, ex)
            return DetectIssueStatus(result, -1, ex.message)
        }

    }
}
