/*
 * Wraps one ExoPlayer behind PlayerApi. It creates the player lazily from the Application passed
 * to init, builds a media source for each URL, and shows it in at most one StyledPlayerView at a
 * time. play chooses an RTMP, HLS or progressive source, sets the repeat mode and the progress
 * ticker, then prepares the player. Player events arrive at playerListener, which turns them into
 * callbacks for every registered PlayerCallback. init must run first: without an Application,
 * createPlayer's application!! throws inside its try, player stays null, and play does nothing.
 */
package app.player2

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.util3.AppUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Locale

class PlayerController : PlayerApi {

    /**
     * A set, so adding the same callback twice keeps one entry.
     */
    val listeners = mutableSetOf<PlayerCallback>()
    /**
     * Wall-clock millis that play, STATE_ENDED and each first frame update, so
     * onRenderedFirstFrame can measure the time since the most recent of these.
     */
    private var endedAt: Long = 0

    /**
     * Kept so resume can reapply the last requested volume; starts at full volume.
     */
    private var volume = 1f
    private var application: Application? = null

    /**
     * Null until createPlayer succeeds, and null again after release(true).
     */
    @JvmField
    var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var lastError: String = AppUtils.decode("")
    /**
     * Set to each URL that play handles, so player errors can be logged with the URL that caused
     * them.
     */
    private var pendingUrl: String = AppUtils.decode("")

    /**
     * Bound to the main looper, so the ticker and every re-posted call run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var progressIntervalMs = 1000L

    /**
     * Each run only schedules the next one. Callers remove it before posting again, so only one
     * chain is ever pending.
     */
    val progressTicker = object : Runnable {
        override fun run() {
            // Re-posts itself every progressIntervalMs until removed.
            handler.postDelayed(this, progressIntervalMs)
        }
    }

    fun isActivelyPlaying(): Boolean {
        // Needs both isPlaying and a READY or BUFFERING state; with no player, the == true checks
        // yield false.
        return player?.isPlaying == true && (player?.playbackState == Player.STATE_READY || player?.playbackState == Player.STATE_BUFFERING)
    }

    override fun init(app: Application, lazy: Boolean?) {
        // Any previously bound view is dropped first; createPlayer does nothing if a player
        // already exists.
        detachPlayerView()
        application = app
        createPlayer()
    }


    override fun addListener(listener: PlayerCallback?) {
        // Prevent duplicate registrations and handle nullable input safely.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * An empty URL is logged and ignored. A finishing Activity is only logged, and playback still
     * goes ahead.
     */
    override fun play(url: String, loop: Boolean) {
        if (TextUtils.isEmpty(url)) {
            Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("sPier dlotryatan1g"))
            return
        }

        val activity = playerView?.context
        if (activity is Activity && (activity.isFinishing || activity.isDestroyed)) {
            Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("sPier dlotryatan2g"))
        }

