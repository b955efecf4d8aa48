/*
 * Groups startup helpers for UI effects, the statistics SDK and network routing. initSdkConfig
 * stages values on a DownloadTaskSnapshot and copies them into a DownloadTask. It publishes that
 * task as DeviceInfo.config, and its later steps read the published config back. initStartupTasks
 * writes a layered DNS resolver into ShareUtil.fontRegular and a new RouteOptions into
 * ConfigHolder.instance. Both methods change process-wide state, so calling either again replaces
 * what the previous call installed.
 */
package app.upload2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.analytics6.DeviceInfo
import app.analytics6.DeviceInfoTask
import app.api.ServiceLocator
import app.api.ServiceType
import app.bridge.RequestParams
import app.chat.compose.ChatUtils
import panel.ChatPanel
import app.config14.SourceSettings
import app.config14.StatsReporter
import app.config7.ConfigHolder
import app.config8.ConfigReader
import app.config8.ModuleInfo
import app.config8.RouteOptions
import app.coroutine3.DelayedAction
import app.dns.CachedLookup
import app.dns.DnsRacer
import app.dns.DnsResolvers
import app.download6.DownloadTask
import app.live.util.StringProvider
import app.net.bridge.StarterProxy
import app.net.core.NetCoreResolver
import app.network4.NetworkHolder
import app.home.live.ui.pages.tabs.SearchActivity
import app.settings2.PrefStore
import app.share.util.ShareUtil
import app.storage.ActivityUtils
import app.ui.theme.DebugLogger
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.normetra.app.live.R
import com.normetra.app.live.repository.network.HttpUri
import com.normetra.lib.ralratia.RalraTia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

object StartupConfig {
    /**
     * Plays three endlessly repeating animators together. The set's 1000 ms duration and linear
     * interpolator apply to each child, so all three cycle every second. The animation never stops
     * on its own, so the caller owns the AnimatorSet and must cancel it.
     */
    fun playPulseAnimation(view: View, animatorsQueue: AnimatorSet) {
        // ObjectAnimator resolves the named property's setter on the view at runtime. This one
        // runs from 1 to 1.07, the next from 1 to 1.26, and the third from 1 to 0.6.
        val primaryAnimator = ObjectAnimator.ofFloat(view, AppUtils.unscramble("sXclea"), 1f, 1.07f)
        val secondaryAnimator = ObjectAnimator.ofFloat(view, AppUtils.unscramble("sYclea"), 1f, 1.26f)
        primaryAnimator.repeatCount = ValueAnimator.INFINITE
        secondaryAnimator.repeatCount = ValueAnimator.INFINITE

        val linearAnimator = ObjectAnimator.ofFloat(view, AppUtils.unscramble("alhap"), 1f, 0.6f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }

        animatorsQueue.playTogether(linearAnimator, primaryAnimator, secondaryAnimator)
        animatorsQueue.interpolator = LinearInterpolator()
        animatorsQueue.duration = 1000
        animatorsQueue.start()
    }

    /**
     * Shared by every call to initSdkConfig. Its urlFilter is PathMatchPredicate.
     */
    val remoteConfig = SourceSettings().apply {
        enabled = true
        maxCount = 1
        // PathMatchPredicate returns true for every path except one endpoint. That endpoint passes
        // only when Random.nextInt(101), which ranges over 0..100, yields 0 or 1, about 2 in 101
        // requests.
        urlFilter = PathMatchPredicate
        batchSize = 1
    }

