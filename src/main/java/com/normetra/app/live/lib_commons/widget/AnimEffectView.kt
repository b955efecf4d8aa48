/*
 * Plays one animation effect from a URL, either as an SVGA file or as a video, and downloads the
 * file first when no cached copy exists. startPlayback caches the given text and bitmap sources on
 * an IO coroutine, then finds the file. For SVGA it puts the cached texts and bitmaps into the
 * parsed drawable before showing it on the main thread; for video it posts the file to videoView.
 * The playing flag, changed through updatePlaying and setPlaying, blocks new starts while it is
 * true. Finish, cancel and failure callbacks lead into stopAndClear or onError; release also
 * cancels the scope, which onAttachedToWindow recreates.
 */
package com.normetra.app.live.lib_commons.widget

import android.webkit.URLUtil

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.crop.listener.CropListener
import app.crop.listener.ListUpdater
import app.device.AppUtils2
import android.widget.ImageView.ScaleType
import app.download2.DownloadManager2
import app.download2.ServiceCache
import app.layout2.BitmapCallback
import app.layout2.Descriptor
import app.layout2.TextCallback
import app.live.tabs.StyleableIds
import app.media7.PlaybackInfo
import app.support.Analytics
import app.text.CallStateTransferReason
import app.ui.anim.ImageLoadRunnable
import app.ui2.SvgaLoader
import app.util.AppUtils as FileUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.normetra.lib.images.DrawableLoader
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qgame.animplayer.AnimView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hosts an SVGA player and a video player on top of each other and shows one at a time. playMode 1
 * plays through svgaView, playMode 2 through videoView. As ListUpdater, it gives the players
 * texts and bitmaps by descriptor name from the caches filled in startPlayback.
 */
class AnimEffectView : FrameLayoutWrapper, qnV.aZ_2, CropListener, ListUpdater {
    /**
     * Kept as a var because release cancels it and onAttachedToWindow replaces it. With
     * Main.immediate, a launch made on the main thread starts at once instead of waiting to be
     * dispatched.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    val videoView: AnimView
    val svgaView: SVGAImageView
    private val svgaParser: SVGAParser
    /**
     * Keyed by MediaSource2.key and filled in startPlayback. bindItem and the SVGA text step read
     * it; reset and stopAndClear empty it.
     */
    private val textCache = ConcurrentHashMap<String, TextMediaSource>()
    private val paintCache = ConcurrentHashMap<String, TextPaint>()
    /**
     * Holds only the bitmaps that loaded successfully, so a source whose load failed has no entry
     * and bindAction answers null for it.
     */
    private val bitmapCache = ConcurrentHashMap<String, Bitmap>()
    /**
     * Read from styled attribute index 0. When true, onDetachedFromWindow calls release; when
     * false, reattaching calls svgaView.gK() instead.
     */
    private var clearsAfterDetached = true
    /**
     * Given to both players by setLoop and to videoView once in the constructor.
     */
    private var loop = 1
    private var volume = 1f

    private var clearsAfterStop = false

    private var listener: AnimListener? = null
    private var downloadListener: DownloadListener? = null
    private var sourceUrl: String? = null
    private var currentKey: String? = null
    /**
     * The coroutine started by startPlayback. The previous job is cancelled before a new one is
     * launched, and reset and stopAndClear also cancel it.
     */
    private var loadJob: Job? = null
    /**
     * MD5 of the file being played. It is set after the file is found and reset to null at each
     * start, so failure messages show which file was parsed.
     */
    private var mediaInfo: String? = null

    @Volatile
    private var cacheActive = false

    /**
     * Becomes true once startPlayback accepts a URL and stays true until some updatePlaying(false)
     * call. While it is true, startPlayback returns without doing anything.
     */
    var playing = false
        private set
    private var voiceMute = false

    /**
     * Chooses the player that stopCurrent stops: 1 is SVGA and 2 is video. It is set at the top of
     * startPlayback, even when that call then returns early.
     */
    private var animType = 0

