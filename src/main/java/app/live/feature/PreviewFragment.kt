/*
 * Shows a preview of one media item taken from the fragment arguments: a cover image for pictures,
 * or a cover plus a video played through VideoPlayerManager. bindViews reads the views and
 * arguments. setupPlayer needs it to have run first, since it reads mediaData and
 * pendingPlayerView. setupPlayer loads the cover, builds and attaches the player for videos and
 * calls startPlayback. playerListener then reacts to player callbacks by hiding the loading dialog
 * and the cover, starting or cancelling the progress timer and reopening the url after errors. The
 * listener and the lifecycle methods share the flags firstFrameRendered, retryAttempts,
 * renderCount and playStartTime.
 */
package app.live.feature

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventBuilder
import app.base.WindowInsetsHelper
import app.chat.filter.BaseFragment
import app.pay.PayPageLauncher
import app.image.ImageLoader
import app.live.upload.ContentViewModel
import app.log.Reporter
import app.log.Logs
import app.player.VideoPlayerManager
import app.player2.PlayerCallback
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PreviewMediaData
import java.util.Timer

class PreviewFragment : BaseFragment() {

    var coverView: ImageView? = null
    var playButton: ImageView? = null
    var playerView: StyledPlayerView? = null
    var captionView: TextView? = null
    lateinit var viewModel: ContentViewModel
    /**
     * Set only in setupPlayer; startPlayback, onPause, onResume and releasePlayer act on the
     * player only while it is true.
     */
    var isVideoMedia = false// 是否为视频媒体
    var playerController: VideoPlayerManager? = null
    /**
     * Counts reopen attempts made by onPlayerError, which stops at 2; onResume resets it to 0
     * while no frame has rendered yet.
     */
    var retryAttempts = 0
    /**
     * Replaced in setupPlayer only when a video url is non-empty; startPlayback opens this value.
     */
    var mediaUrl: String = AppUtils.unscramble("")
    /**
     * Non-null only while a playback timer is running, so at most one PlaybackTimerTask is
     * scheduled at a time.
     */
    var progressTimer: Timer? = null
    /** The main-thread handler of the player's delayed work, emptied when the player is released. */
    val fansInfo = android.os.Handler(android.os.Looper.getMainLooper())
    lateinit var mediaData: PreviewMediaData
    /**
     * Read from the arguments, false when absent; it only decides whether the play button is
     * visible.
     */
    var showCover = false
    /**
     * Becomes true on the first rendered frame and false again on a player error; onResume uses it
     * to choose between resuming and restarting.
     */
    var firstFrameRendered = false
    /**
     * Number of first-frame callbacks so far; the analytics events below are sent only while it is
     * 0 or 1.
     */
    var renderCount = 0
    /**
     * Found in bindViews and copied to playerView in setupPlayer, which is the only place
     * playerView gets a value.
     */
    var pendingPlayerView: StyledPlayerView? = null
    var loadStartTime = 0L
    /**
     * Reset by startPlayback, after each first-frame callback and on playback end, so cost times
     * are measured from the latest of these.
     */
    var playStartTime = 0L
    // 本地视频：媒体地址不以 http 开头
    var isLocalVideo = false



    override fun getLayoutId(): Int = R.layout.oy1

    companion object {
        private const val DURATION_UPDATE_INTERVAL = 1000L
        const val DEFAULT_INDEX = 0
    }

    override fun bindViews() {
        coverView = rootView?.findViewById(R.id.kxg)
        playButton = rootView?.findViewById(R.id.kx4)
        pendingPlayerView = rootView?.findViewById<StyledPlayerView>(R.id.ixs)// 保存引用
        captionView = rootView?.findViewById(R.id.j41)
        viewModel = ViewModelProvider(this)[ContentViewModel::class.java]
        // The arguments must hold a PreviewMediaData under this key; a missing value makes this
        // non-null cast throw.
        mediaData = arguments?.getSerializable(AppUtils.unscramble("kotand__ctneayte")) as PreviewMediaData
        showCover = arguments?.getBoolean(AppUtils.unscramble("khpi_oooast_yewrne"))?:false
        val mediaUrlCheck = mediaData.mediaUrl
        // The url is lowercased before the prefix check, and a non-video type or a null url always
        // gives false.
        isLocalVideo = mediaData.mediaType == "video" &&
                mediaUrlCheck != null && !mediaUrlCheck.lowercase().startsWith(
            AppUtils.unscramble("http")
        )
        
        // INVISIBLE keeps the button's layout space, unlike GONE.
        if(showCover) playButton?.visibility = View.VISIBLE else playButton?.visibility = View.INVISIBLE
    }