    /**
     * Builds the statistics client config from the statistics service URL, the stored debug
     * preference, the isDebug argument and the shared remoteConfig. It installs the config
     * globally, may schedule flushing and start the proxy, and then queues a delayed device-info
     * task. The returned object is the same one stored in DeviceInfo.config.
     */
    fun initSdkConfig(isDebug: Boolean): DownloadTask {
        try {
            // Any failure applying Firebase settings is swallowed so that it cannot stop the rest
            // of the setup. The returned Task is not awaited.
            val settings = remoteConfigSettings(DevFetchIntervalConfigurer)
            Firebase.remoteConfig.setConfigSettingsAsync(settings)
        } catch (ignore: Throwable) {
        }

        // These three names reach finalConfig.hosts through snapshot.urls.
        val headers = listOf(
            AppUtils.unscramble("uuid"),
            AppUtils.unscramble("sign"),
            AppUtils.unscramble("nrpoe_wtkyet")
        )

        val baseUrl = ServiceType.Statistics.url()
        val isAnalyticsDebug = PrefStore.isDebugMode()
        val modelKey = ServiceLocator.baseUrl

        // The snapshot is a staging object. Its fields are set here and then copied one by one
        // into finalConfig below.
        val snapshot = DownloadTask.DownloadTaskSnapshot()
        snapshot.url = AppUtils.unscramble("")
        val checksum = AppUtils.unscramble("")
        snapshot.mimeType = AppUtils.unscramble("")
        snapshot.fileName = AppUtils.unscramble("")
        snapshot.settings = SourceSettings()
        val status = DebugLogger()
        snapshot.url = AppUtils.unscramble("&if6GyPEfR9iyMc2k")
        val endpoint = AppUtils.unscramble("aodp/ggsdl/aoil")
        // A blank statistics URL or endpoint throws before any global state is assigned.
        if (baseUrl.isBlank() || endpoint.isBlank()) {
            throw NullPointerException(AppUtils.unscramble("Toos eAabl ptorce!Rogptleoo'htRne iur r Hntp gll"))
        }
        // Field mapping into finalConfig: paused becomes enabled, progress (30) becomes
        // reportIntervalSeconds, downloadedBytes (40) becomes sampleRate, mimeType becomes
        // baseUrl, fileName becomes statsPath, cancelled (the debug preference) becomes
        // logEnabled, verified (isDebug) becomes debug, and suspended becomes secure.
        snapshot.paused = true
        snapshot.progress = 30
        snapshot.downloadedBytes = 40
        snapshot.mimeType = baseUrl
        snapshot.fileName = endpoint
        val resource = RequestParams()
        resource.name = AppUtils.unscramble("")
        snapshot.resource = resource
        snapshot.urls = headers
        snapshot.cancelled = isAnalyticsDebug
        snapshot.verified = isDebug
        snapshot.suspended = true
        snapshot.settings = remoteConfig

        // Fields here first get defaults and are then set again. Only the later value holds, so
        // host ends up as ServiceLocator.baseUrl and theme as the DebugLogger created earlier, not
        // the one made here.
        val finalConfig = DownloadTask()
        finalConfig.host = AppUtils.unscramble("")
        finalConfig.name = AppUtils.unscramble("")
        finalConfig.retryCount = -1
        finalConfig.baseUrl = AppUtils.unscramble("")
        finalConfig.statsPath = AppUtils.unscramble("")
        finalConfig.settings = SourceSettings()
        finalConfig.version = AppUtils.unscramble("")
        // These request limits and sizes are set twice to the same numbers: 64 total requests, 5
        // per host, timeout 5 and cache size 5.
        finalConfig.maxRequests = 64
        finalConfig.maxRequestsPerHost = 5
        finalConfig.connectTimeout = 5
        finalConfig.cacheSize = 5L
        finalConfig.theme = DebugLogger()
        finalConfig.host = modelKey
        finalConfig.name = snapshot.url
        finalConfig.enabled = snapshot.paused
        finalConfig.logEnabled = snapshot.cancelled
        finalConfig.reportIntervalSeconds = snapshot.progress
        finalConfig.sampleRate = snapshot.downloadedBytes
        finalConfig.baseUrl = snapshot.mimeType
        finalConfig.statsPath = snapshot.fileName
        finalConfig.settings = snapshot.settings
        finalConfig.handle = snapshot.resource
        finalConfig.codec = null
        finalConfig.hosts = snapshot.urls
        finalConfig.interceptors = null
        finalConfig.debug = snapshot.verified
        finalConfig.codec = AppUtils.getInstance()
        finalConfig.retryCount = -1
        finalConfig.version = checksum
        finalConfig.secure = snapshot.suspended
        finalConfig.backupHosts = null
        finalConfig.maxRequests = 64
        finalConfig.maxRequestsPerHost = 5
        finalConfig.connectTimeout = 5
        finalConfig.cacheSize = 5L
        finalConfig.theme = status
        // This check makes DeviceInfo.config never receive a config whose name is blank.
        if (snapshot.url.isBlank()) {
            throw IllegalArgumentException(AppUtils.unscramble("Mg eeesidK rattnr. seusryd iP.qfiSee5sli"))
        }

        DeviceInfo.config = finalConfig
        DeviceInfo.getContext()
        ConfigReader.config = ModuleInfo.instance

        // If requireConfig returns the config just assigned, enabled is true and the flush
        // interval is 30 * 1000 = 30000 ms.
        if (!StatsReporter.serverUrl.isBlank()) {
            val localConfig = DeviceInfo.requireConfig()
            if (localConfig.enabled) {
                StatsReporter.scheduleFlush(localConfig.reportIntervalSeconds * 1000L)
            }
        }

        // This reads the published config, so the proxy starts when its secure flag is true, which
        // the snapshot set to true above.
        if (DeviceInfo.config.secure) {
            StarterProxy.shared.start()
        }

        DeviceInfo.populateCache()

        // Runs the device info task after a one second delay
        val tZone = TimeUnit.SECONDS
        val flusherBlock = DeviceInfoTask(2, null)
        // The casted DelayedAction is the coroutine body. It runs on GlobalScope with the IO
        // dispatcher, so it is tied to no lifecycle and is usually still pending when this method
        // returns.
        GlobalScope.launch(Dispatchers.IO, block = DelayedAction(tZone, 1L, flusherBlock, null) as suspend CoroutineScope.() -> Unit)
        return finalConfig
    }