        // A player lost to release(true) is rebuilt and rebound to the current view here.
        if (player == null) {
            createPlayer()
            bindViewToPlayer()
        }
        player?.let { p ->
            // Record when we last started playback to measure ended->rendered window.
            endedAt = System.currentTimeMillis()

            // The source is chosen under the controller's lock. The prefix and HLS suffix tests
            // use a lowercased copy of the URL, so they ignore case.
            val mediaSource = synchronized(this) {
                val normalized = url.lowercase(Locale.getDefault())
                val isRtmp = normalized.startsWith(AppUtils.decode("r/:/mpt"))

                pendingUrl = url
                Log.d(
                    AppUtils.decode("dmia-elSvrLqPlpeeiy"),
                    AppUtils.decode("ceacraie:errSUdluMtoyeB") + url,
                )

                if (isRtmp) {
                    val factory = RtmpDataSource.Factory()
                    val mediaItem = MediaItem.fromUri(url)
                    ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
                } else {
                    val isHls = normalized.endsWith(AppUtils.decode(".mu83"), false)
                    if (isHls) {
                        // Lazily initialize cache factory for HLS content.
                        if (cache == null) {
                            // The cache factory lives in the companion, so the first controller's
                            // Application builds it and every instance reuses it, for both HLS and
                            // progressive sources.
                            cache = HttpCacheFactory(application!!)
                        }
                        val hlsFactory = HlsMediaSource.Factory(cache!!)
                        hlsFactory.createMediaSource(MediaItem.fromUri(url))
                    } else {
                        // Lazily initialize cache factory for progressive HTTP content.
                        if (cache == null) {
                            cache = HttpCacheFactory(application!!)
                        }
                        val progressiveFactory = ProgressiveMediaSource.Factory(cache!!)
                        progressiveFactory.createMediaSource(MediaItem.fromUri(url))
                    }
                }
            }
            // The order matters: the source and repeat mode are set before prepare so the first
            // load already uses them.
            p.setMediaSource(mediaSource)
            val isProgressiveLike = (url.endsWith(AppUtils.decode(".mp4"), false) || url.endsWith(AppUtils.decode(".mu83"), false))
            // Only this branch honours loop and restarts the ticker. playWhenReady is not set
            // here, so it keeps its earlier value, for example true from attachView.
            if (isProgressiveLike) {
                p.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                handler.removeCallbacks(progressTicker)
                handler.postDelayed(progressTicker, progressIntervalMs)
            } else {
                // Other sources never repeat and start as soon as they are ready.
                p.repeatMode = Player.REPEAT_MODE_OFF
                p.playWhenReady = true
            }
            p.prepare()
            // Holds the URL after a successful prepare call; onPlayerError clears it.
            lastError = url
            Log.d(
                AppUtils.decode("dmia-elSvrLqPlpeeiy"),
                AppUtils.decode("sPtatrl ay") + lastError,
            )
        }
    }

    override fun removeListener(listener: PlayerCallback?) {
        // Handle nullable listener and safely remove.
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    override fun pause() {
        Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("paseu"))
        // Pausing also stops the ticker so no ticks run while paused.
        player?.pause()
        handler.removeCallbacks(progressTicker)
    }

    override fun resume() {
        // Reapplies the stored volume first, since setVolume may have run while no player existed.
        setVolume(volume)
        player?.play()
        handler.removeCallbacks(progressTicker)
        handler.postDelayed(progressTicker, progressIntervalMs)
    }

    private fun detachPlayerView() {
        // UI operations must happen on main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { detachPlayerView() }
            return
        }
        Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("c yerellwaaiVePrm"))
        playerView?.setPlayer(null)
        playerView = null
    }

    override fun attachView(view: StyledPlayerView) {
        // Forces playback on and looping off, replacing any repeat mode play set earlier.
        player?.playWhenReady = true
        player?.repeatMode = Player.REPEAT_MODE_OFF
        playerView = view
        bindViewToPlayer()
    }

    /**
     * Returns 0 while no player exists.
     */
    override val currentPosition: Long get() = player?.currentPosition ?: 0L

    override val duration: Long get() = player?.duration ?: 0L

    /**
     * With fromService false, only the view and the ticker are let go and the player is kept for
     * reuse. With true, the player and every listener are discarded as well.
     */
    override fun release(fromService: Boolean) {
        if (fromService) {
            // Stop playback and release all resources.
            stopPlayback()
            listeners.clear()
            player?.release()
            player?.removeListener(playerListener)
            player = null
        }
        Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("preyolorFaDi=sr sne ocety") + fromService)
        playerView?.setPlayer(null)
        playerView = null
        handler.removeCallbacks(progressTicker)
    }

    /**
     * stop keeps the player instance reusable, unlike release.
     */
    internal fun stopPlayback() {
        Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("stop"))
        player?.stop()
        handler.removeCallbacks(progressTicker)
    }

    /**
     * Does nothing without a view. A context that is not an Activity counts as valid, because the
     * safe cast gives null and null == true is false.
     */
    private fun bindViewToPlayer() {
        playerView?.let { view ->
            // Skip binding if the Activity is finishing or destroyed.
            val ctx = view.context
            val isActivityInvalid = (ctx as? Activity)?.let {
                it.isFinishing || it.isDestroyed
            } == true

            if (isActivityInvalid) {
                Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("cxlo atlletigne"))
                return
            }
            view.setPlayer(player)
            Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("bliyPdarne"))
            // Set after binding so the view shows no built-in playback controls.
            view.useController = false
        }
    }

    /**
     * Idempotent: an existing player is kept. Any build exception is only logged and leaves player
     * null.
     */
    private fun createPlayer() {
        try {
            if (player == null) {
                player =
                    ExoPlayer.Builder(application!!)
                        .build()
                Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("sPceltaaPa erralwyeNtyter"))
                // Ensure listener is registered on main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    player?.addListener(playerListener)
                } else {
                    handler.post { player?.addListener(playerListener) }
                }
            }
        } catch (ex: Exception) {
            Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("il rPene rtoriyra") + ex)
        }
    }

    /**
     * One cache factory shared by every PlayerController in the process.
     */
    companion object {
        // Shared data source factory for all players.
        private var cache: HttpCacheFactory? = null
    }

    /**
     * Callbacks iterate over a copy of listeners so that a callback adding or removing listeners
     * does not break the loop.
     */
    @JvmField
    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("oySCelkh=aentgcdtbaanPa") + state)
            super.onPlaybackStateChanged(state)
            if (state == Player.STATE_ENDED) endedAt = System.currentTimeMillis()
            // Player state ints become text for the callbacks; any unknown value falls to the else
            // text.
            val stateText = when (state) {
                Player.STATE_IDLE -> AppUtils.decode("S_TDETIEAL")
                Player.STATE_BUFFERING -> AppUtils.decode("S_ETUNBGFETFIAR")
                Player.STATE_READY -> AppUtils.decode("S_YRADATEET")
                Player.STATE_ENDED -> AppUtils.decode("S_DEAEDTENT")
                else -> AppUtils.decode("S_REAORTERT")
            }
            listeners.toList().forEach { it.onPlaybackStateChanged(stateText) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("olggIinsC=nnayahdPe") + isPlaying)
            listeners.toList().forEach { it.onIsPlayingChanged(isPlaying) }
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.e(
                AppUtils.decode("dmia-elSvrLqPlpeeiy"),
                AppUtils.decode("oyrPEnra=rlroe") + error.toString() + AppUtils.decode(",lmraeU=Rl") + pendingUrl,
            )
            lastError = AppUtils.decode("")
            super.onPlayerError(error)
            listeners.toList().forEach { it.onPlayerError(error) }
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            listeners.toList().forEach { it.onRenderedFirstFrame() }
            // For example, play at 10000 ms and first frame at 10800 ms gives dt 800, which is
            // logged. Gaps of 5000 ms or more are not logged.
            val dt = System.currentTimeMillis() - endedAt
            if (dt < 5000) Log.d(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("odFF,tnrseieimoeraedRanrtru=dn") + dt)
            endedAt = System.currentTimeMillis()
        }
    }

    /**
     * Stored even with no player, so a later resume applies it.
     */
    override fun setVolume(volume: Float) {
        player?.volume = volume
        this.volume = volume
    }

    override fun setView(view: StyledPlayerView, shouldDetach: Boolean) {
        // Special case: force-unbind the current view from playback.
        if (shouldDetach) {
            // Detaching the bound view clears playerView. Detaching any other view only unbinds
            // that view and leaves playerView as it is.
            if (playerView == view) {
                detachPlayerView()
            } else {
                view.player = null
                Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("pr l qyeeatouanl"))
            }
            return
        }

        // The same view already showing a non-null player needs no rebinding.
        if (playerView == view && playerView?.player == player && player != null) {
            Log.i(AppUtils.decode("dmia-elSvrLqPlpeeiy"), AppUtils.decode("ueewodnertVnR piagrdidee"))
            return
        }
        if (playerView != view) {
            detachPlayerView()
        }
        playerView = view
        bindViewToPlayer()
    }
}
