/*
 * Shows a rotating list of GoodCaseInfo items, either as pictures or as videos, based on the
 * source type passed in through Launcher. initPresenter reads that type, onInitViews binds views,
 * prepares the player for VIDEO, and starts the first LoadListCoroutine. rotateGoodCases moves
 * bannerIndex forward, loads the cover image and, for VIDEO, calls playUrl. playUrl routes the URL
 * through a shared caching proxy, or through a cached local file if one exists. stateListener then
 * switches the cover, loading bar and picture views and reports timing events. goodCases,
 * bannerIndex, requestCount and noMoreData are the shared paging state, and the load coroutine and
 * the rotation both read and change it.
 */
package app.home.live.ui.pages.tabs

import app.analytics2.EventBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.base.BaseActivity
import cache.CacheManager
import app.chat.compose.ChatUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GoodCaseInfo
import app.live.dispatch.isArabic
import app.core.AppHolder
import disk.DiskUsageTracker
import disk.SizeLimitDiskUsage
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogHelper
import app.params.ParamHelper
import app.player.PlayerLifecycleObserver
import app.player.PlayerStateListener
import proxy.ProxyCacheServer
import proxy.ProxyConfig
import app.log.Reporter.Logs
import app.textformat.FieldFormatter
import app.ui3.DebouncedClickListener
import app.ui3.LoadListCoroutine
import app.ui3.RoundCornerOutline
import app.ui3.ThrottledClickListener2 as ThrottledClickListener
import app.ui3.VideoPlayClickListener
import app.util3.AppResources
import app.util3.Logger2 as Logger
import util.StringDecoder
import app.util3.ToastUtils
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects

class LivePlayerActivity : BaseActivity() {
    lateinit var titleView : TextView
    lateinit var videoView : VideoView
    /**
     * Stays null unless sourceType is VIDEO, and playUrl skips all playback work when it is null.
     */
    var playerHelper : PlayerLifecycleObserver? = null

    @JvmField
    val goodCases = ArrayList<GoodCaseInfo>()
    /**
     * Index of the next item to show. It can reach goodCases.size, and rotateGoodCases resets it
     * to 0 on its next call.
     */
    var bannerIndex = 0
    @JvmField
    var requestCount = 0
    @JvmField
    var noMoreData = false
    lateinit var coverImage : ImageView
    lateinit var loadingBar : ProgressBar
    lateinit var pictureImage : ImageView

    lateinit var backButton : ImageView
    lateinit var actionButton : TextView
    lateinit var controlsView : View
    @JvmField
    var sourceType = StringDecoder.decode("")
    @JvmField
    var currentUrl = StringDecoder.decode("")
    /**
     * Set at each playUrl call so that onPlayingCallback can measure the time from request to
     * first frame.
     */
    var startTime3 = 0L
    /**
     * Number of times playback has reached the playing state. The analytics callbacks use it to
     * report only early events.
     */
    var playCount = 0

    @JvmField
    val logTag = StringDecoder.decode("GvCctAaiorvaAdtaoyteis")

    object Launcher {
        // The extra key must match the one read in initPresenter, which falls back to a decoded
        // default when the extra is missing.
        fun start(context: Context, sourceType : String) {
            val intent = Intent(context, LivePlayerActivity::class.java).apply {
                putExtra(StringDecoder.decode("e_xyartetp"), sourceType)
            }
            context.startActivity(intent)
        }
    }

    override fun initPresenter() {
        sourceType = intent.getStringExtra(StringDecoder.decode("e_xyartetp")) ?: StringDecoder.decode("")
    }

    override fun onInitData() {
        // Listeners go on views bound in onInitViews, so onInitViews must run before this method
        // or these lateinit fields are unset.
        backButton.setOnClickListener(DebouncedClickListener(backButton, this))
        actionButton.setOnClickListener(ThrottledClickListener(actionButton, this))
        pictureImage.setOnClickListener(VideoPlayClickListener(pictureImage, this))
    }

    override fun getLayoutId(): Int {
        return R.layout.j15
    }