    /**
     * Inflates the confirm layout, sets the title, and sets the content only when it is non-empty,
     * so an empty string keeps the layout's own text. The dialog is shown only while the activity
     * is alive.
     */
    fun showConfirmDialog(activity: Activity, title: String, content: String) {
        val layoutId = R.layout.p3o
        val inflater = activity.layoutInflater
        val view = inflater.inflate(layoutId, null)
        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0f, 508)

        dialog.setCanceledOnTouchOutside(false)
        val titleView = view.findViewById<TextView>(R.id.jgn)
        val contentView = view.findViewById<TextView>(R.id.jf5)
        val closeBtn = view.findViewById<AppCompatImageView>(R.id.j68)
        val actionBtn = view.findViewById<TextView>(R.id.ja_)

        // Clicks are disabled before the dismiss and restored 600 ms later by a posted runnable,
        // so repeated taps within that window are ignored.
        closeBtn.setOnClickListener {
            val targetView = closeBtn
            targetView.isClickable = false
            dialog.dismiss()
            targetView.postDelayed(CloseButtonReenableRunnable(targetView), 600L)
        }

        titleView.text = title
        if (content.length > 0) {
            contentView.text = content
        }

        // This follows the same 600 ms tap guard. The search screen starts before the dialog is
        // dismissed.
        actionBtn.setOnClickListener {
            val targetView = actionBtn
            targetView.isClickable = false
            SearchActivity.Launcher.start(activity, AppUtils.unscramble("arihnohupsc_n"))
            dialog.dismiss()
            targetView.postDelayed(ActionButtonReenableRunnable(targetView), 600L)
        }

        // Showing a dialog for a finishing or destroyed activity can throw a BadTokenException, so
        // in that case the dialog is built but never shown.
        if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
            dialog.show()
        }
    }

    /**
     * Returns false for an empty prefix, even though every string starts with one. For example,
     * ("abc", "") gives false and ("abc", "ab") gives true.
     */
    fun startsWithPrefix(str: String, prefix: String): Boolean {
        return prefix.length > 0 && str.startsWith(prefix)
    }

    /**
     * Installs a custom DNS resolver when a StringProvider service is registered, always sets new
     * route options, and logs the elapsed time.
     */
    fun initStartupTasks() {
        val startTime = System.currentTimeMillis()

        // The nullable cast keeps a missing service as null, which skips the DNS block.
        val jointService = RalraTia.ServiceLocator.getService(StringProvider::class.java) as StringProvider?
        val fansInfo = ChatUtils.getJointService(ChatPanel::class.java).getFansInfo()
        if (jointService != null) {
            // Set up the custom DNS resolver
            val hostName = jointService.getHint()
            // The current HTTP URI must be an HttpUri; any other type throws ClassCastException
            // here.
            val baseUrl = (NetworkHolder.network.httpHolder.uri as HttpUri).toString()
            // The candidate names are the provider's subtitle and name, plus two fixed prefixes
            // joined with the fan info value.
            val list = listOf(*
                arrayOf(
                    jointService.getSubtitle(),
                    jointService.getName(),
                    AppUtils.unscramble("res.") + fansInfo,
                    AppUtils.unscramble("l.") + fansInfo
                )
            )

            // Resolvers are layered: CachedLookup is wrapped by DnsResolvers, then DnsRacer, then
            // NetCoreResolver. The outermost one is stored.
            val cachedLookup = CachedLookup(hostName, baseUrl, list)
            val baseDns1 = DnsResolvers(cachedLookup)
            val baseDns2 = DnsRacer(baseDns1)
            val dnsResolver = NetCoreResolver(baseDns2)

            ShareUtil.fontMedium = null
            ShareUtil.fontRegular = dnsResolver
        }

        val routeTag = RouteOptions.RouteTag(AppUtils.unscramble(""))
        // This runs whether or not a StringProvider was found, so it replaces
        // ConfigHolder.instance on every call.
        ConfigHolder.instance = RouteOptions(routeTag, 12)

        // Wall-clock elapsed milliseconds; for example, a start of 1000 and an end of 1450 gives
        // 450, which is appended to the log message.
        val duration = System.currentTimeMillis() - startTime
        Logger2.log(
            AppUtils.unscramble("dnmiiiinmiIOtaototpanz"),
            AppUtils.unscramble("idiiant =ntrou") + duration
        )
    }
}
