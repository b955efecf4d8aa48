/*
 * Boots each process of the app and forwards Application lifecycle events to RalraTia.
 * attachBaseContext applies the chosen language, sets up skins and the resources wrapper, and
 * starts the clock that recordStartupStep reads. onCreate publishes instance and runs initialize,
 * which branches by process. The main process gets storage migration, Koin, crash, pay,
 * activation, cloud config and session setup, plus one long coroutine for logs, preference
 * migration, downloads, offline resources and memory monitoring; two processes picked by name
 * suffix get reduced setups. Afterwards the NIM view holders are registered and, in the main
 * process, monitoring plugins are installed.
 */
package com.normetra.app.live

import activation.ActivationConfig
import activationengine.ActivationLifecycleCallbacks
import activationlog.ActivationLog
import activationstate.ActivationCallback
import activationstate.ActivationState
import activationui.ActivityWatcher
import activator.ActivationManager
import app.anchor.util.AnchorConfigHelper
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ApiPaths
import app.api.ServiceType
import app.config5.RequestConfig
import app.session2.SessionManager
import api.AppIds
import appcontext.AppContext
import appinit.ErrorCollector
import app.upload2.InstallReferrerHolder
import app.upload2.InstallReferrerListener
import app.upload2.RemoteConfigLoader
import app.upload2.StartupConfig
import app.upload2.StatusViewUtils
import app.core.AppHolder
import app.live.dispatch.getLanguage
import app.live.dispatch.CallUtils
import apputil.EventFields
import apputil.IntLogger
import app.gift.attachment.CallBillMessage
import app.gift.attachment.CallSessionMessage
import app.gift.attachment.GiftMsgAttachment
import attachment.ImageCardMessage
import app.gift.attachment.GroupInviteAttachment
import app.gift.attachment.DeeplinkMessage
import app.gift.attachment.LiveStreamFragment
import app.gift.attachment.UserCardAttachment
import attachment.RechargeMessage
import attachment.StickerMessage
import attachment.SystemMessage
import app.gift.attachment.TextMessage
import app.gift.attachment.UnsupportedAttachment
import attachment.VideoCardMessage
import attachment.VoiceMessage
import app.live.tabs.ActivityTracker
import app.live.tabs.BaseApplication
import app.live.tabs.BooleanFlags
import app.live.tabs.ClearSettingsCoroutine
import base.CloudConfigListener
import app.config12.PrefixedKeyProvider
import base.CrashReporterTask
import app.config.api.ConfigSettings
import app.config12.ConfigInitializer
import panel.ChatPanel
import app.config18.ServerConfig
import app.payment.SdkManager
import app.info.PaySdk
import app.network.EndpointConfig
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.FirebaseApp
import com.normetra.app.live.repository.network.HttpUri
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.cloudconfig.core.ConfigManager
import com.normetra.lib.downloader.db.DownloadDatabase
import com.normetra.lib.downloader.stream.DownloadTrustManager
import com.normetra.lib.downloader.stream.TLSSocketFactory
import com.normetra.lib.goldeneye.largeimagemonitor.LargeImageReporter
import com.normetra.lib.images.WrapperViewFactory.ActivityLifecycleHook
import com.normetra.lib.images.DrawableLoader
import com.normetra.lib.images.WrapperRegistry
import com.normetra.lib.images.WrapperViewFactory
import com.normetra.lib.strings.obfuscator.skin.manager.SkinManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.util.NIMUtil
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import app.util3.ActivityLifecycleTracker
import common.AppForegroundObserver
import app.util3.AppUtils
import app.util3.DateFormats
import app.util3.Logger2
import common.Sampling
import common.StartupState
import crash.CrashReporter
import crash.ReporterType
import defaults.DefaultFlags
import devtools.DevTools
import app.download4.CacheLoadJob
import app.download4.CacheConfig
import app.download4.DownloadCache
import dlctx.AppDefaults
import app.ralratia.RalraTiaBridge
import dlhttp.DownloadHttp
import dllog.DownloadLog
import app.download.DownloadHelper2
import dlsettings.DownloadEvents
import dlsettings.DownloadSettings
import dlsettings.DownloadStore
import dlsetup.DownloadConfig
import dlsetup.DownloadInit
import app.download3.TaskQueue
import app.download3.CoroutineScopes
import app.download3.TaskRestorer
import dlverify.DownloadHostVerifier
import env.AppEnv
import V2.ErrorDispatcher
import app.analytics2.EventBuilder
import eyeanr.AnrConfig
import eyeanr.AnrPlugin
import eyeblock.BlockPlugin
import eyeblockcfg.BlockConfig
import app.game.request.PluginHost
import app.crash.CrashPlugin
import app.report.config.AcraConfig
import feedback.MonitorConfig
import feedback.TraceService
import billing2.BillingOptions
import app.feedback.UploadServiceConfig
import eyeupload.UploadPlugin
import eyeuploadcfg.UploadConfig
import app.share.util.Formatter
import guard.GuardState
import hookapi.HookCallback
import hooks.HookRegistry
import imgcfg.ImageOptions
import imgcfg.ImageRetry
import imgcfg.ImageSwitch
import install.InstallInfo
import integrity.IntegrityChecker
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.storage.KvStore
import app.storage.UiUtils
import kv.MmkvErrorHandler
import app.torraren.reward.AppKeyTable
import launchinfo.StartupWarmup
import legacy.LegacyFlag
import app.chat.compose.ChatUtils
import locatorhost.LocatorHolder
import logaccess.LogAccess
import app.log2.LogConfig
import logcore.LogCoreFlags
import logservice.LogUploader
import xlog.IXlogService
import memcfg.MemoryConfig
import memtrim.TrimState
import memtrim.Trimmer
import memwatch.MemoryActivityCallbacks
import memwatch.MemoryWatcher
import app.cache2.StorageSchema
import app.cache2.CacheMigrator
import app.diagnostics.FeatureFlags
import app.diagnostics.AppMonitor
import app.diagnostics.CallbackBinder
import monitor.SessionTimer
import app.network4.NetworkHolder
import netwatch.NetworkWatcher
import app.call2.NimSdkInitializer
import com.netease.nim.base.common.NimSdkInitGate
import notice.NoticeScope
import app.config.LiveConnector
import app.chat.filter.NotificationChannelInitializer
import app.offline.OfflineConfig
import app.offline.ResourceManager
import app.offline.StartupCheck
import offlineexec.OfflineExecutors
import app.offlinesync.OfflineLogFacade
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import prefsmigration.MigrationStats
import prefsmigration.PrefsMigration
import rawassets.RawAssets
import report.IReportService
import scopes.AppScopes
import session.SessionTracking
import session.SessionUploadTask
import app.di2.StartupInitializer
import app.config15.Config
import app.bootstrap.Bootstrap
import logging.LogHelper
import Hashing.ListAppender as FlagAppender
import app.handler.ThreadUtils
import Hashing.ListAppender as ErrorText
import logging.FieldAppenders
import textutil.Appender
import toggle.FeatureToggle
import viewholder.CallBillViewHolder
import app.chat.viewholder.CardMsgViewHolder
import app.chat.viewholder.GiftMessageViewHolder
import viewholder.ImageCardViewHolder
import viewholder.InviteViewHolder
import viewholder.LinkViewHolder
import viewholder.NoticeViewHolder
import viewholder.ProfileViewHolder
import viewholder.RechargeViewHolder
import viewholder.StickerViewHolder
import viewholder.SystemViewHolder
import viewholder.TextMessageViewHolder
import viewholder.TipViewHolder
import viewholder.VideoCardViewHolder
import viewholder.VoiceViewHolder
import app.webview2.WebViewResources
import java.io.File
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class DatingApplication : BaseApplication(), CameraXConfig.Provider {

    /**
     * True when the current process name ends with the unscrambled suffix, compared
     * case-sensitively because ignoreCase is false. LazyThreadSafetyMode.NONE computes the name
     * once without locking, so the value should only be read from one thread; initialize reads it
     * from onCreate.
     */
    val isGoldenEyeProcess by lazy(LazyThreadSafetyMode.NONE) {
        NIMUtil.getProcessNamePure(this).endsWith(AppUtils.unscramble("haspy_slaiane"), false)
    }

    /**
     * Same test with a second suffix. initialize checks it only after both the main-process test
     * and isGoldenEyeProcess have failed, so a process name matching both suffixes takes the
     * earlier branch.
     */
    val isFirebaseProcess by lazy(LazyThreadSafetyMode.NONE) {
        NIMUtil.getProcessNamePure(this).endsWith(AppUtils.unscramble("acra"), false)
    }

    /**
     * Wall-clock mark set right after super.attachBaseContext and moved forward by each
     * recordStartupStep call, so every timingMap entry is the time since the previous mark rather
     * than since launch.
     */
    var startTime = 0L
    /**
     * Maps a startup step index to elapsed milliseconds and is filled only by sampled main-process
     * recordStartupStep calls. initialize compares its sum with 2000 ms before reporting a slow
     * launch, and recordStartupStep compares it with 4000 ms.
     */
    val timingMap = HashMap<Int, Long>()
    /**
     * Resources served by getResources once attachBaseContext has created them from the
     * locale-adjusted context; while it is still null, the base class resources are returned.
     */
    var resourcesWrapper: WebViewResources? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Connections passed to bindService; unbindService forwards to the platform only those it can
     * remove from here. The LinkedHashSet keeps each equal connection once, and every access is
     * synchronized on connectionLock.
     */
    val serviceConnections = LinkedHashSet<ServiceConnection>()
    val connectionLock = Any()

    override fun getResources(): Resources {
        return resourcesWrapper ?: super.getResources()
    }

    /**
     * CameraX reads this provider when it initializes without an explicit configuration, and gets
     * the default Camera2 back end.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    /**
     * onCreate catches only Exception from initialize(), and RalraTia.onCreate still runs
     * afterwards. An Error, or anything thrown outside initialize(), still crashes the process.
     */
    override fun onCreate() {
        Log.i(TAG, AppUtils.unscramble("Acnr0aotinpoe laepiCt"))
        // super runs first; instance is assigned before initialize because Holder.getApp,
        // mainProcessLazy and many initialize steps read it, and reading the lateinit field any
        // earlier would throw.
        super.onCreate()
        instance = this
        AppHolder.init(this)
        try {
            initialize()
        } catch (e: Exception) {
            Log.e(TAG, AppUtils.unscramble("Acnr ri arloepoeaepti:otCrn") + e)
        }
        val czhv = AppUtils.unscramble("")
        // The integrity check runs only while GuardState.passed is false. The unscrambled value is
        // trimmed and split by the unscrambled regex, and IntegrityChecker's result over the
        // pieces becomes GuardState.passed; any Throwable in this is logged as a warning and
        // leaves passed false.
        if (!GuardState.passed) {
            try {
                val trimmed = czhv.trim()
                GuardState.passed = IntegrityChecker(
                    Pattern.compile(AppUtils.unscramble("\\s\\**,s")).split(trimmed)
                ).check()
                if (!GuardState.passed) {
                    Log.i(AppUtils.unscramble("betroso"), AppUtils.unscramble("HAirmacioihHlfovaC ky.k ebddataTelmlt.c"))
                }
            } catch (hv: Throwable) {
                Log.w(AppUtils.unscramble("betroso"), AppUtils.unscramble("HAirmacioihHlfovaC ky.k ebddataTelmlt.c"), hv)
            }
            // Logged only when passed turned true during this call, since the block is entered
            // with passed false.
            if (GuardState.passed) {
                Log.i(AppUtils.unscramble("betroso"), AppUtils.unscramble("HAirmacc!cydCkekt.luoT. ohlsvb Hsmicstaae"))
            }
        }
        RalraTia.getInstance().dispatchCreate()
    }

    override fun attachBaseContext(base: Context) {
        // The language from getLanguage becomes both the JVM default Locale and the locale of a
        // copy of the base configuration, so the context handed to super and the resources wrapper
        // resolve strings in it. For example, a returned "es" yields Locale("es") for both.
        val menu = getLanguage(base)
        val locale = Locale(menu)
        Locale.setDefault(locale)

        val configuration = Configuration(base.resources?.configuration)
        configuration.setLocale(locale)
        val fes = base.createConfigurationContext(configuration)

        // super must run before getDir below, because ContextWrapper methods delegate to the base
        // context that it stores. startTime is taken right after, so step 0 covers everything from
        // here to the start of initialize.
        super.attachBaseContext(fes)
        startTime = System.currentTimeMillis()
        val skinName = AppUtils.unscramble("")
        // getDir creates the private directory if it is missing; SkinManager gets a temp folder
        // two levels inside it, an unscrambled asset path and the R.attr.xw attribute.
        val skinDir = getDir(skinName, 0)
        val resDir = File(skinDir, AppUtils.unscramble("rse"))
        val tempDir = File(resDir, AppUtils.unscramble("temp"))
        SkinManager.init(
            this,
            skinName,
            tempDir,
            AppUtils.unscramble("f/_affotsrottnt.lnnmo"),
            R.attr.xw
        )
        // Built from the locale-adjusted context rather than from this, so getResources returns
        // resources in the chosen locale from here on.
        resourcesWrapper = WebViewResources.create(fes)
        if (BooleanFlags.extraToolsEnabled) {
            val drawableLoader = DrawableLoader.getInstance()
            drawableLoader.context = this
            // The signature is the absolute hash of the package name written as a 4-byte
            // big-endian array; a hash of -5, for example, becomes 00 00 00 05.
            val hash = Math.abs(packageName.hashCode())
            drawableLoader.signature = ByteBuffer.allocate(4).putInt(hash).array()
            // The null check runs under WrapperViewFactory.lock, so concurrent callers create at
            // most one factory instance.
            synchronized(WrapperViewFactory.lock) {
                if (WrapperViewFactory.sInstance == null) {
                    WrapperViewFactory.sInstance = WrapperViewFactory()
                }
            }
            WrapperViewFactory.WrapperFactory().installWrapperFactory(this)
            val activityCallback: ActivityLifecycleHook = ActivityLifecycleHook()
            activityCallback.mode = -1
            registerActivityLifecycleCallbacks(activityCallback)
            WrapperRegistry.wrapperClass = SkinManager::class.java
        }
        // RalraTia is attached with the original base context, not with the locale-adjusted one
        // passed to super.
        RalraTia.getInstance().attachToModules(base)
    }

    companion object {
        /**
         * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
         */
        lateinit var instance: DatingApplication

        @JvmField
        val TAG: String = AppUtils.unscramble("app_") + "DatingApplication"

        /**
         * Synchronized lazy: NIMUtil.isMainProcess is evaluated once, on first access, so this
         * must not be read before onCreate assigns instance. All later Holder.isMainProcess calls
         * reuse the stored answer.
         */
        @JvmField
        val mainProcessLazy: Lazy<Boolean> = lazy { NIMUtil.isMainProcess(instance) }

        @JvmStatic
        fun applyCloudConfig(application: DatingApplication, updated: Boolean) {
            val switchKey = AppUtils.unscramble("iot_nsohyfs_iw")
            KvStore.put(DefaultFlags.switchOn, switchKey)
            FeatureToggle.setOn(true)
            NoticeScope.scope.launch(Dispatchers.IO, block = NotificationChannelInitializer(2, null) as suspend CoroutineScope.() -> Unit)
            LogHelper.logLabeled("icsscue=Ss", StringBuilder(), updated, AppUtils.unscramble("dn-giqofc"))
            if (!updated) {
                EventBuilder(AppUtils.unscramble("go_ecfeidg_litfan")).flush()
            }
            if (AnchorConfigHelper.section(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("finncuolgi__fb"))
                    .getBoolean(AppUtils.unscramble("og_nneclh_adepinee"), true)
            ) {
                Logger2.i(AppUtils.unscramble("GEclhinbnedaLie"), AppUtils.unscramble("ilneiathGcEenidn"))
                val hosts = Collections.singletonList(ChatUtils.get(ChatPanel::class.java).imageHost())
                val sizes = listOf(100, 160, 200, 320, 480, 560, 640, 720)
                ImageSwitch.enabled = true
                ImageOptions.strict = false
                ImageOptions.allowWebp = true
                ImageOptions.hosts = hosts
                ImageOptions.sizes = sizes
                ImageRetry.count = 5
            }
        }

        @JvmStatic
        fun initAnalytics() {
            val statBuilder = Config.Builder()
            statBuilder.host = ServiceType.Statistics.baseUrl()
            statBuilder.path = AppUtils.unscramble("aodp/ggsdl/aoil")
            statBuilder.encrypted = false
            statBuilder.compressed = true
            statBuilder.retryTimes = 3
            val statConfig = Config()
            statConfig.host = AppUtils.unscramble("")
            statConfig.path = AppUtils.unscramble("")
            statConfig.timeoutSeconds = 30
            StringBuilder(statBuilder.host)
            val path = statBuilder.path
            // The Config takes host, path, encryption, batch size, retries, poll interval, timeout
            // and compression from the builder. Debug, redirects, test mode and realtime are
            // forced off and headers set to null, whatever the builder holds.
            statConfig.host = statBuilder.host
            statConfig.path = path
            statConfig.debug = false
            statConfig.encrypted = statBuilder.encrypted
            statConfig.batchSize = statBuilder.batchSize
            statConfig.retryTimes = statBuilder.retryTimes
            statConfig.pollIntervalMillis = statBuilder.pollIntervalMillis
            statConfig.allowRedirects = false
            statConfig.headers = null
            statConfig.testMode = false
            statConfig.timeoutSeconds = statBuilder.timeoutSeconds
            statConfig.realtime = false
            statConfig.compressed = statBuilder.compressed
            val engine = Bootstrap.Holder.instance
            // The engine takes the config only on the first call in the process:
            // Bootstrap.initialized stops later calls from replacing it, and initLock is opened
            // once the config is in place.
            if (!Bootstrap.initialized) {
                engine.config = statConfig
                Bootstrap.initialized = true
                Bootstrap.initLock.open()
            }
            // Component callbacks, plus activity callbacks when the watcher's context is an
            // Application, are registered behind callbacksRegistered, and the network callback
            // behind networkRegistered. The request comes from an unmodified
            // NetworkRequest.Builder, so it carries the platform's default capabilities.
            val watcher = NetworkWatcher()
            if (!watcher.callbacksRegistered) {
                watcher.callbacksRegistered = true
                watcher.contextLazy.value.registerComponentCallbacks(watcher)
                if (watcher.contextLazy.value is Application) {
                    (watcher.contextLazy.value as Application).registerActivityLifecycleCallbacks(watcher)
                }
            }
            if (!watcher.networkRegistered) {
                watcher.networkRegistered = true
                if (watcher.contextLazy.value is Application) {
                    val systemService = (watcher.contextLazy.value as Application)
                        .getSystemService(AppUtils.unscramble("ccteyinntiov"))
                    (systemService as ConnectivityManager)
                        .registerNetworkCallback(NetworkRequest.Builder().build(), watcher.networkCallback)
                }
            }
            // No-op hook callback
            HookRegistry.callback = object : HookCallback {
                override fun onHook() {}
            }
            // ChatUtils.get resolves the IReportService instance, which starts only after the hook
            // registry callback has been set.
            ChatUtils.get(IReportService::class.java).startUp()
        }

        /**
         * True only in the main process with AppEnv.isDebug() true; every other combination gives
         * false. So with isDebug false the remote config loader and the MMKV error handler are
         * skipped, and LiveConnector.connect receives false.
         */
        @JvmStatic
        fun isAppReady(): Boolean {
            if (Holder.isMainProcess()) {
                if (AppEnv.isDebug()) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Static accessors for Java callers: the cached main-process answer and the instance assigned
     * in onCreate.
     */
    object Holder {
        @JvmStatic
        fun isMainProcess(): Boolean = mainProcessLazy.value

        @JvmStatic
        fun getApp(): DatingApplication = instance
    }

    /**
     * KoinAppAlreadyStartedException comes from a second startKoin in the same process.
     * Both declared exceptions reach the catch in onCreate.
     */
    @Throws(PackageManager.NameNotFoundException::class, KoinAppAlreadyStartedException::class)
    fun initialize() {
        // Step 0 measures from the end of super.attachBaseContext to here; steps 1 and 2 mark the
        // end of the per-process branch and the end of the monitoring setup.
        recordStartupStep(0)
        AppContext.context = this
        // MMKV must be initialized before the storage migration below and before the
        // MMKV.mmkvWithID calls in the main-process coroutine; its root is a subfolder of
        // filesDir.
        MMKV.initialize(this, filesDir.absolutePath + AppUtils.unscramble("/mkvm"), MMKVLogLevel.LevelInfo)
        val migrationSpec = StorageSchema(this)
        val specContext = migrationSpec.context
        val packageName = specContext.packageName
        val currentPid = android.os.Process.myPid()
        val activityManager = specContext.getSystemService(AppUtils.unscramble("aiitvyct")) as ActivityManager?

        var processName: String? = null
        // The process name is found by matching this pid in ActivityManager's running processes;
        // it stays null when the manager or the list is unavailable, or when no entry matches.
        val runningAppProcesses = activityManager?.runningAppProcesses
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == currentPid) {
                    processName = info.processName
                    break
                }
            }
        }
        CacheMigrator.log(AppUtils.unscramble("cPskcegr kpceho:=s") + packageName + AppUtils.unscramble(" pc=") + processName)
        // The storage migration runs only in the process whose name equals the package name, which
        // is the default name of the main process, and only while CacheMigrator.karasu returns
        // false for the MMKV root.
        if (packageName == processName && !CacheMigrator.karasu(migrationSpec.mmkvRoot)) {
            val targetDir = migrationSpec.mmkvRoot
            val sourceDir = migrationSpec.firstFilesSubDir
            val items = Collections.singletonList(migrationSpec.secondFilesSubDir)
            val entries = migrationSpec.buildTableSchemas()
            // runCatching catches any Throwable, so a failed migration is printed, logged and
            // reported with its message, and startup goes on. On success, the elapsed milliseconds
            // are reported as text; for example, begin 1000 and end 1250 send "250".
            val result = runCatching {
                val begin = System.currentTimeMillis()
                CacheMigrator.migrate(targetDir, sourceDir, items, entries)
                val cost = System.currentTimeMillis() - begin
                CacheMigrator.log(AppUtils.unscramble("drreu:  onatsaimeCtna gpmii") + cost + AppUtils.unscramble("ms"))
                val event = EventBuilder(AppUtils.unscramble("mdrrckaie_pca_mavue_ssts"))
                event.put(AppUtils.unscramble("time"), cost.toString())
                event.flush()
                event
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                error.printStackTrace()
                CacheMigrator.log(AppUtils.unscramble("drrotara  iarpee: r") + error.message)
                val event = EventBuilder(AppUtils.unscramble("mdrrlv__dtimeiaeaa_pakf"))
                event.put(AppUtils.unscramble("mgs"), error.message)
                event.flush()
            }
        }
        val isMain = Holder.isMainProcess()
        // Koin is started in every process, with the main-process answer passed to
        // StartupInitializer.
        startKoin(StartupInitializer(this, isMain))

        if (Holder.isMainProcess()) {
            // isAppReady already requires AppEnv.isDebug(), so the remote config loader is
            // launched only in main processes where that is true.
            if (isAppReady()) {
                if (AppEnv.isDebug()) {
                    AppScopes.appScope.launch(block = RemoteConfigLoader(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            Holder.isMainProcess()
            // The crash reporter starts before most other setup. The slow-launch check here can
            // see at most step 0, so it fires only when that step alone took 2000 ms or more, such
            // as 2300 ms; if sampling skipped step 0, the map is empty and the sum is 0.
            val crashReporter = ChatUtils.get(CrashReporter::class.java)
            crashReporter.init()
            crashReporter.start()
            if (timingMap.values.sum() >= 2000L) {
                timingMap.toString()
                crashReporter.reportSlowLaunch()
            }
            val appScope = AppScopes.appScope
            appScope.launch(block = CrashReporterTask(crashReporter, null))
            AppMonitor.initSdk(this)
            // The pay SDK starts, its endpoints first, with its Google Play plug-in, the pay modules that androidx.startup registered, and the app's channel
            val payChannel = ChatUtils.get(ChatPanel::class.java).getChannelCode()
            PaySdk.plugins.add(pay3.GooglePlayPlugin())
            PaySdk.init(this, EndpointConfig.Builder().build(), payChannel)
            SdkManager.init(this, ServerConfig(), payChannel)
            Log.i(TAG, AppUtils.unscramble("Acnr1ptnepoa: ,atiseCtiol") + timingMap)
            if (Holder.isMainProcess()) {
                ErrorCollector.init()
                ErrorCollector.setDebug(AppEnv.isDebug())
                initAnalytics()
                // The network start: the HTTP-DNS resolver and the route options that the gateway's setup
                // (LiveConnector.connect, below) reads, then the config of the stats and of ClientConfig.
                StartupConfig.initStartupTasks()
                StartupConfig.initSdkConfig(AppEnv.isDebug())
                val activationApp: Application = instance
                // The activation start time is taken here and sent in the event flushed after the
                // engine starts. callbackRef starts empty and is shared with ActivationCallback.
                ActivationState.startTime = System.currentTimeMillis()
                val callbackRef = Ref.ObjectRef<Any?>()
                Logger2.i(AppUtils.unscramble("dt-evqcia"), AppUtils.unscramble("ictivnaAnotiit"))
                val activationBuilder = ActivationConfig.Builder()
                activationBuilder.host = ServiceType.Activation.baseUrl()
                activationBuilder.activatePath = AppUtils.unscramble("de_egd/2tcieivd")
                activationBuilder.updatePath = AppUtils.unscramble("deteil/2scinlva")
                activationBuilder.queryPath = AppUtils.unscramble("denviegc2nisi/")
                activationBuilder.callback = ActivationCallback(callbackRef)
                val en = AppUtils.unscramble("").uppercase(Locale.ROOT)
                val chatPanel = ChatUtils.get(ChatPanel::class.java)
                val hasKey = chatPanel.hasKey()
                val partnerMode = chatPanel.isPartnerMode()
                Logger2.i(
                    AppUtils.unscramble("dt-evqcia"),
                    AppUtils.unscramble("aoK:k p") + hasKey + AppUtils.unscramble(",npayn=Tlehec") + en
                )
                val presetMode = chatPanel.isPresetMode()
                Logger2.i(
                    AppUtils.unscramble("dt-evqcia"),
                    FieldAppenders.appendTwo("ipdp:ruSoAst", StringBuilder(), partnerMode, ",ko=", presetMode)
                )
                // Preset mode takes precedence over partner mode. Preset mode prepares the panel
                // and uses the R.string.t9e value as an unlocked preset. Partner mode watches
                // activities and passes the ChatPanel token, logging an error for an empty token
                // but carrying on. Both turn auto-register off at this point.
                if (presetMode) {
                    chatPanel.prepare()
                    val presetValue = StatusViewUtils.getString2(R.string.t9e)
                    activationBuilder.useCustomChannel = true
                    activationBuilder.autoRegister = false
                    activationBuilder.presetValue = presetValue
                    activationBuilder.presetLocked = false
                } else if (partnerMode) {
                    activationApp.registerActivityLifecycleCallbacks(ActivityWatcher())
                    val token = ChatUtils.get(ChatPanel::class.java).partnerToken()
                    Logger2.i(AppUtils.unscramble("dt-evqcia"), AppUtils.unscramble("cea =hnln"))
                    if (AppEnv.isDebug()) {
                        val tag = AppUtils.unscramble("dt-evqcia")
                        LogHelper.logLabeled("atns=oujTedk", StringBuilder(), token, tag)
                    }
                    activationBuilder.useCustomChannel = true
                    activationBuilder.autoRegister = false
                    activationBuilder.token = token
                    activationBuilder.channel = AppUtils.unscramble("")
                    AppEnv.isDebug()
                    activationBuilder.debug = AppEnv.isDebug()
                    if (TextUtils.isEmpty(token)) {
                        Logger2.e(AppUtils.unscramble("dt-evqcia"), AppUtils.unscramble("at cg ofstdyinunoje k"))
                    }
                }
                val grws = presetMode || partnerMode
                LogHelper.logLabeled("ir:dTkdsiSh", StringBuilder(), grws, AppUtils.unscramble("dt-evqcia"))
                // The settings from the branch above are partly overridden here. forceActivation
                // disables ActivationState and uses a custom channel without auto-register.
                // Otherwise activation is enabled only when neither preset nor partner mode is on,
                // auto-register follows it, and useCustomChannel becomes false. For example,
                // preset mode without forceActivation ends with enabled false, autoRegister false
                // and useCustomChannel false. Tokens and preset values set above are kept in both
                // cases.
                if (BooleanFlags.forceActivation) {
                    ActivationState.enabled = false
                    activationBuilder.useCustomChannel = true
                    activationBuilder.autoRegister = false
                    activationBuilder.channel = AppUtils.unscramble("DLUTFAE")
                } else {
                    ActivationState.enabled = !grws
                    val autoRegister = ActivationState.enabled
                    activationBuilder.useCustomChannel = false
                    activationBuilder.autoRegister = autoRegister
                    activationBuilder.channel = AppUtils.unscramble("")
                    if (ActivationState.enabled) {
                        val installInfo = InstallInfo.current()
                        if (installInfo?.referrer() == null) {
                            AppUtils.unscramble("")
                        }
                    }
                    val tag = AppUtils.unscramble("dt-evqcia")
                    val pagm = StringBuilder()
                    // The grws value and the resulting enabled flag are logged together through
                    // ErrorDispatcher.
                    FlagAppender.appendPair("inlastE=abInserelplG", pagm, grws, "\uff0claieel=naWElsb")
                    ErrorDispatcher.dispatch(pagm, ActivationState.enabled, tag)
                }

                val activationConfig = ActivationConfig()
                activationConfig.useCustomChannel = true
                activationConfig.extraParam = AppUtils.unscramble("")
                activationConfig.token = AppUtils.unscramble("")
                activationConfig.presetValue = AppUtils.unscramble("")
                activationConfig.autoRegister = true
                activationConfig.retry = true
                activationConfig.host = AppUtils.unscramble("")
                activationConfig.activatePath = AppUtils.unscramble("")
                activationConfig.updatePath = AppUtils.unscramble("")
                activationConfig.queryPath = AppUtils.unscramble("")
                activationConfig.reportEnabled = true
                activationConfig.channel = AppUtils.unscramble("")
                // All four activation endpoints must be non-empty. Otherwise the
                // IllegalArgumentException leaves initialize here and is caught in onCreate, so
                // cloud config, session tracking, the main-process coroutine, NIM registration and
                // monitoring setup are all skipped for that launch.
                if (TextUtils.isEmpty(activationBuilder.host) || TextUtils.isEmpty(activationBuilder.activatePath) ||
                    TextUtils.isEmpty(activationBuilder.updatePath) || TextUtils.isEmpty(activationBuilder.queryPath)
                ) {
                    val message = StringBuilder()
                    message.append(AppUtils.unscramble("hpco yi:/a pp tnmHsneoabahtoet t !t s"))
                    Appender.appendPair(message, activationBuilder.host, ",DtgP at :edhi")
                    Appender.appendPair(message, activationBuilder.activatePath, ",ta l:a Psnlhit")
                    Appender.appendPair(message, activationBuilder.updatePath, ",ntsP ag :inhI")
                    throw IllegalArgumentException(message.append(activationBuilder.queryPath).toString())
                }
                // Builder values are copied into the config, while retry, cache, activity hook,
                // extras and headers get fixed values regardless of the builder.
                activationConfig.reportEnabled = activationBuilder.reportEnabled
                activationConfig.host = activationBuilder.host
                activationConfig.activatePath = activationBuilder.activatePath
                activationConfig.updatePath = activationBuilder.updatePath
                activationConfig.queryPath = activationBuilder.queryPath
                activationConfig.useCustomChannel = activationBuilder.useCustomChannel
                activationConfig.verbose = false
                activationConfig.extraParam = activationBuilder.extraParam
                activationConfig.presetValue = activationBuilder.presetValue
                activationConfig.token = activationBuilder.token
                activationConfig.presetLocked = activationBuilder.presetLocked
                activationConfig.autoRegister = activationBuilder.autoRegister
                activationConfig.retry = false
                activationConfig.useCache = false
                activationConfig.callback = activationBuilder.callback
                activationConfig.activityHook = null
                activationConfig.channel = activationBuilder.channel
                activationConfig.extras = null
                activationConfig.headers = null
                activationConfig.debug = activationBuilder.debug
                // The ActivationManager and its lazily created engine get the same config object,
                // and the engine starts only after the session manager callback has been set.
                val activationManager = ActivationManager.Holder.get()
                activationManager.config = activationConfig
                // The same SDK's session manager (its log tag is the one below) takes the service too: DeviceIdApiHolder
                // builds the device-id client on the request config's packageName, and the device sync's calls go under
                // its baseUrl.
                SessionManager.Holder.getInstance().callback = RequestConfig().also {
                    it.context = instance
                    // Both packageName and baseUrl are taken from the activation host.
                    it.packageName = activationConfig.host
                    it.baseUrl = activationConfig.host
                    it.debuggable = activationConfig.debug
                    it.channel = activationConfig.channel
                }
                val engine = activationManager.engineLazy.value
                engine.config = activationConfig
                ActivationLog.get().d(AppUtils.unscramble("Intipeco2ltnimAlaarvItn"), AppUtils.unscramble("ionfCtngii"))
                engine.start()
                if (activationConfig.activityHook != null) {
                    val context = AppContext.context
                    if (context != null && context is Application) {
                        context.registerActivityLifecycleCallbacks(ActivationLifecycleCallbacks())
                    }
                }
                // The engine's network callback is registered with a default request only when its
                // context is an Application.
                if (engine.contextLazy.value is Application) {
                    ((engine.contextLazy.value as Application)
                        .getSystemService(AppUtils.unscramble("ccteyinntiov")) as ConnectivityManager)
                        .registerNetworkCallback(NetworkRequest.Builder().build(), engine.networkCallback)
                }
                // The activation event carries the millisecond start time recorded before the
                // activation configuration began.
                val activationEvent = EventBuilder(AppUtils.unscramble("degtd_i"))
                activationEvent.put(AppUtils.unscramble("itiemn_it"), ActivationState.startTime.toString())
                activationEvent.flush()

                // Cloud config uses the CloudConfig base URL as appId, an unscrambled path as
                // apiKey, a 21600 ms (21.6 s) timeout and PrefixedKeyProvider as the key source.
                // ConfigManager.started keeps the client info from being set twice, and
                // ConfigInitializer runs through ThreadUtils.runInBackground.
                val configBuilder = ConfigSettings.Builder(instance)
                configBuilder.appId = ServiceType.CloudConfig.baseUrl()
                configBuilder.apiKey = AppUtils.unscramble("apfo/iocgaggpnp//iinftce")
                configBuilder.timeoutMs = 21600L
                configBuilder.source = PrefixedKeyProvider(instance)
                val cloudOptions = ConfigSettings(configBuilder)
                if (!ConfigManager.started) {
                    ConfigManager.clientInfo = cloudOptions
                    ThreadUtils.runInBackground(ConfigInitializer(cloudOptions))
                }
                val configListener = CloudConfigListener(this)
                // The listener is added only when no equal listener is already registered;
                // contains compares with equals.
                if (!ConfigManager.listeners().contains(configListener)) {
                    ConfigManager.listeners().add(configListener)
                }
                val sessionApp: Application = instance
                // Session tracking is set up once per process behind SessionTracking.started. It
                // adds a process-wide foreground observer and an activity tracker, schedules the
                // first timer tick after intervalSeconds * 1000 ms (30 gives 30000 ms), and
                // launches the session upload coroutine.
                if (!SessionTracking.started) {
                    SessionTracking.started = true
                    ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
                    sessionApp.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
                    SessionTimer.handler.postDelayed(SessionTimer.task, SessionTimer.intervalSeconds * 1000L)
                    appScope.launch(block = SessionUploadTask(2, null))
                }
                LiveConnector.connect(this, isAppReady())
                AppScopes.ioScope.launch(block = ClearSettingsCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
                AppHolder.application = this
                LocatorHolder.locator = ChatUtils
                LegacyFlag.enabled = false
            }

            // Registered in every main-process launch that gets past the activation and session
            // setup.
            registerActivityLifecycleCallbacks(ActivityTracker())

            // The rest of the main-process setup runs as one coroutine in AppScopes.appScope.
            // Exceptions thrown inside it end only this coroutine and go to the scope's handling,
            // not to the catch in onCreate. These include the IllegalStateException and
            // IllegalArgumentException below and failed check calls. Every step after the failing
            // one is then skipped.
            appScope.launch {
                val logContext: Context = instance
                // Logs are uploaded with crashes only when the crash reporter is of the Bugly
                // type.
                val bugly = ChatUtils.get(CrashReporter::class.java).getType() == ReporterType.Bugly
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // internal files dir is used instead.
                var externalFilesDir = logContext.getExternalFilesDir(null)
                if (externalFilesDir == null) {
                    externalFilesDir = logContext.filesDir
                }
                if (externalFilesDir?.path == null) {
                    AppUtils.unscramble("")
                }
                // Primary and secondary log directories are subfolders of that dir; the log config
                // below uses the primary one.
                Logger2.logDir = File(externalFilesDir, AppUtils.unscramble("lgo")).path
                Logger2.secondaryLogDir = File(externalFilesDir, AppUtils.unscramble("3olgd_r")).path
                // Log level 2 when AppEnv.isDebug() is true, 3 otherwise.
                val level = if (AppEnv.isDebug()) 2 else 3
                val logBuilder = LogConfig.Builder()
                logBuilder.enabled = true
                logBuilder.uploadWithCrash = bugly
                logBuilder.level = level
                logBuilder.dir = Logger2.logDir
                logBuilder.filePrefix = AppUtils.unscramble("aolgp_p")
                logBuilder.debug = AppEnv.isDebug()
                val logConfig = LogConfig(logBuilder)
                val logCore = LogAccess.core()
                logCore.config = logConfig
                LogCoreFlags.uploadWithCrash = logConfig.uploadWithCrash
                if (logConfig.fileEnabled) {
                    val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
                    var writer: IXlogService?
                    try {
                        // The writer is taken from the RalraTia service cache first. Otherwise its
                        // class is found in the registry, instantiated with newInstance and
                        // cached. Any Throwable along the way ends with writer = null and the
                        // IllegalStateException below.
                        val joint = RalraTia.getInstance()
                        val cached = joint.softRouterInstanceMap?.get(IXlogService::class.java, serviceName)
                        writer = cached as? IXlogService
                        if (writer == null) {
                            val serviceClass = joint.routersMap.get(IXlogService::class.java, serviceName) as Class<*>?
                            val created = serviceClass?.newInstance()
                            writer = created as? IXlogService
                            if (writer != null) {
                                joint.softRouterInstanceMap?.put(IXlogService::class.java, serviceName, writer)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        writer = null
                    }
                    // Without a writer, the coroutine stops here with IllegalStateException, so
                    // nothing after the log setup runs in this launch.
                    if (writer == null) {
                        throw IllegalStateException(
                            CallUtils.wrapClassName("Niep dm el", StringBuilder(), IXlogService::class.java, " riaetfenc").toString()
                        )
                    }
                    // The writer is stored in logCore before init receives the config's level,
                    // directory, prefix and debug flag.
                    logCore.writer = writer
                    writer.init(logConfig.level, logConfig.dirPath, logConfig.prefix, logConfig.debug)
                }
                // The uploader is resolved like the writer, under the same service name but the
                // LogUploader key. It is taken from the cache, or else created from the registry
                // and cached, and a missing uploader likewise ends the coroutine.
                if (logConfig.uploadEnabled) {
                    val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
                    var uploader: LogUploader?
                    try {
                        val joint = RalraTia.getInstance()
                        val cached = joint.softRouterInstanceMap?.get(LogUploader::class.java, serviceName)
                        uploader = cached as? LogUploader
                        if (uploader == null) {
                            val serviceClass = joint.routersMap.get(LogUploader::class.java, serviceName) as Class<*>?
                            val created = serviceClass?.newInstance()
                            uploader = created as? LogUploader
                            if (uploader != null) {
                                joint.softRouterInstanceMap?.put(LogUploader::class.java, serviceName, uploader)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        uploader = null
                    }
                    if (uploader == null) {
                        throw IllegalStateException(
                            CallUtils.wrapClassName("Niep dm el", StringBuilder(), LogUploader::class.java, " riaetfenc").toString()
                        )
                    }
                    logCore.uploader = uploader
                    uploader.start()
                }
                // The banner is written once per process, with the default time zone's short
                // standard-time name and the pid.
                if (!Logger2.bannerPrinted) {
                    Logger2.bannerPrinted = true
                    val displayName = TimeZone.getDefault().getDisplayName(false, 0)
                    Logger2.writer().w(
                        AppUtils.unscramble("lgo"),
                        AppUtils.unscramble("> t,e:> Tn>Lm>rzS >ia etgoo") + displayName + AppUtils.unscramble(" Pd:i") +
                            android.os.Process.myPid() + AppUtils.unscramble(" <<<<<")
                    )
                }
                KvStore.put(AppUtils.unscramble("app"), AppUtils.unscramble("init"))

                // Each SharedPreferences file in PrefsMigration.prefNames is imported into an MMKV
                // instance of the same name. A per-name flag in a separate MMKV instance marks a
                // file as done; it is written only after a successful import, so a failed file is
                // tried again on the next launch.
                val migrationContext: Context = instance
                val migrationStart = SystemClock.elapsedRealtime()
                val mmkvWithID = MMKV.mmkvWithID(AppUtils.unscramble("mtfiogis_arnagl"))
                // Counters: i counts migrated files, i2 files skipped as already done, i3 failures
                // and i4 imported keys. For example, three names where one is flagged, one imports
                // with count() 12 and one throws give i=1, i2=1, i3=1, i4=12.
                var i = 0
                var i2 = 0
                var i3 = 0
                var i4 = 0
                for (name in PrefsMigration.prefNames) {
                    val gbxz = Appender.concat("sgdpa1r_eimtv__", StringBuilder(), name)
                    if (mmkvWithID.decodeBool(gbxz, false)) {
                        i2++
                        Logger2.d(AppUtils.unscramble("SrnaMoiPgti"), "[" + name + AppUtils.unscramble("]emtsAyakrg ae rl,i dpdi"))
                    } else {
                        val atdm = SystemClock.elapsedRealtime()
                        val startEvent = EventBuilder(AppUtils.unscramble("skgomrpmnimit__av"))
                        EventFields.putStatus("strta", startEvent, AppUtils.unscramble("mtssiartau_ntgoi"), "smae_np", name)
                        startEvent.put(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis().toString())
                        startEvent.flush()
                        val result: PrefsMigration.Result = try {
                            val prefs = migrationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
                            // importFromSharedPreferences returns the number of keys it imported;
                            // that number is logged and recorded along with the elapsed
                            // milliseconds.
                            val kv = MMKV.mmkvWithID(name).importFromSharedPreferences(prefs)
                            mmkvWithID.encode(gbxz, true)
                            val dpsr = SystemClock.elapsedRealtime() - atdm
                            MigrationStats.record(kv, name, dpsr)
                            Logger2.i(
                                AppUtils.unscramble("SrnaMoiPgti"),
                                StringBuilder("[").append(name)
                                    .append(AppUtils.unscramble("]r aMde gti")).append(kv)
                                    .append(AppUtils.unscramble("  e nksiy")).append(dpsr)
                                    .append(AppUtils.unscramble("ms")).toString()
                            )
                            PrefsMigration.Result(true, kv)
                        } catch (e: Exception) {
                            // Any Exception counts as a failure: a failed event is flushed, using
                            // an unscrambled fallback when the message is null, and Result(false,
                            // 0) adds nothing to the key total.
                            var cmh5 = e.message
                            val failEvent = EventBuilder(AppUtils.unscramble("skgomrpmnimit__av"))
                            EventFields.putStatus("fdalei", failEvent, AppUtils.unscramble("mtssiartau_ntgoi"), "smae_np", name)
                            val errorKey = AppUtils.unscramble("erorr")
                            if (cmh5 == null) {
                                cmh5 = AppUtils.unscramble("uwonknn")
                            }
                            failEvent.put(errorKey, cmh5)
                            failEvent.flush()
                            Logger2.e(
                                AppUtils.unscramble("SrnaMoiPgti"),
                                ErrorText.append("]rnl ta iegia:f dioM", StringBuilder("[").append(name), e),
                                e
                            )
                            PrefsMigration.Result(false, 0)
                        }
                        if (result.success) {
                            i++
                            i4 += result.count()
                        } else {
                            i3++
                        }
                    }
                }
                // One summary line gives the total migration time and the four counters.
                val migrationCost = SystemClock.elapsedRealtime() - migrationStart
                val summary = StringBuilder()
                Formatter.appendDuration("APrnpdtliol =m ta c, itgeSetllamoo", summary, migrationCost, "mie tm=ard,gs")
                Logger2.i(
                    AppUtils.unscramble("SrnaMoiPgti"),
                    summary.append(i).append(AppUtils.unscramble(",p eikp=sd")).append(i2)
                        .append(AppUtils.unscramble(",lf=d iea")).append(i3)
                        .append(AppUtils.unscramble(",sy=ke ")).append(i4).toString()
                )

                // The install referrer client is kept in InstallReferrerHolder, and its connection
                // result arrives later in InstallReferrerListener.
                val referrerClient = InstallReferrerClient.newBuilder(instance).build()
                InstallReferrerHolder.referrerClient = referrerClient
                referrerClient.startConnection(InstallReferrerListener())
                // Start of the interval logged after the offline and memory setup.
                val ziwv = System.currentTimeMillis()
                Log.i(TAG, AppUtils.unscramble("iicutiboa gsnnnrt,kadt r"))
                val application = this@DatingApplication
                val appPackageManager = application.packageManager
                val odse: Array<String?>? = if (appPackageManager != null) {
                    UiUtils.readMetaDataStrings(application, appPackageManager)
                } else {
                    null
                }
                // The Facebook app id and client token come from KvStore first and fall back to
                // entries 0 and 1 of the strings from UiUtils.readMetaDataStrings. A null array or
                // null element falls back to an unscrambled default, and the SDK is configured
                // only when both values end up non-empty.
                var dffd = KvStore.getString(AppUtils.unscramble("fodoci_abke")).toString()
                var aocq = KvStore.getString(AppUtils.unscramble("fooc_atbneekko")).toString()
                if (dffd.isEmpty()) {
                    dffd = odse?.get(0) ?: AppUtils.unscramble("")
                }
                if (aocq.isEmpty()) {
                    aocq = odse?.get(1) ?: AppUtils.unscramble("")
                }
                if (dffd.isNotEmpty() && aocq.isNotEmpty()) {
                    com.facebook.FacebookSdk.setApplicationId(dffd)
                    com.facebook.FacebookSdk.setClientToken(aocq)
                }

                // This one-off event is sent when the timestamp saved by the previous launch falls
                // on the calendar day before today, by dateFormat. Once sent, the flag stops it for
                // good. Example: previous launch Monday 23:00 and now Tuesday 08:00; now minus
                // 86400000 ms (24 h) is Monday 08:00, which is the same day as the saved time, so
                // the event fires.
                if (!KvStore.getBooleanOrDefault(AppUtils.unscramble("1toennR_eiDt"), false)) {
                    val ftpc = KvStore.getLong(AppUtils.unscramble("api_toe_nmpep"))
                    if (ftpc > 0L) {
                        val yzee = DateFormats.dateFormat.format(Date(ftpc))
                        val yest = Calendar.getInstance().timeInMillis - 86400000L
                        if (yzee == DateFormats.dateFormat.format(Date(yest))) {
                            EventBuilder(AppUtils.unscramble("1toennR_eiDt")).send(false, true, true, false)
                            KvStore.put(true, AppUtils.unscramble("1toennR_eiDt"))
                        }
                    }
                }
                // The open event is sent on every run of this coroutine that gets this far.
                EventBuilder(AppUtils.unscramble("ap_ponpe")).send(false, false, true, false)
                // The Adjust event token is looked up by package name in
                // AppKeyTable.primaryPackageKeys and is tracked only when non-empty.
                var xdil = AppKeyTable.primaryPackageKeys[application.packageName] as String?
                if (xdil == null) {
                    xdil = AppUtils.unscramble("")
                }
                if (!TextUtils.isEmpty(xdil)) {
                    Adjust.trackEvent(AdjustEvent(xdil))
                }
                // The launch time is stored after the day-before check, so the next launch
                // compares against this one.
                KvStore.put(System.currentTimeMillis(), AppUtils.unscramble("api_toe_nmpep"))

                // Three tones are registered under keys 1, ringId and noticeId, each targeting the
                // external cache dir with its own raw resource, and each is then copied.
                val assetContext = instance
                val lnkh = assetContext.externalCacheDir.toString()
                val firstKey = 1
                val entries = RawAssets.entries
                entries[firstKey] = RawAssets.Entry(lnkh, RawAssets.callTone, R.raw.nlz)
                val ringId = RawAssets.ringId
                entries[ringId] = RawAssets.Entry(lnkh, RawAssets.ringTone, R.raw.nl0)
                val noticeId = RawAssets.noticeId
                entries[noticeId] = RawAssets.Entry(lnkh, RawAssets.noticeTone, R.raw.nl1)
                RawAssets.copy(assetContext, entries[firstKey])
                RawAssets.copy(assetContext, entries[ringId])
                RawAssets.copy(assetContext, entries[noticeId])

                val downloadsBuilder = DownloadConfig.Builder()
                val configBuilder = DownloadConfig.Builder()
                // The download database path comes from RalraTiaBridge's context; mkdirs runs when
                // that path does not exist yet.
                val databasePath = RalraTiaBridge.getContext().getDatabasePath(AppUtils.unscramble("dobawd.oldn"))
                if (!databasePath.exists()) {
                    databasePath.mkdirs()
                }
                configBuilder.databaseFile = databasePath
                configBuilder.maxConcurrent = 2
                configBuilder.wifiOnly = false
                configBuilder.retryCount = 5
                configBuilder.showNotification = false
                val bttx = configBuilder.build()
                // Download setup may run only once per process. DownloadInit.done is set at the
                // very end, so a second run fails this check, while a run that failed part way
                // leaves done false.
                check(!DownloadInit.done) { AppUtils.unscramble("Don tfgode'iilg  wacaMnnrgaaaancn!o") }
                DownloadLog.log(AppUtils.unscramble("DoncgwM  leiaoornfgan d=") + bttx)
                DownloadLog.level = bttx.logLevel

                // The download HTTP client gets a 20000 ms connect timeout and
                // DownloadHostVerifier. The TLS factory and trust manager replace OkHttp's
                // defaults only when the factory can be created.
                val pqgs = OkHttpClient.Builder().connectTimeout(20000L, TimeUnit.MILLISECONDS)
                pqgs.hostnameVerifier(DownloadHostVerifier.INSTANCE)
                try {
                    val factory = TLSSocketFactory()
                    pqgs.sslSocketFactory(factory, DownloadTrustManager())
                } catch (e: Exception) {
                    // Keep OkHttp's default socket factory when the TLS factory cannot be created
                }
                DownloadHttp.client = pqgs.build()
                DownloadHttp.initialized = true

                val wzvz = bttx.downloadDir
                // An existing download dir must be a directory, or the check throws; a missing one
                // is created. With no download dir, DownloadSettings.rootDir keeps its current
                // value.
                if (wzvz != null) {
                    if (wzvz.exists()) {
                        check(wzvz.isDirectory) { AppUtils.unscramble("Dorueioodhbryls cw arD  oeitdanld! ") }
                    } else {
                        DownloadHelper2.makeDirs(RalraTiaBridge.getContext(), wzvz)
                    }
                    DownloadSettings.rootDir = wzvz
                }
                val ogpb = bttx.maxConcurrent
                // Concurrency must be between 1 and 6. The builder set 2, which passes, while 0 or
                // 7 would throw.
                check(ogpb in 1..6) { AppUtils.unscramble("mwd lt  oThbn!lk 1xad.noeoeauDessw6a.") }
                DownloadSettings.maxConcurrent = ogpb
                DownloadSettings.strictMode = false
                DownloadSettings.autoResume = bttx.autoResume
                DownloadSettings.notifyEnabled = bttx.notifyEnabled
                DownloadSettings.cacheEnabled = bttx.cacheEnabled

                // The cache can be configured only once. maxSize and trimSize must both be
                // positive with maxSize larger, so 100 and 80 pass but 80 and 80 fail. The cache
                // dir may not be an existing plain file.
                check(DownloadCache.config == null) { AppUtils.unscramble("CMenetzeeanabida!aonethci lg rctieid yln aeap") }
                val kqaf = bttx.cacheConfig
                val maxSize = kqaf.maxSize
                check(maxSize > 0L) { AppUtils.unscramble("CCgCSm>hiaztc huami feec0en sox a") }
                val trimSize = kqaf.trimSize
                check(trimSize > 0L) { AppUtils.unscramble("CCgkaiu e aem0nshsctctox fSaCheMaz>i ") }
                check(maxSize > trimSize) { AppUtils.unscramble("C eclk.iadefh") }
                val loco = kqaf.dir
                check(!(loco.exists() && !loco.isDirectory)) { AppUtils.unscramble("C eclk.iadefh") }
                val nvco = File(loco, AppUtils.unscramble("xlodadnow"))
                if (!nvco.exists()) {
                    DownloadHelper2.makeDirs(RalraTiaBridge.getContext(), nvco)
                }
                // DownloadCache.ready is closed and the database assigned before CacheLoadJob is
                // launched in GlobalScope.
                DownloadCache.config = CacheConfig(nvco, kqaf.maxSize, kqaf.trimSize, null)
                DownloadCache.ready.close()
                DownloadCache.database = DownloadDatabase.factory.getInstance(kqaf.dbFile)
                GlobalScope.launch(block = CacheLoadJob(2, null) as suspend CoroutineScope.() -> Unit)

                // The store and the task queue each get a database for the same file. The queue's
                // readyCondition is closed before TaskRestorer.restore is launched in
                // CoroutineScopes.defaultScope.
                val databaseFile = bttx.databaseFile
                DownloadStore.database = DownloadDatabase.factory.getInstance(databaseFile)
                TaskQueue.database = DownloadDatabase.factory.getInstance(databaseFile)
                TaskQueue.readyCondition.close()
                CoroutineScopes.defaultScope.launch { TaskRestorer.restore() }
                // The queue's wait-for-network listener is added only if it is not already in the
                // list.
                val downloadListeners = DownloadEvents.listeners
                val queueListener = TaskQueue.waitNetworkListener
                if (!downloadListeners.contains(queueListener)) {
                    downloadListeners.add(queueListener)
                }
                DownloadInit.done = true

                // A separate builder gets a downloads folder under external files, or under
                // internal files when external storage is unavailable.
                var externalDir = RalraTiaBridge.getContext().getExternalFilesDir(null)
                if (externalDir == null) {
                    externalDir = RalraTiaBridge.getContext().filesDir
                }
                val downloadsDir = File(externalDir, AppUtils.unscramble("donwldoa"))
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }
                downloadsBuilder.downloadDir = downloadsDir
                downloadsBuilder.build()

                Logger2.i(AppUtils.unscramble("dbqwe-"), AppUtils.unscramble("ongrcf prfoP=Reeelttoniel") + "2")
                val offlineBuilder = OfflineConfig.Defaults()
                // The builder's name, endpoint and path map to hostName, region and authToken, and
                // maxSize 2 becomes threadCount. If any of the three is empty, the
                // IllegalArgumentException after this block ends the coroutine; otherwise
                // return@launch skips it.
                offlineBuilder.name = ServiceType.OfflineConfig.baseUrl()
                offlineBuilder.endpoint = AppUtils.unscramble("apfecntospguo_r/ir/si/_rprfcngaeecouecoes")
                offlineBuilder.path = AppUtils.unscramble("apfecnto_pc/rfrctosc_e/g_einesioeaoducgri/rpu")
                offlineBuilder.enabled = false
                offlineBuilder.maxSize = 2
                val offlineConfig = OfflineConfig()
                offlineConfig.enabled = true
                offlineConfig.hostName = AppUtils.unscramble("")
                offlineConfig.region = AppUtils.unscramble("")
                offlineConfig.authToken = AppUtils.unscramble("")
                offlineConfig.locale = AppUtils.unscramble("")
                offlineConfig.threadCount = 100
                offlineConfig.secure = false
                offlineConfig.enabled = offlineBuilder.enabled
                if (!TextUtils.isEmpty(offlineBuilder.name) && !TextUtils.isEmpty(offlineBuilder.endpoint) &&
                    !TextUtils.isEmpty(offlineBuilder.path)
                ) {
                    offlineConfig.hostName = offlineBuilder.name
                    offlineConfig.region = offlineBuilder.endpoint
                    offlineConfig.authToken = offlineBuilder.path
                    offlineConfig.executor = null
                    offlineConfig.threadCount = offlineBuilder.maxSize
                    OfflineLogFacade.instance.i("a763cac", "e37f01")
                    ResourceManager.activeApp = offlineConfig
                    // The offline scope uses a SupervisorJob, so one failed child does not cancel
                    // the others, and it uses ResourceManager's exception handler. The executor
                    // was just set to null, so the default executor backs the dispatcher.
                    val jobContext = SupervisorJob()
                    val configuredExecutor = ResourceManager.activeApp.executor
                    val service = configuredExecutor ?: OfflineExecutors.defaultExecutor.value as ExecutorService
                    val offlineScope = CoroutineScope(
                        jobContext.plus(service.asCoroutineDispatcher()).plus(ResourceManager.exceptionHandler)
                    )
                    ResourceManager.ioScope = offlineScope
                    // StartupCheck is launched in that scope before ResourceManager and
                    // downloaderReady are marked ready and the warmup runs.
                    offlineScope.launch { StartupCheck(offlineConfig).run() }
                    ResourceManager.isInitialized = true
                    StartupState.downloaderReady.set(true)
                    StartupWarmup.run()

                    val memoryApp = instance
                    val memoryTag = AppUtils.unscramble("MyeepeOrHrotpml")
                    val enabledLabel = AppUtils.unscramble("iotleperambOMsyn:E")
                    val memoryFlag = FeatureFlags.prefFlag
                    Logger2.i(memoryTag, enabledLabel + memoryFlag)
                    // Memory monitoring is configured only when FeatureFlags.prefFlag is set.
                    // Seven values come from one anchor config section; below they become, in read
                    // order, the fragment, trim, size-step, cache, bitmap, leak and activity
                    // settings.
                    if (memoryFlag) {
                        val metk = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("feeeeneymarrplgt_a_st"), 2)
                        val aucz = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("i_cygypr_etcameeel"), 2)
                        var wbsk = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("my_els_ewrooamb"), 2)
                        val hcag = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("lars_eeme_kaeailn"), 1)
                        val fdcz = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("wel_e_sertiewpaeyveb"), 1)
                        val qjte = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("llteaolk_eueeyars_a"), 1)
                        val oinr = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getInt(AppUtils.unscramble("aieeeteyvacrplit_t_sy"), 1)
                        // The size step is clamped to 1..3 and the ratio, 0.6 when the entry is
                        // missing, to 0.5..0.7.
                        if (wbsk > 3) {
                            wbsk = 3
                        }
                        if (wbsk < 1) {
                            wbsk = 1
                        }
                        val ratioValue = AnchorConfigHelper.section(AppUtils.unscramble("base"), AppUtils.unscramble("fe_nruymtp_oom"))
                            .getEntry(AppUtils.unscramble("bsmpaztrel_iieluie_s"))
                        var loyw = if (ratioValue != null) ratioValue.asDouble() else 0.6
                        if (loyw < 0.5) {
                            loyw = 0.5
                        }
                        if (loyw > 0.7) {
                            loyw = 0.7
                        }
                        // Sizes grow by 1024 per step and ratios by 0.1. For example, a configured
                        // step of 5 clamps to 3, giving 3072, 4096, 5120 and 6144 for max, GIF,
                        // WebP and animated WebP. A ratio of 0.4 clamps to 0.5, giving 0.5, 0.6,
                        // 0.7 and 0.8.
                        val maxSizeKb = wbsk * 1024
                        Logger2.i(
                            AppUtils.unscramble("MyeepeOrHrotpml"),
                            AppUtils.unscramble("ioseam:ByeMrs") + maxSizeKb + AppUtils.unscramble(" seiraMl,zietbpiM=Sleu") + loyw
                        )
                        val levelTag = AppUtils.unscramble("MyeepeOrHrotpml")
                        val levelLog = StringBuilder()
                        V2.ErrorDispatcher.append("fea:trmng", levelLog, metk, ",eg=mai", aucz)
                        IntLogger.appendAndLog(",vatiti=cy", levelLog, oinr, levelTag)
                        val debug = AppEnv.isDebug()
                        Logger2.i(AppUtils.unscramble("MyeepeOrHrotpml"), AppUtils.unscramble("iueDb:sg") + debug)
                        val memoryBuilder = MemoryConfig.Builder()
                        memoryBuilder.levels = AppUtils.unscramble("3")
                        memoryBuilder.max = maxSizeKb
                        memoryBuilder.maxGif = (wbsk + 1) * 1024
                        memoryBuilder.maxWebp = (wbsk + 2) * 1024
                        memoryBuilder.maxWebpAnim = (wbsk + 3) * 1024
                        memoryBuilder.ratioLow = loyw.toFloat()
                        memoryBuilder.ratioMid = (loyw + 0.1).toFloat()
                        memoryBuilder.ratioHigh = (0.2 + loyw).toFloat()
                        memoryBuilder.ratioMax = (loyw + 0.3).toFloat()
                        memoryBuilder.trimLevel = aucz
                        memoryBuilder.cacheLevel = hcag
                        memoryBuilder.bitmapLevel = fdcz
                        memoryBuilder.leakLevel = qjte
                        memoryBuilder.activityLevel = oinr
                        memoryBuilder.fragmentLevel = metk
                        memoryBuilder.debug = debug
                        val memoryConfig = MemoryConfig()
                        AppUtils.unscramble("")
                        memoryConfig.debug = memoryBuilder.debug
                        memoryConfig.levels = memoryBuilder.levels
                        memoryConfig.max = memoryBuilder.max
                        memoryConfig.maxGif = memoryBuilder.maxGif
                        memoryConfig.maxWebp = memoryBuilder.maxWebp
                        memoryConfig.maxWebpAnim = memoryBuilder.maxWebpAnim
                        memoryConfig.ratioLow = memoryBuilder.ratioLow
                        memoryConfig.ratioMid = memoryBuilder.ratioMid
                        memoryConfig.ratioHigh = memoryBuilder.ratioHigh
                        memoryConfig.ratioMax = memoryBuilder.ratioMax
                        memoryConfig.trimLevel = memoryBuilder.trimLevel
                        memoryConfig.cacheLevel = memoryBuilder.cacheLevel
                        memoryConfig.bitmapLevel = memoryBuilder.bitmapLevel
                        memoryConfig.leakLevel = memoryBuilder.leakLevel
                        memoryConfig.activityLevel = memoryBuilder.activityLevel
                        memoryConfig.fragmentLevel = memoryBuilder.fragmentLevel
                        MemoryWatcher.config = memoryConfig
                        MemoryWatcher.appContext = memoryApp.applicationContext
                        // With a positive trim level, TrimState is switched on, a Trimmer is
                        // created if none exists, and MemoryWatcher receives component callbacks.
                        if (memoryConfig.trimLevel > 0) {
                            val current = MemoryWatcher.config
                            TrimState.level = current?.trimLevel ?: 0
                            val watched = MemoryWatcher.config
                            TrimState.active = watched != null && watched.trimLevel > 0
                            TrimState.forced = false
                            val trimLog = TrimState.active.toString() + AppUtils.unscramble(", ") + TrimState.forced
                            Log.i(TrimState.TAG, trimLog)
                            if (TrimState.active && TrimState.trimmer == null) {
                                TrimState.trimmer = Trimmer()
                            }
                            memoryApp.registerComponentCallbacks(MemoryWatcher)
                        }
                        // Activity callbacks are registered when activity or fragment monitoring
                        // has a positive level.
                        if (memoryConfig.activityLevel > 0 || memoryConfig.fragmentLevel > 0) {
                            memoryApp.registerActivityLifecycleCallbacks(MemoryActivityCallbacks())
                        }
                        Logger2.e(AppUtils.unscramble("MyeepeOrHrotpml"), AppUtils.unscramble("Mye epettirrOiplnoHm"))
                    }
                    // Duration from the start of the Facebook step through the offline and memory
                    // setup.
                    val zcfe = System.currentTimeMillis()
                    Logger2.i(TAG, AppUtils.unscramble("iicunrn kddonrdi nat,=gtoiu.naeb") + (zcfe - ziwv))
                    // Ends the coroutine after a successful offline setup, so the throw below runs
                    // only when the offline check failed.
                    return@launch
                }
                val message = StringBuilder()
                message.append(AppUtils.unscramble("hotn m ista eyvtrcb!es  e:hec tHaspro ontop"))
                Appender.appendPair(message, offlineBuilder.name, ",oSchsePreauieec :rvtr")
                Appender.appendPair(message, offlineBuilder.endpoint, ",Schre v:istasrPe")
                throw IllegalArgumentException(message.append(offlineBuilder.path).toString())
            }
        } else if (isGoldenEyeProcess) {
            // In the isGoldenEyeProcess branch, the plugin host is built only when AppMonitor
            // allows the SDK. It carries just the crash plugin, and AppMonitor is then marked
            // initialized.
            if (AppMonitor.isSdkAllowed()) {
                val eyeBuilder = PluginHost.PluginHostBuilder(this)
                val host = ServiceType.GoldenEyeConfig.baseUrl()
                eyeBuilder.config = UploadServiceConfig(host, ApiPaths.endpoint)
                val renlaTro = AcraConfig()
                renlaTro.enabled = true
                eyeBuilder.addPlugin(CrashPlugin(renlaTro, 2))
                PluginHost.setInstance(eyeBuilder.build())
                AppMonitor.initialized = true
                val eye = PluginHost.getInstance()
                val crashPlugin = eye?.getPlugin(CrashPlugin::class.java)
                // The condition holds only when the plugin exists and has not started yet.
                if ((crashPlugin == null || !crashPlugin.isStarted) && crashPlugin != null) {
                    crashPlugin.start()
                }
            }
        } else if (isFirebaseProcess) {
            // In the isFirebaseProcess branch, Firebase, the error collector without debug,
            // analytics and LiveConnector.connect with false are set up. A plugin host with the
            // upload plugin, set to Wi-Fi only and compressed, is built only when AppMonitor is
            // not yet initialized.
            FirebaseApp.initializeApp(this)
            ErrorCollector.init()
            ErrorCollector.setDebug(false)
            initAnalytics()
            LiveConnector.connect(this, false)
            AppMonitor.initSdk(this)
            if (!AppMonitor.initialized) {
                val eyeBuilder = PluginHost.PluginHostBuilder(this)
                val uploadBuilder = UploadConfig.Builder()
                val productId = AppIds.productId
                val uploadConfig = uploadBuilder.config
                uploadConfig.appId = productId
                uploadConfig.url = (NetworkHolder.network.httpHolder.uri as HttpUri).toString()
                uploadConfig.logDir = Logger2.logDir
                uploadConfig.wifiOnly = true
                uploadConfig.compress = true
                eyeBuilder.addPlugin(UploadPlugin(uploadConfig, 2))
                val host = ServiceType.GoldenEyeConfig.baseUrl()
                eyeBuilder.config = UploadServiceConfig(host, ApiPaths.endpoint)
                eyeBuilder.listener = AppMonitor.gazeListener
                eyeBuilder.debuggable = false
                PluginHost.setInstance(eyeBuilder.build())
            }
        }
        if (BooleanFlags.extraToolsEnabled) {
            DevTools.app = this
            // getPackageInfo can throw PackageManager.NameNotFoundException, the first exception
            // in initialize's @Throws list.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        }
        // Step 1 marks the end of the per-process branch.
        recordStartupStep(1)

        val nimApp = instance
        val isMainForNim = Holder.isMainProcess()
        Logger2.i(AppUtils.unscramble("NtermcninaE"), AppUtils.unscramble("NiiInte0.lCtiMn"))
        // Every process that reaches this point maps each message attachment class to its view
        // holder, with a separate tip holder, before the NIM SDK initializer is launched.
        NimUIKit.registerMsgItemViewHolder(UnsupportedAttachment::class.java, MsgViewHolderUnknown::class.java)
        NimUIKit.registerMsgItemViewHolder(MsgAttachment::class.java, MsgViewHolderText::class.java)
        NimUIKit.registerMsgItemViewHolder(TextMessage::class.java, TextMessageViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(CallBillMessage::class.java, CallBillViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(GiftMsgAttachment::class.java, GiftMessageViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(ImageCardMessage::class.java, ImageCardViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(VideoCardMessage::class.java, VideoCardViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(CallSessionMessage::class.java, CardMsgViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(GroupInviteAttachment::class.java, InviteViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(LiveStreamFragment::class.java, NoticeViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(DeeplinkMessage::class.java, LinkViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(StickerMessage::class.java, StickerViewHolder::class.java)
        NimUIKit.registerTipMsgViewHolder(TipViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(RechargeMessage::class.java, RechargeViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(UserCardAttachment::class.java, ProfileViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(VoiceMessage::class.java, VoiceViewHolder::class.java)
        NimUIKit.registerMsgItemViewHolder(SystemMessage::class.java, SystemViewHolder::class.java)
        val appScope = AppScopes.appScope
        // NIM SDK init runs as a coroutine on AppScopes.mainContext, so the readiness logged next
        // reflects the gate at that moment and can still be false.
        appScope.launch(AppScopes.mainContext, block = NimSdkInitializer(nimApp, isMainForNim, null) as suspend CoroutineScope.() -> Unit)
        Logger2.i(AppUtils.unscramble("NtermcninaE"), AppUtils.unscramble("Nii=eiCnl2.ttMnI") + NimSdkInitGate.INSTANCE.isReady())

        if (Holder.isMainProcess()) {
            val eyeApp = instance
            // Five view ids handed to the large image reporter as discountIds.
            val ignoredIds = arrayListOf(R.id.kv_, R.id.kx_, R.id.kvu, R.id.kvt, R.id.kuj)
            // Monitoring plugins are installed in one of two ways; initialized is not changed in
            // this first block, so exactly one of the two runs. An existing SDK instance gets the
            // ANR plugin and, when the SDK is allowed, the crash, trace, large-image and block
            // plugins. Otherwise a new plugin host is built with the same set and a debuggable
            // flag from KvStore.
            if (AppMonitor.initialized) {
                Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("itatGOerezihn"))
                val eye = AppMonitor.getSdkInstance()
                if (eye != null) {
                    val anrBuilder = AnrConfig.Builder()
                    val anrConfig = AnrConfig()
                    anrConfig.timeout = anrBuilder.timeout
                    anrConfig.dumpThreads = false
                    eye.addPlugin(AnrPlugin(anrConfig))
                }
                Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("osuieot Irnhhtsd=l") + AppMonitor.isSdkAllowed())
                if (AppMonitor.isSdkAllowed()) {
                    Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("itane h2GOtreiz"))
                    val crashEye = AppMonitor.getSdkInstance()
                    if (crashEye != null) {
                        val renlaTro = AcraConfig()
                        renlaTro.enabled = true
                        crashEye.addPlugin(CrashPlugin(renlaTro, 2))
                    }
                    val fpsEye = AppMonitor.getSdkInstance()
                    if (fpsEye != null) {
                        val fpsBuilder = MonitorConfig.Defaults()
                        val fpsConfig = MonitorConfig()
                        fpsConfig.debug = true
                        fpsConfig.sampling = true
                        fpsConfig.enabled = true
                        fpsConfig.intervalMs = fpsBuilder.defaultIntervalMs
                        fpsConfig.maxSamples = fpsBuilder.defaultMaxSamples
                        fpsEye.addPlugin(TraceService(fpsConfig, false))
                    }
                    val imageEye = AppMonitor.getSdkInstance()
                    if (imageEye != null) {
                        val imageConfig = BillingOptions.OptionsHolder().options
                        imageConfig.discountIds = ignoredIds
                        imageConfig.enabled = true
                        imageEye.addPlugin(LargeImageReporter(imageConfig, false))
                    }
                    val blockEye = AppMonitor.getSdkInstance()
                    if (blockEye != null) {
                        val blockBuilder = BlockConfig.Builder()
                        val unit = TimeUnit.SECONDS
                        // Block threshold 5 s gives 5000 ms and the interval 60 s gives 60000 ms.
                        val toMillis = unit.toMillis(5L)
                        val blockConfig = blockBuilder.config
                        blockConfig.threshold = toMillis
                        blockConfig.interval = unit.toMillis(60L)
                        blockEye.addPlugin(BlockPlugin(blockBuilder.config, false))
                    }
                }
                appScope.launch(block = CallbackBinder(eyeApp, null) as suspend CoroutineScope.() -> Unit)
            }
            if (!AppMonitor.initialized) {
                Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("iei1en yt"))
                val eyeBuilder = PluginHost.PluginHostBuilder(eyeApp)
                val anrBuilder = AnrConfig.Builder()
                val anrConfig = AnrConfig()
                anrConfig.timeout = anrBuilder.timeout
                anrConfig.dumpThreads = false
                eyeBuilder.addPlugin(AnrPlugin(anrConfig))
                val host = ServiceType.GoldenEyeConfig.baseUrl()
                eyeBuilder.config = UploadServiceConfig(host, ApiPaths.endpoint)
                Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("osuieot Irnhhtsd=l") + AppMonitor.isSdkAllowed())
                if (AppMonitor.isSdkAllowed()) {
                    Logger2.i(AppUtils.unscramble("GneoyeErHedepll"), AppUtils.unscramble("iei2en yt"))
                    val renlaTro = AcraConfig()
                    renlaTro.enabled = true
                    eyeBuilder.addPlugin(CrashPlugin(renlaTro, 2))
                    val fpsBuilder = MonitorConfig.Defaults()
                    val fpsConfig = MonitorConfig()
                    fpsConfig.debug = true
                    fpsConfig.sampling = true
                    fpsConfig.enabled = true
                    fpsConfig.intervalMs = fpsBuilder.defaultIntervalMs
                    fpsConfig.maxSamples = fpsBuilder.defaultMaxSamples
                    eyeBuilder.addPlugin(TraceService(fpsConfig, false))
                    val imageConfig = BillingOptions.OptionsHolder().options
                    imageConfig.discountIds = ignoredIds
                    imageConfig.enabled = true
                    eyeBuilder.addPlugin(LargeImageReporter(imageConfig, false))
                    val blockBuilder = BlockConfig.Builder()
                    val unit = TimeUnit.SECONDS
                    val toMillis = unit.toMillis(5L)
                    val blockConfig = blockBuilder.config
                    blockConfig.threshold = toMillis
                    blockConfig.interval = unit.toMillis(60L)
                    eyeBuilder.addPlugin(BlockPlugin(blockBuilder.config, false))
                    eyeBuilder.listener = AppMonitor.gazeListener
                    val debugKey = AppUtils.unscramble("eraeet_gsg")
                    val debugDefault = AppDefaults.flagDefault
                    eyeBuilder.debuggable = KvStore.getBooleanOrDefault(debugKey, debugDefault)
                }
                // The new host is installed and marked initialized, and CallbackBinder is
                // launched, as in the branch above.
                PluginHost.setInstance(eyeBuilder.build())
                AppMonitor.initialized = true
                appScope.launch(block = CallbackBinder(eyeApp, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        recordStartupStep(2)
        // The MMKV error handler is registered only when isAppReady is true, that is, in main
        // processes with AppEnv.isDebug() true.
        if (isAppReady()) {
            MMKV.registerHandler(MmkvErrorHandler())
        }
    }

    /**
     * The connection is recorded before binding, even when binding then returns false or throws;
     * an Exception is logged and turned into false.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        synchronized(connectionLock) {
            serviceConnections.add(conn)
        }
        return try {
            super.bindService(service, conn, flags)
        } catch (jbsc: Exception) {
            com.normetra.app.live.diagnostics.LiveEventHandler.appendAndLogError("beeodcrrrSrinive: ", StringBuilder(), jbsc, Logger2, TAG)
            false
        }
    }

    /**
     * Only connections recorded by bindService reach the platform. An unknown or already removed
     * connection returns silently, so a second unbind does nothing, and exceptions from the
     * platform are logged.
     */
    override fun unbindService(conn: ServiceConnection) {
        synchronized(connectionLock) {
            if (!serviceConnections.remove(conn)) return
        }
        try {
            super.unbindService(conn)
        } catch (e: Exception) {
            com.normetra.app.live.diagnostics.LiveEventHandler.appendAndLogError("udirne :rrneSrecoivb", StringBuilder(), e, Logger2, TAG)
        }
    }

    /**
     * Records the time since the previous mark under step and moves the mark, but only when
     * Sampling.hit(2) passes on this call and the process is the main one. From step 1 on, a total
     * of 4000 ms or more flushes an event with the map and reports a slow launch; totals only
     * grow, so later steps report again. For example, step 0 at 1500 ms and step 1 at 2600 ms
     * total 4100 and report at step 1.
     */
    fun recordStartupStep(step: Int) {
        try {
            if (!Sampling.hit(2) || !Holder.isMainProcess()) return
            val jbfz = System.currentTimeMillis() - startTime
            startTime = System.currentTimeMillis()
            timingMap[step] = jbfz
            Log.i(TAG, AppUtils.unscramble("sa mt:ug") + step + AppUtils.unscramble(",lseu:rt") + timingMap)
            if (timingMap.values.sum() >= 4000L && step > 0) {
                val event = EventBuilder(AppUtils.unscramble("ancaoi_ptp"))
                event.put(AppUtils.unscramble("ts"), timingMap.toString())
                event.flush()
                val crashReporter = ChatUtils.get(CrashReporter::class.java)
                timingMap.toString()
                crashReporter.reportSlowLaunch()
            }
        } catch (e: Exception) {
            Log.e(TAG, AppUtils.unscramble("s:u em") + e)
        }
    }

    /**
     * Trim level is logged and then forwarded to RalraTia after the platform handling.
     */
    override fun onTrimMemory(fwkx: Int) {
        super.onTrimMemory(fwkx)
        Logger2.e(TAG, FlagAppender.appendInt("omrvTmery=onleM lie", StringBuilder(), fwkx))
        Holder.isMainProcess()
        RalraTia.getInstance().dispatchTrimMemory(fwkx)
    }

    /**
     * Forwarded to RalraTia after the platform handling.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        RalraTia.getInstance().dispatchConfigurationChanged(configuration)
    }

    /**
     * Forwarded to RalraTia after the platform handling.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        RalraTia.getInstance().dispatchLowMemory()
    }

    /**
     * The platform documents onTerminate as never called on production devices, so this forward
     * happens only in emulated process environments.
     */
    override fun onTerminate() {
        super.onTerminate()
        RalraTia.getInstance().dispatchTerminate()
    }
}