    /**
     * Registered in setupPlayer both as the controller's eventListener and as a listener on its
     * player.
     */
    val playerListener = object: PlayerCallback {

        override fun onRenderedFirstFrame() {
            firstFrameRendered = true

            Logger2.d(
                AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),
                AppUtils.unscramble("odFFnrseerntemriaedR")
            )

            hideLoading()

            if(coverView != null){
                UiUtils.setVisibleIfTrue(coverView!!, false)
            }

            val costTime = System.currentTimeMillis() - playStartTime
            Logger2.d(
                AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),
                AppUtils.unscramble("v ernortdyipueaai=ldo，") + costTime + AppUtils.unscramble(",yta=olPCnmu") + renderCount)

            // Only the first callback reports the cost event: with renderCount 0 it is sent, then
            // the count becomes 1 and later callbacks skip it.
            if (renderCount < 1) {
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("uplpe_beeavr_rr_swomiu")).apply {
                    putParam(AppUtils.unscramble("v_esdtaiote"), AppUtils.unscramble("v_ieyogalndpi"))
                    putParam(AppUtils.unscramble("diartnuo"), costTime.toString())
                }, false, 3)
            }

            renderCount++
            playStartTime = System.currentTimeMillis()

        }

        override fun onPositionChanged(position: Long, bufferedPosition: Long) {}
        // Playing shows the player view and starts a timer that fires at once and then every 1000
        // ms; the null check stops a second timer if playing is reported twice.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playerView?.visibility = View.VISIBLE
                hideLoading()
                if (progressTimer == null) {
                    progressTimer = Timer().apply {
                        schedule(PlaybackTimerTask(this@PreviewFragment), 0, DURATION_UPDATE_INTERVAL)
                    }
                }
            } else {
                // Any pause, stop or end cancels the timer, and the next playing state creates a
                // new one.
                progressTimer?.cancel()
                progressTimer = null

                playerView?.player?.duration

                hideLoading()
            }
        }

        override fun onPlaybackStateChanged(playbackState: String) {
            // Playback states arrive as strings and are matched exactly; states other than these
            // two are ignored.
            if (playbackState == "STATE_ENDED") {
                playStartTime = System.currentTimeMillis()
                Logger2.d(
                    AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),
                    AppUtils.unscramble("S_DsecTNHdeT nsERcDrAeEuamS=Es") + firstFrameRendered
                )
                Logger2.d(
                    AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),
                    AppUtils.unscramble("v eISFPoil _IatpVAmnaENuyTyoT=DCOel,d _r") + renderCount
                )
                // The end event is sent only when the video finished after at most one first-frame
                // callback.
                if (renderCount <= 1) {
                    Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("uplpe_beeavr_rr_swomiu")).apply {
                        putParam(AppUtils.unscramble("v_esdtaiote"), AppUtils.unscramble("v_sohiedfiin"))
                    }, false, 3)
                }
                hideLoading()
            } else if (playbackState == "STATE_BUFFERING") {
                showLoading()
            }


        }

        // Each error first reports an analytics event while renderCount is at most 1, then hides
        // the loading dialog.
        override fun onPlayerError(e: Exception?) {
            firstFrameRendered = false
            if (renderCount <= 1) {
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("uplpe_beeavr_rr_swomiu")).apply {
                    putParam(AppUtils.unscramble("v_esdtaiote"), AppUtils.unscramble("v_redoriore"))
                }, false, 3)
            }
            hideLoading()
            // With retryAttempts 0 or 1 the url is reopened and the count increases; at 2 no more
            // reopens happen until onResume resets it. The two error logs below run whether or not
            // a retry was started.
            if (retryAttempts < 2) {
                Logger2.d(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"), AppUtils.unscramble("rNt=meyur") + retryAttempts)
                retryAttempts++
                startPlayback()
            }
            Logger2.e(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"), AppUtils.unscramble("v eDTRorO_e SiyApEd_aRElITV"))
            Logger2.e(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"), AppUtils.unscramble("e=") + e?.message)

        }

    }

    /**
     * Each non-null view among the cover and play button gets its own click listener; a null view
     * gets none.
     */
    override fun setListeners() {
        arrayOfNulls<View>(2).apply {
            this[0] = coverView
            this[1] = playButton
        }.forEach { view ->
            if (view != null) {
                view.setOnClickListener(
                   when (view) {
                        coverView -> BackClickListener(view as ImageView, this)
                        playButton->CloseClickListener(view as ImageView, this)
                        else -> null
                    }
                )
            }
        }
    }

    override fun setupPlayer() {
        playerView = pendingPlayerView// 重要:保持引用
        showLoading()
        mediaData.apply {
            var mediaUrlRet = mediaUrl
            Logger2.d(
                AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),
                AppUtils.unscramble("iaeodc=iVoLls") + isLocalVideo + AppUtils.unscramble(",rciU=pl") + coverUrl
            )
            if (!isLocalVideo) {
                val coverUrlRet = coverUrl
                // With no cover url the loading dialog is hidden at once; the image is still
                // requested, with the placeholder.
                if (coverUrlRet.isNullOrEmpty()) {
                    hideLoading()
                }
                coverView?.let { cover ->
                    ImageLoader.loadImage(requireContext(), cover, coverUrlRet, R.mipmap.mcw, listener = AuditScene(this@PreviewFragment))
                }
            }
            // Pictures hide the player view and fit the whole image; videos crop the cover to fill
            // the view.
            if (mediaType == "picture") {
                isVideoMedia = false
                playerView?.visibility = View.GONE
                coverView?.scaleType = ImageView.ScaleType.FIT_CENTER
            } else if (mediaType == "video") {
                coverView?.scaleType = ImageView.ScaleType.CENTER_CROP
                isVideoMedia = true
                // A null url is replaced before the emptiness check; an empty url only shows a
                // toast and no player is created.
                if (mediaUrlRet == null) {
                    mediaUrlRet = AppUtils.unscramble("")
                }
                if (mediaUrlRet.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort(getString(R.string.sia))
                } else {
                    this@PreviewFragment.mediaUrl = mediaUrlRet
                    Logger2.d(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"), AppUtils.unscramble("pua=ll ry") + mediaUrlRet)

                    Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("uplpe_beeavr_rr_swomiu")).apply {
                        putParam(AppUtils.unscramble("v_esdtaiote"), AppUtils.unscramble("v_tsdraiote"))
                    }, false, 3)

                    // The controller is built only when a player view exists; without one,
                    // startPlayback's openUrl call is skipped by the null controller.
                    playerView?.let { safePlayerView ->// 创建播放器控制器并初始化
                        playerController = VideoPlayerManager().apply {
                            init()
                            playerView = safePlayerView // 设置播放视图
                            // 关联播放器与视图
                            player?.attachView(safePlayerView)
                        }
                        playerController?.player?.setVolume(1f)
                        playerController?.eventListener = playerListener
                        playerController?.player?.addListener(playerListener)
                    }
                    showLoading()
                    startPlayback()// 开始播放
                }
            }
            // The caption is hidden only for pictures, and shown for videos and any other type.
            if (mediaType == "picture") {
                captionView?.visibility = View.GONE
            } else {
                captionView?.visibility = View.VISIBLE
            }
            // The top window inset becomes the top margin of the caption and play button, keeping
            // them below the system bars.
            rootView?.let { root ->
                WindowInsetsHelper.setInsetsListener(root) { safeTopInset ->
                    captionView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = safeTopInset
                    }
                    playButton?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = safeTopInset
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.uiAppui.observe(this, SelectionResultObserver(this))

    }

    /**
     * Created on first use, which needs the fragment to be attached because requireContext throws
     * otherwise.
     */
    val loadingDialog: Dialog by lazy {
        PayPageLauncher.createLoadingDialog(this.requireContext())
    }
    /**
     * The isShowing check makes repeated calls harmless, which matters because loading is shown
     * from several places.
     */
    fun showLoading(){
        if (!loadingDialog.isShowing) loadingDialog.show()
        Logger2.d(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),AppUtils.unscramble("sogaonihLdw"))

    }
    fun hideLoading(){
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        Logger2.d(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),AppUtils.unscramble("hogadniiLde"))
    }

    /**
     * Does nothing for pictures; resetting playStartTime here makes the first-frame cost count
     * from this open.
     */
    fun startPlayback() {
        if (isVideoMedia) {
            playStartTime = System.currentTimeMillis()
            showLoading()
            playerController?.openUrl(mediaUrl)
         }
    }

    /**
     * Pausing hides the dialog so it does not stay on screen while the fragment is not visible.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
        if (isVideoMedia) {
            playerController?.player?.pause()
        }
    }

    var isFirstResume = true

    override fun onResume() {
        super.onResume()
        // Once a frame has been shown the existing playback is resumed rather than reopened.
        if (firstFrameRendered) {
            if (isVideoMedia) {
                playerController?.player?.resume()
            }
        } else {
            // When no frame has been shown yet, the retry budget is refilled. Playback is started
            // on the first resume and resumed on later ones.
            retryAttempts = 0

            if(isFirstResume){
                startPlayback()
            } else if (isVideoMedia) {
                playerController?.player?.resume()
            }

        }

        // 在最后设置标识
        isFirstResume = false
    }


    /**
     * Detaching the player from the view after release keeps the view from holding the released
     * player.
     */
    fun releasePlayer() {
        if (isVideoMedia) {
            Logger2.d(AppUtils.unscramble("dnIrnotg-tmtFCanqtemee"),AppUtils.unscramble("oysnroeyealDrPt"))
            playerController?.release()
            fansInfo.removeCallbacksAndMessages(null)
            playerView?.player = null
        }
    }

    /**
     * releasePlayer does not touch the timer, so it is cancelled here as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        progressTimer?.cancel()
        progressTimer = null
        hideLoading()// 确保清理加载状态
    }


}
