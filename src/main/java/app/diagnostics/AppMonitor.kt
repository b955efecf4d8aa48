/*
 * Wires a plugin-host diagnostics SDK into the app and exposes static switches and report calls
 * around it. initSdk builds the host with a crash plugin, upload config and the shared
 * gazeListener, publishes it through PluginHost.setInstance and only then sets initialized. Every
 * other entry point reaches the host through getSdkInstance, which returns null until that flag is
 * set, so calls made before initSdk, or after isSdkAllowed refused, only log and do nothing. The
 * set*Tracking methods each start one plugin when passed true, and the report methods wrap data in
 * a request or DetectResult and hand it to the host or a plugin.
 */
package app.diagnostics

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import android.app.Application
import app.api.ApiPaths
import app.api.ServiceLocator
import app.api.ServiceType
import app.core.App
import app.core.BoolConstants
import app.crash.CrashPlugin
import app.event.StatsScheduler
import app.feedback.HandlerThreads
import app.feedback.Logger
import app.feedback.UploadServiceConfig
import app.feedback.upload.FeedbackUploader
import app.feedback.upload.LogBatch
import app.filestore.OomMonitorPlugin
import app.game.request.PluginHost
import app.gaze.AbstractGazeComponent
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.gaze.GazeTags
import app.logfiles.FeedbackWorker
import app.camera.dispatch.FieldAppender
import app.memory.MemoryMonitor
import traffic.TrafficConfig
import traffic.TrafficReporter
import app.network4.NetworkHolder
import app.report.config.AcraConfig
import feedback.TraceService
import app.traffic2.AgoraDetail
import app.traffic2.RoomType
import app.traffic2.StatsType
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import kotlinx.coroutines.runBlocking
import com.normetra.app.live.repository.network.HttpUri
import com.normetra.lib.goldeneye.largeimagemonitor.LargeImageReporter
import org.acra.reporter.SignalAnrTracer

object AppMonitor {

    @Volatile
    @JvmField
    var initialized = false

    /**
     * Logs the requested status first, and a false status stops nothing, it only logs. With true,
     * an already started TraceService plugin is left alone; otherwise it is attached to
     * App.instance with gazeListener and started, and the safe calls skip both steps when the SDK
     * is not initialized or the plugin is missing.
     */
    @JvmStatic
    fun setGazeTracking(status: Boolean) {
        val tag = AppUtils.decode("GneoyeErHedepll")
        FieldAppender.appendAndLog("sTGtaer:etrczaa", StringBuilder(), status, tag)

        if (status) {
            val plugin = getSdkInstance()?.getPlugin(TraceService::class.java)

            // The early return keeps a running plugin from being attached a second time.
            if (plugin != null && plugin.isStarted) {
                return
            }

            plugin?.attach(App.instance, gazeListener)
            plugin?.start()
        }
    }

    /**
     * Same pattern as setGazeTracking, applied to the MemoryMonitor plugin with the shared
     * gazeListener.
     */
    @JvmStatic
    fun setMemoryTracking(status: Boolean) {
        val tag = AppUtils.decode("GneoyeErHedepll")
        FieldAppender.appendAndLog("sMnaaCGra:atymeretz", StringBuilder(), status, tag)

        if (status) {
            val plugin = getSdkInstance()?.getPlugin(MemoryMonitor::class.java)

            if (plugin != null && plugin.isStarted) {
                return
            }

            plugin?.attach(App.instance, gazeListener)
            plugin?.start()
        }
    }

    /**
     * Unlike the other switches, the OomMonitorPlugin is started without any attach call, and only
     * when it is found and not yet started.
     */
    @JvmStatic
    fun setLeakTracking(status: Boolean) {
        val tag = AppUtils.decode("GneoyeErHedepll")
        FieldAppender.appendAndLog("sMaret:Lmkaet", StringBuilder(), status, tag)

        if (status) {
            val plugin = getSdkInstance()?.getPlugin(OomMonitorPlugin::class.java)

            if (plugin != null && !plugin.isStarted) {
                plugin.start()
            }
        }
    }