    /**
     * The hashCode suffix tells apart the logs of several instances.
     */
    private val TAG: String get() = AppUtils.unscramble("anm-i") + hashCode()


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both child players are built with the same attrs and defStyleAttr as this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        videoView = AnimView(context, attrs, defStyleAttr)
        svgaView = SVGAImageView(context, attrs, defStyleAttr)
        svgaParser = SVGAParser(context)
        AppUtils.unscramble("")
        // Three booleans are read by index: 2 chooses svgaView.loops (0 when true, else 1), 1 is
        // clearsAfterStop, and 0 is clearsAfterDetached.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrGroup006)
        val zeroLoops = typedArray.getBoolean(2, false)
        clearsAfterStop = typedArray.getBoolean(1, clearsAfterStop)
        clearsAfterDetached = typedArray.getBoolean(0, clearsAfterDetached)
        // svgaView
        svgaView.scaleType = ImageView.ScaleType.FIT_CENTER
        svgaView.clearsAfterStop = clearsAfterStop
        svgaView.clearsAfterDetached = clearsAfterDetached
        svgaView.callback = this
        svgaView.loops = if (zeroLoops) 0 else 1
        // videoView
        videoView.setAnimListener(this)
        videoView.setScaleType(ScaleType.FIT_CENTER)
        videoView.setFetchResource(this)
        videoView.setLoop(loop)
        videoView.player.prepared = true
        videoView.setVideoMode(3)
        // svgaView is added first, so videoView lies above it. startPlayback sets the visibility
        // of both to decide which one is seen.
        addView(svgaView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(videoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }


    override fun setItems(items: ArrayList<Descriptor>) {
        for (item in items) {
        }
    }

    /**
     * Runs stopAndClear through scope so that it happens on the main thread. When currentKey is
     * null, a fixed fallback string is used, and the key is only logged.
     */
    override fun ab() {
        scope.launch {
            val key = currentKey ?: AppUtils.unscramble("")
            stopAndClear(key)
        }
    }

    override fun onCancel() {
        scope.launch {
            val key = currentKey ?: AppUtils.unscramble("")
            stopAndClear(key)
        }
    }

    override fun onStart2() {

    }

    override fun onProgress(frame: Int, info: PlaybackInfo?) {

    }

    override fun jv() {

    }

    override fun eN() {

    }

    override fun onPause() {

    }

    override fun onFinish() {
        scope.launch {
            val key = currentKey ?: AppUtils.unscramble("")
            stopAndClear(key)
        }
    }

    /**
     * Always returns true.
     */
    override fun onResult(info: PlaybackInfo?): Boolean {
        return true
    }

    /**
     * Builds a message from errorType, errorMsg, sourceUrl and mediaInfo. With stop=false, only
     * playing becomes false and listener.onError fires; caches and the load job stay as they are.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        scope.launch {
            val s = StringBuilder().apply {
                append(AppUtils.unscramble("AfV eT[feprncvoiir:wyerte apE:m"))
                append(errorType)
                append(AppUtils.unscramble("]rgesr[Mr: o,"))
                append(errorMsg)
                append(AppUtils.unscramble("]lu r[,:"))
                append(sourceUrl)
                append(AppUtils.unscramble("]l:i[Mf e5,d"))
                append(mediaInfo)
                append(AppUtils.unscramble("]."))
            }.toString()
            onError(Exception(s), false)
        }
    }

    /**
     * Gives back the cached text for the descriptor's name through
     * CallStateTransferReason.getReasonText(12, text). When the text is missing or empty, it logs
     * at error level with sourceUrl, sets playing to false and invokes the callback with a fixed
     * fallback string.
     */
    override fun bindItem(descriptor: Descriptor, callback: TextCallback) {
        val media = textCache[descriptor.name]
        val text: String? = media?.text
        if (text != null && !text.isEmpty()) {
            callback.invoke(CallStateTransferReason.getReasonText(12, text))
            return
        }
        updatePlaying(AppUtils.unscramble("f  rheex:tcortert") + sourceUrl, false, true)
        callback.invoke(AppUtils.unscramble(""))
    }

    /**
     * Looks up the bitmap cached under the descriptor's name. On a miss it logs, sets playing to
     * false and passes null.
     */
    override fun bindAction(descriptor: Descriptor, callback: BitmapCallback) {
        val bitmap = bitmapCache[descriptor.name]
        if (bitmap == null) {
            updatePlaying(AppUtils.unscramble("f eocgrirhrateme: ") + sourceUrl, false, true)
            callback.invoke(null)
            return
        }
        callback.invoke(bitmap)
    }

    /**
     * Stops the current player and marks the view as not playing. Unlike reset, it leaves the
     * caches, the load job and the URL state alone.
     */
    fun clear() {
        stopCurrent()
        updatePlaying(AppUtils.unscramble("clare"), false, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // release cancels scope, so a view that is attached again needs a new scope before its
        // launches can run.
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main.immediate)
        }
        if (!clearsAfterDetached) {
            svgaView.gK()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.logger.d(TAG, AppUtils.unscramble("oaFi rea=cooarherwAtDmlDnWsedftcdeecehdtn") + clearsAfterDetached)
        if (clearsAfterDetached) {
            release()
        }
    }

    /**
     * Brings the view back to an idle state but keeps the scope and listeners. The ServiceCache
     * entry for the URL is removed only when this playback started a download, because cacheActive
     * is true only then.
     */
    fun reset() {
        if (cacheActive) {
            val url = sourceUrl
            if (url != null) {
                val key = Analytics.fileKey(url)
                ServiceCache.serviceCache.remove(key)
                Log.d(DownloadManager2.TAG, AppUtils.unscramble("relkmw oo=nedoDayve") + key)
            }
            cacheActive = false
        }
        loadJob?.cancel()
        loadJob = null
        stopCurrent()
        textCache.clear()
        paintCache.clear()
        bitmapCache.clear()
        sourceUrl = null
        currentKey = null
        mediaInfo = null
        updatePlaying(AppUtils.unscramble("clrrseeqnru  ceuatcten"), false, false)
    }

    /**
     * After scope.cancel, launches such as those from ab, onFinish or onFailed do not run until
     * onAttachedToWindow creates a new scope. Dropping the listeners means later callbacks reach
     * no one.
     */
    fun release() {
        reset()
        updatePlaying(AppUtils.unscramble("rsaelee"), false, false)
        scope.cancel()
        listener = null
        downloadListener = null
    }

    fun setFillMode(fillMode: SVGAImageView.FillMode) {
        svgaView.fillMode = fillMode
    }

    /**
     * svgaView gets the given type as it is. videoView gets FIT_XY or CENTER_CROP unchanged and
     * FIT_CENTER for every other type, so CENTER_INSIDE, for example, shows as FIT_CENTER in the
     * video player.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        svgaView.scaleType = scaleType
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            videoView.setScaleType(ScaleType.FIT_XY)
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            videoView.setScaleType(ScaleType.CENTER_CROP)
        } else {
            videoView.setScaleType(ScaleType.FIT_CENTER)
        }
    }

    fun setClearsAfterDetached(value: Boolean) {
        clearsAfterDetached = value
        svgaView.clearsAfterDetached = value
    }

    /**
     * Updates the field and both players together.
     */
    fun setLoop(value: Int) {
        loop = value
        svgaView.loops = value
        videoView.setLoop(loop)
    }

    fun getAnimLoop(): Int = loop

    /**
     * Stores only the field; the players keep their loop count until setLoop is called.
     */
    fun setAnimLoop(value: Int) {
        loop = value
    }

    fun getVolume(): Float = volume

    fun setVolume(value: Float) {
        volume = value
    }

    fun setListener(value: AnimListener?) {
        listener = value
    }

    /**
     * Changes the flag without logging. Setting it to true makes startPlayback ignore new
     * requests.
     */
    fun setPlaying(value: Boolean) {
        playing = value
    }

    fun setVoiceMute(value: Boolean) {
        voiceMute = value
    }

    fun setAnimLayoutParams(params: FrameLayout.LayoutParams) {
        layoutParams = params
    }

    fun setDownloadListener(value: DownloadListener) {
        Logger2.logger.d(TAG, AppUtils.unscramble("swdeels onotnriLeDat") + value)
        downloadListener = value
    }

    /**
     * key is the name used in the caches and the slot name given to the SVGA dynamic item.
     */
    interface MediaSource2 {
        val key: String

        object MediaSourceFactory {
            /**
             * Uses drawableId 0, so there is no local-drawable fallback and no Glide error
             * drawable.
             */
            fun create3(
                key: String,
                url: String,
                circle: Boolean = false,
            ): UrlMediaSource {
                return UrlMediaSource(key, url, 0, circle)
            }
        }
    }

    /**
     * A positive drawableId together with an invalid url uses the local drawable. Any nonzero
     * drawableId becomes the Glide error drawable when url is loaded.
     */
    class UrlMediaSource(
        override val key: String,
        val url: String,
        val drawableId: Int,
        val circle: Boolean
    ) : MediaSource2


    interface AnimListener {
        fun onReady()
        fun onStopped()
        fun onError()
        fun onLoading()
    }

    interface DownloadListener {
        fun onStart()
        fun onDownloaded(success: Boolean)
    }

    /**
     * paint, alignment and maxLines shape the StaticLayout built for this text in the SVGA path.
     */
    class TextMediaSource(override val key: String, val text: String, val paint: TextPaint, val alignment: Layout.Alignment, val maxLines: Int) : MediaSource2

    /**
     * Puts a fixed prefix in front of the URL.
     */
    object CacheKeys {
        @JvmStatic
        fun forUrl(url: String): String {
            return AppUtils.unscramble("f/d_t:rslns/deaai//ieo") + url
        }
    }

    companion object {
        /**
         * LazyThreadSafetyMode.NONE does no locking, so the first access should come from a single
         * thread. The paint is anti-aliased and white, with text size 20.
         */
        val defaultPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
            val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
            p.color = Color.WHITE
            p.textSize = 20f
            p
        }

        @JvmStatic
        fun doInBackground(view: AnimEffectView, playMode: Int, mediaKey: String?, url: String?, mediaSources: Array<out MediaSource2>) {
            view.startPlayback(playMode, mediaKey, url, false, *mediaSources)
        }
    }