    override fun onInitViews() {
        coverImage = rootView.findViewById(R.id.i6d)
        loadingBar = rootView.findViewById(R.id.ikq)
        pictureImage = rootView.findViewById(R.id.i4u)
        videoView = rootView.findViewById(R.id.juq)
        titleView = rootView.findViewById(R.id.jpv)
        controlsView = rootView.findViewById(R.id.jsh)
        backButton = rootView.findViewById(R.id.i7v)
        val extraIcon = rootView.findViewById<ImageView>(R.id.i7z)
        actionButton = rootView.findViewById(R.id.jql)

        // 當前頁面只響應視訊的播放，對於圖片不視作播放，所以這裡媒體類型判斷為視訊時，才做“暫停/恢復”的生命週期监听
        if (sourceType == "VIDEO") {
            videoView.let {
                playerHelper = PlayerLifecycleObserver(it)
                it.setPlayerFactory(AndroidMediaPlayerFactory())
                it.setScreenScaleType(5)
                it.setPlayerBackgroundColor(Color.TRANSPARENT)
                // stateListener is a property initializer, so it is already built when the
                // activity is constructed and can be registered here.
                it.addOnStateChangeListener(stateListener)
            }
            videoView.apply {
                outlineProvider = RoundCornerOutline()
                clipToOutline = true
            }
            titleView.text = AppResources.getAppString(R.string.t5e)
        }

        // Starts the first page load. LoadListCoroutine gets this activity and is cast to the
        // suspend block type that launch expects.
        requestCount++
        lifecycle.coroutineScope.launch(block = LoadListCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getWindowFlags(): Int {
        // Returns 1 when isArabic reports true for this context, and 0 otherwise.
        return if (isArabic(this)) 1 else 0
    }

    companion object {
        /**
         * 設置圖片轮播
         */
        @JvmStatic
        fun rotateGoodCases(activity: LivePlayerActivity) {
            val cases = activity.goodCases
            // Returns with nothing to show until a load has filled goodCases.
            if (cases.isEmpty()) {
                return
            }

            // Wraps the index. For example, with 10 items and bannerIndex 10, item 0 is shown next
            // and the index becomes 1.
            if (activity.bannerIndex >= cases.size) {
                activity.bannerIndex = 0
            }

            val curItem = cases[activity.bannerIndex]
            activity.bannerIndex++

            ImageLoader.loadWithTransforms(activity, activity.coverImage, curItem.img, 16f, R.mipmap.mcw)
            when {
                activity.sourceType == "VIDEO" -> {
                    activity.pictureImage.setVisibility(View.GONE)
                    activity.coverImage.setVisibility(View.VISIBLE)
                    activity.videoView.setVisibility(View.VISIBLE)
                    activity.loadingBar.setVisibility(View.VISIBLE)

                    activity.currentUrl = curItem.url
                    // 播放器非空閒狀態時先重置
                    if (activity.videoView.getCurrentPlayState() != VideoView.STATE_IDLE) {
                        activity.videoView.release()
                    }
                    activity.playUrl(activity.currentUrl)
                }
                activity.sourceType == "PICTURE" -> {
                    // For PICTURE only the video view is hidden, and the cover loaded above stays
                    // as the visible image. Any other type only updates the cover.
                    activity.videoView.setVisibility(View.INVISIBLE)
                }
            }

            // 輪播時當前輪播項即將播出完時，預先載入下一段長度的資料
            if (!activity.noMoreData && cases.size - activity.bannerIndex < 4) {
                activity.requestCount++
                activity.lifecycle.coroutineScope.launch(block = LoadListCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * 播放直播
     */
    fun playUrl(url: String) {
        var targetUrl = url
        // An empty URL shows a toast and returns before the start event is reported, and before
        // startTime3 is updated.
        if (targetUrl.isEmpty()) {
            ToastUtils.showShort(AppResources.getAppString(R.string.sia))
            return
        }

        Logger.d(logTag, StringDecoder.decode("pua=ll ry") + targetUrl)

        startTime3 = System.currentTimeMillis()
        val startEvent = EventBuilder(StringDecoder.decode("ande_ci_osooatgc"))
        startEvent.putParam(StringDecoder.decode("v_esdtaiote"), StringDecoder.decode("v_tsdraiote"))
        Logs.report(startEvent, false, 3)

        val helper = playerHelper
        if (helper != null) {
            if (targetUrl.isEmpty()) {
                throw RuntimeException(StringDecoder.decode("vUabpd  to'mreiteenc !ly"))
            }
            val application = AppHolder.application
            // The proxy server is created once and kept in CacheManager. The lock on CacheManager
            // stops two callers from each building one, and every later call reuses the stored
            // server.
            val server = synchronized(CacheManager) {
                if (CacheManager.proxyServer == null) {
                    val cacheDir = CacheManager.getCacheDir(application)
                    val builder = ProxyCacheServer.Builder(application)
                    builder.cacheRoot = cacheDir
                    // Disk use of the cache is capped at 1073741824 (2^30) through
                    // SizeLimitDiskUsage.
                    val diskUsage = SizeLimitDiskUsage(1073741824L)
                    val nameGenerator = CacheManager.UrlNameGenerator()
                    val config = ProxyConfig(builder.cacheRoot, nameGenerator, diskUsage, builder.infoStorage, builder.headerInjector)
                    CacheManager.proxyServer = ProxyCacheServer(config)
                }
                CacheManager.proxyServer
            }
            if (server != null) {
                // 已快取則播放本地文件，否則經本地代理播放
                if (File(server.config.cacheRoot, server.config.fileNameGenerator.generate(targetUrl)).exists()) {
                    val cachedFile = File(server.config.cacheRoot, server.config.fileNameGenerator.generate(targetUrl))
                    try {
                        val diskUsage = server.config.diskUsage as DiskUsageTracker
                        // Submitting a TouchTask for the cached file marks it as recently used on
                        // the tracker's executor.
                        diskUsage.executor.submit(diskUsage.TouchTask(cachedFile))
                    } catch (e: IOException) {
                        StringDecoder.decode("E hfrog uir tenilocr")
                        Objects.toString(cachedFile)
                    }
                    targetUrl = Uri.fromFile(cachedFile).toString()
                } else {
                    val encodedUrl = try {
                        URLEncoder.encode(targetUrl, StringDecoder.decode("ut-8f"))
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(StringDecoder.decode("E duooregr crrnnli"), e)
                    }
                    // A URL that is not cached is URL-encoded and placed, together with the
                    // proxy's port, into a local proxy address, so playback downloads and caches
                    // it at the same time.
                    targetUrl = String.format(
                        Locale.US,
                        StringDecoder.decode("h/%t%%/s::ps/td"),
                        StringDecoder.decode("1.71.200."),
                        server.port,
                        encodedUrl
                    )
                }
            }
            helper.videoView?.setUrl(targetUrl)
            helper.videoView?.start()
        }

        // Attaches the player observer to this activity's lifecycle after playback is set up.
        // Nothing is attached for picture sources.
        playerHelper?.let {
            ChatUtils.attachObserver(lifecycle, it)
        }
    }

    val stateListener = PlayerStateListener().apply {
        // The reported duration is the time since the last playUrl; for example, startTime3 1000
        // and a playing state at 3500 give 2500 ms. It is only reported while playCount is 0.
        onPlayingCallback = {
            val currentEvTime3 = System.currentTimeMillis()
            val duration = currentEvTime3 - startTime3
            val builder = StringBuilder()
            FieldFormatter.appendBetween("v enidaomo\uff0ctpsice ryt=le", builder, duration, ",yta=olPCnmu")
            Logger.i(logTag, builder.append(playCount).toString())

            if (playCount < 1) {
                val event = EventBuilder(StringDecoder.decode("ande_ci_osooatgc"))
                event.putParam(
                    ParamHelper.putExtraAndGetKey("v_ieyogalndpi", event, StringDecoder.decode("v_esdtaiote"), "diartnuo"),
                    duration.toString()
                )
                Logs.report(event, false, 3)
            }
            playCount += 1
            coverImage.setVisibility(View.INVISIBLE)
            loadingBar.setVisibility(View.GONE)
        }

        // Reports its event while playCount is 0 or 1, a slightly wider window than
        // onPlayingCallback uses, and shows pictureImage.
        onBufferingCallback = {
            LogHelper.logWithSuffix(
                StringBuilder().append(StringDecoder.decode("v eISFPoil _IatpVAmnaENuyTyoT=DCOel,d _r")),
                playCount,
                logTag
            )
            if (playCount <= 1) {
                val event = EventBuilder(StringDecoder.decode("ande_ci_osooatgc"))
                event.putParam(StringDecoder.decode("v_esdtaiote"), StringDecoder.decode("v_sohiedfiin"))
                Logs.report(event, false, 3)
            }
            pictureImage.setVisibility(View.VISIBLE)
        }

        onPausedCallback = {
        }

        onBufferedCallback = {
            loadingBar.setVisibility(View.VISIBLE)
        }

        // On completion the cover image comes back and the loading bar is hidden until the next
        // item plays.
        onCompletedCallback = {
            coverImage.setVisibility(View.VISIBLE)
            loadingBar.setVisibility(View.GONE)
        }

        onIdleCallback = {
        }

        // On error the loading bar is hidden, pictureImage is shown and a toast appears. The error
        // event is only reported while playCount is 0 or 1.
        onErrorCallback = {
            if (playCount <= 1) {
                val event = EventBuilder(StringDecoder.decode("ande_ci_osooatgc"))
                event.putParam(StringDecoder.decode("v_esdtaiote"), StringDecoder.decode("v_redoriore"))
                Logs.report(event, false, 3)
            }
            loadingBar.setVisibility(View.GONE)
            pictureImage.setVisibility(View.VISIBLE)
            ToastUtils.showShort(getString(R.string.sc0))
            Logger.e(logTag, StringDecoder.decode("v eDTRorO_e SiyApEd_aRElITV"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the first one, with the current sourceType as a
        // parameter.
        val event = EventBuilder(StringDecoder.decode("ande_ci_osooatgc"))
        event.putParam(StringDecoder.decode("ane_tpycoti"), sourceType)
        Logs.report(event, false, 3)
    }
}