    /**
     * TrafficReporter is started without attach, and the log line after it is written even when
     * the plugin was null and nothing started.
     */
    @JvmStatic
    fun setNetworkTracking(status: Boolean) {
        val tag = AppUtils.decode("GneoyeErHedepll")
        FieldAppender.appendAndLog("sTiwtae:fottrkNcrrfa", StringBuilder(), status, tag)

        if (status) {
            val plugin = getSdkInstance()?.getPlugin(TrafficReporter::class.java)

            if (plugin != null && plugin.isStarted) {
                return
            }

            plugin?.start()
            Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("sTiwaftrckftearNrto"))
        }
    }

    /**
     * Same attach-then-start pattern for the LargeImageReporter plugin.
     */
    @JvmStatic
    fun setLargeImageTracking(status: Boolean) {
        val tag = AppUtils.decode("GneoyeErHedepll")
        FieldAppender.appendAndLog("sLIGtrg:gateaeamzrea", StringBuilder(), status, tag)

        if (status) {
            val plugin = getSdkInstance()?.getPlugin(LargeImageReporter::class.java)

            if (plugin != null && plugin.isStarted) {
                return
            }

            plugin?.attach(App.instance, gazeListener)
            plugin?.start()
        }
    }

    /**
     * Gate for every use of the host: null means initSdk has not completed or was refused by
     * isSdkAllowed.
     */
    fun getSdkInstance(): PluginHost? {
        if (initialized) {
            return PluginHost.getInstance()
        }

        return null
    }

    /**
     * The steps run in order: configure AcraConfig, add the crash plugin, set upload config and
     * listener, build and publish the host, set the flag, then start the crash plugin.
     */
    fun initSdk(app: Application) {
        if (!isSdkAllowed()) {
            return
        }

        val pluginHostBuilder = PluginHost.PluginHostBuilder(app)
        val acraConfig = AcraConfig()
        acraConfig.appVersion = ServiceLocator.baseUrl
        // The cast requires the network holder's uri to be an HttpUri; any other type throws
        // ClassCastException here and initSdk stops before the host is built.
        acraConfig.reportId = (NetworkHolder.network.httpHolder.uri as HttpUri).toString()
        acraConfig.enabled = true
        acraConfig.dirty = true
        // Given as a lambda, so Logger2.logDir is read each time the config invokes it rather than
        // once here.
        acraConfig.valueCallback = { Logger2.logDir }
        acraConfig.deviceInfo = AppUtils.decode("akp")
        // When its y callback fires, the tracer asks StatsScheduler for a stats flush with zero
        // delay; ab does nothing.
        acraConfig.anrTracer = object : SignalAnrTracer.aB {
            override fun ab(path: String) {}

            override fun y(path: String, logPath: String) {
                StatsScheduler.InstanceHolder.getInstance().scheduleStatsFlush(0L, true)
            }
        }

        val crashPlugin = CrashPlugin(acraConfig, 2)
        pluginHostBuilder.addPlugin(crashPlugin)
        pluginHostBuilder.config = UploadServiceConfig(
            ServiceType.GoldenEyeConfig.key(),
            ApiPaths.endpoint
        )
        pluginHostBuilder.listener = gazeListener
        pluginHostBuilder.debuggable = false

        // Publishing the host before setting initialized means getSdkInstance cannot see the flag
        // true while PluginHost still has no instance.
        PluginHost.setInstance(pluginHostBuilder.build())
        initialized = true

        // The crash plugin is started here only if it is not already running.
        if (!crashPlugin.isStarted()) {
            crashPlugin.start()
        }
    }

    /**
     * True when KeyCodes.isTargetKey(1) holds; nothing else in this object reads it.
     */
    @JvmStatic
    fun isExperimentEnabled(): Boolean {
        return KeyCodes.isTargetKey(1)
    }

    /**
     * Allowed only when isTargetKey(2) holds and BoolConstants.defaultBool is not true; with key 2
     * absent the result is always false.
     */
    fun isSdkAllowed(): Boolean {
        if (KeyCodes.isTargetKey(2)) {
            return BoolConstants.defaultBool != true
        }

        return false
    }

    /**
     * Logs the id, then, only when the SDK is initialized, posts a FeedbackWorker request built
     * from str and list. The resulting status goes first to the optional lambda, then to a success
     * or failure log.
     */
    @JvmStatic
    fun reportEvent(
        str: String = AppUtils.decode("-1"),
        list: List<String> = emptyList(),
        lambda: ((DetectIssueStatus) -> Unit)? = null
    ) {
        Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("pasecoe assd=ukzbIdefIGet") + str)

        if (getSdkInstance() != null) {
            PluginHost.postToMainThread(FeedbackWorker.Request2.create(str, list)) { status ->
                lambda?.invoke(status)

                if (status.isSuccess()) {
                    Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("Udssaupgs oeclocL"))
                } else {
                    Logger2.e(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("Udflgp aliooaL"))
                }
            }
        }
    }

    /**
     * Packs the two values as txBytes and rxBytes of an AgoraDetail and posts a detectIssue call
     * to the TrafficReporter plugin. Nothing happens before initSdk or when no TrafficReporter
     * plugin is registered.
     */
    @JvmStatic
    fun reportRoomStatus(
        callId: String,
        primaryValue: Int,
        secondaryValue: Int,
        type: ReportValueAdapterFactory
    ) {
        val sdkInstance = getSdkInstance()

        if (sdkInstance != null) {
            // The when has no else branch, so a new ReportValueAdapterFactory value will not
            // compile until it is mapped here.
            val roomType = when (type) {
                ReportValueAdapterFactory.VIDEO_CALL -> RoomType.VIDEO_CALL
                ReportValueAdapterFactory.LIVE -> RoomType.LIVE
                ReportValueAdapterFactory.VOICE_CHAT -> RoomType.VOICE_CHAT
            }

            val callDetailsMap = linkedMapOf<String, Any>(
                AppUtils.decode("a_orcnkfa_gwirrfaotte") to AgoraDetail(
                    txBytes = primaryValue.toLong(),
                    rxBytes = secondaryValue.toLong(),
                    channelId = callId,
                    bizType = roomType.type,
                    tripartiteType = StatsType.Agora
                )
            )

            val entityId = AppUtils.decode("tinr_ocroffmtai")
            // Falls back to a fresh reporter when no plugin is registered under the tag
            val requestId = PluginHost.getInstance()
                ?.findPluginByTag(AppUtils.decode("tinr_ocroffmtai"))
                ?: TrafficReporter(TrafficConfig())

            val request = DetectResult(1793, entityId, callDetailsMap, requestId)
            val component = sdkInstance.getPlugin(TrafficReporter::class.java)

            if (component != null) {
                HandlerThreads.getHandler().post(
                    // Runs the plugin's detectIssue on the handler's thread.
                    Runnable { runBlocking { component.detectIssue(request) } }
                )
            }
        }
    }

    /**
     * Logs str, then, if initialized, stores it under one key in a DetectResult aimed at the
     * plugin found by tag, or at a new FeedbackUploader when none is found. ReportCallback gets no
     * inner callback, so only the outcome is logged.
     */
    fun reportContent(str: String) {
        Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("pasSltssIy n=eioozgetBtscGneonuaJn") + str)

        if (getSdkInstance() != null) {
            val entityId = AppUtils.decode("levrer_gteoi")
            val content = linkedMapOf<String, Any>(AppUtils.decode("cnetnto") to str)
            val result = DetectResult(
                769,
                entityId,
                content,
                PluginHost.getInstance()
                    ?.findPluginByTag(AppUtils.decode("levrer_gteoi"))
                    ?: FeedbackUploader(LogBatch())
            )

            PluginHost.postToMainThread(result, ReportCallback(null))
        }
    }

    /**
     * Shared by the host builder and every attach call; it only logs attach, start and detected
     * issues, and onIssueDetected returns null for every result.
     */
    @JvmField
    val gazeListener: GazeListener = object : GazeListener {
        override fun onAttached(component: GazeComponent) {
            Logger.d(GazeTags.TAG, "${component.getTag()} gaze is inited")
        }

        override fun onStarted(component: AbstractGazeComponent) {
            Logger.d(GazeTags.TAG, "${component.getTag()} gaze is started")
        }

        override suspend fun onIssueDetected(result: DetectResult): Any? {
            Logger2.log(AppUtils.decode("GneoyeErHedepll"), AppUtils.decode("i=sues") + result)
            Logger.d(GazeTags.TAG, "report issue content: $result")
            return null
        }
    }
}