    /**
     * paused matters only for SVGA: true fetches the file through Glide's downloadOnly, and false
     * reads Analytics.cachedFile. A null or empty url ends in onError with stop=true, which then
     * calls stopAndClear and listener.onStopped.
     */
    fun startPlayback(playMode: Int, mediaKey: String?, url: String?, paused: Boolean, vararg mediaSources: MediaSource2) {
        animType = playMode
        Logger2.logger.d(TAG, StringBuilder().append(AppUtils.unscramble("pnsia yyP=ilamilgAn")).append(playing).append(AppUtils.unscramble(",Tapmiy=ne")).append(playMode).append(AppUtils.unscramble(",ul=r")).append(url).toString())
        if (playing) {
            return
        }
        if (url.isNullOrEmpty()) {
            onError(
                Exception(AppUtils.unscramble("AfV ipnpmtu  yEe yeert:ieTwafmcmslii:n") + playMode + "."),
                true,
            )
            return
        }
        // playing is set before the job is launched, so a second call that arrives during loading
        // returns at the playing check.
        updatePlaying(AppUtils.unscramble("pna:mlAiy") + url, true, false)
        sourceUrl = url
        currentKey = mediaKey
        mediaInfo = null
        loadJob?.cancel()
        // The IO dispatcher keeps the awaited Glide loads, file checks and downloads off the main
        // thread.
        loadJob = scope.launch(Dispatchers.IO) {
            try {
                // Every source is cached before the file is looked up. A bitmap that comes back
                // null is only logged; an exception goes to the catch block below.
                for (mediaSource: MediaSource2 in mediaSources) {
                    if (mediaSource is TextMediaSource) {
                        textCache.put(mediaSource.key, mediaSource)
                    } else if (mediaSource is UrlMediaSource) {
                        var bitmap: Bitmap? = null
                        // An invalid URL together with a positive drawableId uses the local drawable
                        // instead of the URL. Only a BitmapDrawable yields a bitmap.
                        if (!URLUtil.isValidUrl(mediaSource.url) && mediaSource.drawableId > 0) {
                            val drawable: Drawable? = AppResources.getDrawable(mediaSource.drawableId)
                            val drawable1 = drawable as? BitmapDrawable
                            bitmap = drawable1?.bitmap
                        } else {
                            var request = Glide.with(this@AnimEffectView).asBitmap().load(mediaSource.url)
                            if (mediaSource.circle) {
                                request = request.circleCrop()
                            }

                            if (mediaSource.drawableId != 0) {
                                request = request.error(DrawableLoader.getInstance().getDrawable2(mediaSource.drawableId, DrawableLoader.getInstance().context, 0))
                            }

                            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bitmap is requested
                            // at its source size.
                            val builder = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)

                            val result = AppUtils2.awaitResult(builder)
                            bitmap = result as Bitmap?
                        }

                        if (bitmap != null) {
                            bitmapCache.put(mediaSource.key, bitmap)
                        } else {
                            // The animation's url is logged, not the source's url. Later lookups
                            // for this key will miss.
                            Logger2.logger.e(TAG, AppUtils.unscramble("ei rbexa:p ortmrt") + url)
                        }
                    }
                }
                // Any playMode other than 1 or 2 only fills the caches and ends with playing still
                // true.
                if (playMode == 1) {
                    var mediaFile: File? =
                        if (paused) {
                            AppUtils2.awaitResult(
                                Glide.with(this@AnimEffectView).downloadOnly().load(url).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            ) as File?
                        } else {
                            Analytics.cachedFile(url)
                        }
                    // A missing file, or a cached path whose file was deleted, leads to a
                    // download.
                    if (mediaFile == null || !mediaFile.exists()) {
                        downloadListener?.onStart()
                        Logger2.i(TAG, AppUtils.unscramble("slwdnslnFoiwwiil og nD=n doneidaogogav") + cacheActive)
                        cacheActive = true
                        val downloadResult = DownloadManager2.download(url)
                        mediaFile = downloadResult.file
                        downloadListener?.onDownloaded(downloadResult.success)
                        Logger2.i(TAG, AppUtils.unscramble("slwdrtinnuFl voeeiggd:l aso") + downloadResult.success)
                        // A failed download only sets playing to false. No listener.onError is
                        // sent and the caches are kept.
                        if (mediaFile == null || !mediaFile.exists() || !downloadResult.success) {
                            Logger2.logger.e(TAG, AppUtils.unscramble("slwdlelaiovoinFf gda "))
                            updatePlaying(AppUtils.unscramble("dsaw of :lngiv") + url, false, false)
                            return@launch
                        }
                    }
                    val file: File = mediaFile
                    Logger2.logger.d(TAG, AppUtils.unscramble("slse=eltiuvbhoFaPgat ") + file.getAbsolutePath())
                    mediaInfo = FileUtils.md5OfFile(file)
                    // SvgaLoader gets the continuation and either returns the drawable at once or
                    // returns COROUTINE_SUSPENDED and resumes it later.
                    val parsedDrawable = suspendCoroutineUninterceptedOrReturn<com.opensource.svgaplayer.SVGADrawable?> {
                        SvgaLoader.loadSvga(file, svgaParser, svgaView, url, it)
                    }
                    // Throwing sends control to the catch block, which calls onError with
                    // stop=true.
                    if (parsedDrawable == null) {
                        throw Exception(
                            AppUtils.unscramble("AfV   di newad d[csle,meifrtfaivoEeuglc:ieefl") + url +
                                AppUtils.unscramble("]l[e 5d,iMf") + mediaInfo + AppUtils.unscramble("].")
                        )
                    }
                    val dynamicItem = parsedDrawable.dynamicItem
                    // Each text is laid out at this view's current width, with 5 pixels of extra
                    // line spacing, a MARQUEE ellipsis and the source's maxLines. It is then bound
                    // under its cache key.
                    for (entry in textCache.entries) {
                        val media = entry.value
                        Logger2.logger.d(TAG, AppUtils.unscramble("tix=eeSzt") + media.paint.textSize + AppUtils.unscramble(" ht=idw") + width + " " + media.paint)
                        val charSequence = media.text

                        val bulder =
                            StaticLayout.Builder.obtain(
                                charSequence,
                                0,
                                charSequence.length,
                                media.paint,
                                width
                            )
                                .setLineSpacing(5f, 1f).setAlignment(media.alignment)
                                .setEllipsizedWidth(width)
                                .setEllipsize(TextUtils.TruncateAt.MARQUEE)
                                .setMaxLines(media.maxLines)
                                .build()

                        dynamicItem.setText(bulder, entry.key)
                    }
                    for (entry in bitmapCache.entries) {
                        dynamicItem.bitmaps[entry.key] = entry.value
                    }
                    // View changes move to the main thread. The listener hears onLoading, then
                    // svgaView is shown over a hidden videoView and given the drawable, and then
                    // onReady comes before svgaView.gK().
                    scope.launch(Dispatchers.Main) {
                        listener?.onLoading()
                        svgaView.setVisibility(View.VISIBLE)
                        videoView.setVisibility(View.GONE)
                        svgaView.setImageDrawable(parsedDrawable)
                        listener?.onReady()
                        svgaView.gK()
                    }
                } else if (playMode == 2) {
                    // The video path ignores paused and always checks Analytics.cachedFile first.
                    var videoFile: File? = Analytics.cachedFile(url)
                    if (videoFile == null || !videoFile.exists()) {
                        downloadListener?.onStart()
                        Logger2.i(TAG, AppUtils.unscramble("mlwdnFoiw apn dooeilg4n"))
                        cacheActive = true
                        val downloadResult = DownloadManager2.download(url)
                        videoFile = downloadResult.file
                        downloadListener?.onDownloaded(downloadResult.success)
                        Logger2.i(TAG, AppUtils.unscramble("mlwdrtinnuFl poeei4gd:l aso") + downloadResult.success)
                        if (videoFile == null || !videoFile.exists() || !downloadResult.success) {
                            Logger2.logger.e(TAG, AppUtils.unscramble("mlwdlelaiopoinFf 4da "))
                            updatePlaying(AppUtils.unscramble("dmaw of :ln4ip") + url, false, false)
                            return@launch
                        }
                    }
                    val file: File = videoFile
                    mediaInfo = FileUtils.md5OfFile(file)
                    Logger2.i(TAG, AppUtils.unscramble("mlli= F4erpu") + url + AppUtils.unscramble(" labeaPo=hsttu") + file.getAbsolutePath() + AppUtils.unscramble(" liewLroenndodat=s") + downloadListener)
                    scope.launch(Dispatchers.Main) {
                        listener?.onLoading()
                        videoView.setVisibility(View.VISIBLE)
                        svgaView.setVisibility(View.GONE)
                        videoView.setMute(voiceMute)
                        // post queues the runnable on videoView's message queue, so it runs after
                        // the visibility and mute changes above take effect.
                        videoView.post(ImageLoadRunnable(this@AnimEffectView, Ref.ObjectRef<File>().also { it.element = file }))
                    }
                }
            } catch (e: Exception) {
                // On the JVM, coroutine cancellation throws
                // java.util.concurrent.CancellationException. A cancelled load is therefore only
                // logged and never reported as an error.
                if (e is CancellationException) {
                    Logger2.logger.d(TAG, AppUtils.unscramble("pnalryce=mllnu leiAc ad") + url)
                    return@launch
                }
                Logger2.logger.e(TAG, AppUtils.unscramble("pnr ioyrA:e raml") + e)
                // onError runs through scope so that the listener is called on the main thread.
                scope.launch {
                    onError(e, true)
                }
            }
        }
    }

    /**
     * Stops only the player named by animType. For video it sets stop flags on the decoder and
     * audio player when they exist.
     */
    fun stopCurrent() {
        updatePlaying(AppUtils.unscramble("saomit np"), false, false)
        if (animType == 1) {
            svgaView.hW()
            svgaView.eI()
        }
        if (animType == 2) {
            // ask the video player's workers to stop
            val player = videoView.player
            player.decoder?.stopFlag = true
            player.audioPlayer?.stopFlag = true
        }
    }

    /**
     * Empties the caches and cancels the load, but does not call stopCurrent and keeps currentKey
     * and mediaInfo. svgaView is cleared only when its clearsAfterDetached is set, which
     * setClearsAfterDetached keeps equal to the field.
     */
    fun stopAndClear(reason: String?) {
        Logger2.logger.d(TAG, AppUtils.unscramble("omladieiApmC nnmn=oeIt") + reason)
        updatePlaying(AppUtils.unscramble("aceml epmtion"), false, false)
        textCache.clear()
        paintCache.clear()
        bitmapCache.clear()
        loadJob?.cancel()
        if (svgaView.clearsAfterDetached) {
            svgaView.eI()
        }
        sourceUrl = null
        listener?.onStopped()
    }

    /**
     * Always sets playing to false and calls listener.onError. Only with stop=true does it also
     * run stopAndClear, which calls listener.onStopped.
     */
    fun onError(e: Exception, stop: Boolean) {
        Logger2.logger.d(TAG, AppUtils.unscramble("omrllnrapAoo= eEmreClticn") + stop + AppUtils.unscramble(" =e") + e)
        updatePlaying(AppUtils.unscramble("omrEAornirn"), false, false)
        listener?.onError()
        if (stop) {
            stopAndClear(AppUtils.unscramble(""))
        }
    }

    /**
     * Used to change playing everywhere except setPlaying. showOnLine chooses error-level logging
     * instead of debug, and the reason only appears in the log.
     */
    fun updatePlaying(reason: String, playing: Boolean, showOnLine: Boolean) {
        this.playing = playing
        if (showOnLine) {
            Logger2.logger.e(TAG, AppUtils.unscramble("ssu:att") + playing + AppUtils.unscramble(",oaes:rn") + reason)
        } else {
            Logger2.logger.d(TAG, AppUtils.unscramble("ssu:att") + playing + AppUtils.unscramble(",oaes:rn") + reason)
        }
    }
}
