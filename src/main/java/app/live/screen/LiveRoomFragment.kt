/*
 * Drives a screen that records a video through a camera session thread, then shows either the
 * saved clip's cover and duration or an intro layout. initData asks the server for the upload
 * status, and UploadStatusHandler picks the layout from the answer; separate action classes, wired
 * in initListener, switch the text views and start the camera preview. State shared with those
 * classes lives in public fields: videoPath and elapsedText hold the last clip, and KvStore keeps
 * copies that updatePreview and UploadStatusHandler fall back to when the fields are blank. The
 * lateinit views are assigned only in initView, so initListener and the visibility callbacks need
 * it to have run first.
 */
package app.live.screen

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.api2.LiveApi
import kotlinx.coroutines.CoroutineStart
import app.chat.filter.BaseFragment
import app.camera2.CameraSessionThread
import app.camera2.CompletionListener
import app.flowstate.FlowHolder
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.AutoFitSurfaceView
import logging.LogAppender
import app.image.ImageLoader
import app.ui.click.ViewHelper as MarginUtils
import logging.LogHelper
import app.api.FormBodyHolder
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.isVisible
import app.ui2.ViewHelper
import app.live.upload.VideoUploadViewModel
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.ViewClicks
import java.io.File

class LiveRoomFragment : BaseFragment() {

    companion object {
        const val requestCode = 0
    }

    lateinit var statusText: TextView
    /**
     * Shown by ShowCancelDialogAction and hidden by both showLayout and hideLayout; onVisible
     * checks it to decide whether to restart the preview.
     */
    lateinit var controlPanel: View
    /**
     * Shown only by hideLayout, the layout used once a clip exists.
     */
    lateinit var scrollContainer: ScrollView
    lateinit var flashButton: ImageView
    lateinit var previewSurface: AutoFitSurfaceView
    lateinit var coverImage: ImageView
    lateinit var viewModel: VideoUploadViewModel
    @JvmField
    var videoPath: String? = null
    /**
     * Intro container, shown by showLayout and pushed below the status bar in initView.
     */
    lateinit var containerView: View
    lateinit var titleText: TextView
    lateinit var stopText: TextView
    lateinit var subtitleText: TextView
    lateinit var durationText: TextView
    lateinit var hintText: TextView
    lateinit var muteButton: ImageView
    lateinit var retryText: TextView
    lateinit var flipButton: ImageView
    lateinit var closeButton: TextView
    lateinit var startText: TextView
    lateinit var chronometer: Chronometer
    /**
     * Built on first access, which calls requireActivity, so touching it before the fragment is
     * attached throws IllegalStateException.
     */
    val recorder: CameraSessionThread by lazy { CameraSessionThread(requireActivity()) }
    /**
     * Formatted length of the last recording, written when updateTimer stops the chronometer;
     * updatePreview uses the KvStore copy when this is blank.
     */
    var elapsedText: String = AppUtils.unscramble("")

    /**
     * Switches the text views to the finished-recording state: status, start, stop and subtitle
     * hidden, hint shown. The toast appears only for true, which ShowStoppedAction passes, while
     * UploadStatusHandler passes false to restore the state silently.
     */
    fun showRecordingState(isFromClose: Boolean) {
        LogAppender.logBoolean(
            "seVnohiwTowe=iavdete sRew",
            StringBuilder(),
            isFromClose,
            Logger2,
            AppUtils.unscramble("VRdagicladrFtUmerondoeope")
        )
        ViewHelper.gone(statusText)
        ViewHelper.gone(startText)
        ViewHelper.gone(stopText)
        ViewHelper.gone(subtitleText)
        ViewHelper.visible(hintText)

        if (isFromClose) {
            ToastUtils.showShortRes(R.string.sfz)
        }

    }

    /**
     * Counterpart of showLayout: shows the scroll container and hides both the intro container and
     * the camera controls.
     */
    fun hideLayout() {
        ViewHelper.gone(containerView)
        ViewHelper.gone(controlPanel)
        ViewHelper.visible(scrollContainer)
    }

    /**
     * True restarts the chronometer from zero by setting its base to now. False measures the time
     * since that base, stores it and hides the chronometer with invisible, so its space is kept.
     */
    fun updateTimer(isRecording: Boolean) {
        if (isRecording) {
            chronometer.base = SystemClock.elapsedRealtime()
            ViewHelper.visible(chronometer)
            chronometer.start()
        } else {
            val stopTime = SystemClock.elapsedRealtime()
            // Splits the elapsed milliseconds into hours, remaining minutes and remaining seconds;
            // for 3,725,000 ms that gives 1, 2 and 5.
            elapsedText = String.format(
                AppUtils.unscramble("%%%2d0::d2d200"),
                (stopTime - chronometer.base) / 3600000,
                ((stopTime - chronometer.base) % 3600000) / 60000,
                (((stopTime - chronometer.base) % 3600000) % 60000) / 1000
            )
            LogHelper.logAppended(
                StringBuilder().append(AppUtils.unscramble("uera=Tdotupen aitdmri")),
                elapsedText,
                Logger2,
                AppUtils.unscramble("VRdagicladrFtUmerondoeope")
            )
            // Persisted so updatePreview can still show the duration when elapsedText is blank.
            KvStore.putValue(elapsedText, AppUtils.unscramble("udidiovund_pdt_ooeaealr"))
            chronometer.stop()
            ViewHelper.invisible(chronometer)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(VideoUploadViewModel::class.java)
        // Binds the status request to the view model's uploadStatus and runs it in viewModelScope,
        // so the request is cancelled with the view model rather than with this fragment's view.
        val cf = FlowHolder(
            LiveApi.service.getVideoUploadStatus(FormBodyHolder.emptyFormBody),
            viewModel.uploadStatus
        )
        cf.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        // A delivered status goes to UploadStatusHandler and a NetException to ProgressLogger,
        // both observed with this fragment as owner.
        cf.data.observe(this, UploadStatusHandler(this))
        cf.error.observe(this, ProgressLogger)
    }

    override fun initView() {
        // Every lateinit view is assigned inside this block; if rootView is null they all stay
        // unset and the first read below throws UninitializedPropertyAccessException.
        rootView?.apply {
            containerView = findViewById<View>(R.id.ijx)
            titleText = findViewById<TextView>(R.id.jf3)
            subtitleText = findViewById<TextView>(R.id.jmr)
            hintText = findViewById<TextView>(R.id.jmt)
            durationText = findViewById<TextView>(R.id.jmo)
            retryText = findViewById<TextView>(R.id.jmn)
            startText = findViewById<TextView>(R.id.j2j)
            stopText = findViewById<TextView>(R.id.j7g)
            closeButton = findViewById<TextView>(R.id.ji5)
            statusText = findViewById<TextView>(R.id.jms)
            muteButton = findViewById<ImageView>(R.id.kyn)
            flipButton = findViewById<ImageView>(R.id.kyo)
            flashButton = findViewById<ImageView>(R.id.kyu)
            chronometer = findViewById<Chronometer>(R.id.ka2)
            controlPanel = findViewById<View>(R.id.iqs)
            previewSurface = findViewById<AutoFitSurfaceView>(R.id.k5v)
            scrollContainer = findViewById<ScrollView>(R.id.jns)
            coverImage = findViewById<ImageView>(R.id.i3n)
        }
        MarginUtils.setTopMargin(containerView, statusBarHeight)
        // Reviewer mode swaps the texts and shows the retry entry, which opens the image picker,
        // in place of the duration; everyone else gets the duration text and no retry entry.
        if (AppUtils.isVideoPicReviewer()) {
            titleText.setText(AppResources.getAppString(R.string.s6p))
            subtitleText.setText(AppResources.getAppString(R.string.tlz))
            hintText.setText(AppResources.getAppString(R.string.tnc))
            ViewHelper.gone(durationText)
            ViewHelper.visible(retryText)
        } else {
            titleText.setText(AppResources.getAppString(R.string.tx3))
            subtitleText.setText(AppResources.getAppString(R.string.tl0))
            hintText.setText(AppResources.getAppString(R.string.sfl))
            ViewHelper.visible(durationText)
            ViewHelper.gone(retryText)
        }
        // When the recorder finishes, the clip path is persisted, then cover and duration are
        // refreshed and the scroll container is shown.
        recorder.completionListener = object : CompletionListener {
            override fun onComplete() {
                LogHelper.logAppended(
                    StringBuilder().append(AppUtils.unscramble("op o=litmdnehvoaPCtee")),
                    videoPath,
                    Logger2,
                    AppUtils.unscramble("VRdagicladrFtUmerondoeope")
                )
                KvStore.putValue(videoPath ?: AppUtils.unscramble(""), AppUtils.unscramble("udipl__odhvpodeetaa"))
                // False stops updatePreview from calling showLayout, which hideLayout on the next
                // line would only have to undo.
                updatePreview(false)
                hideLayout()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.owt

    override fun initListener() {
        // Start and stop flip the same four text views in opposite directions; close is where the
        // camera preview begins once permissions are granted.
        ViewClicks.setDebouncedClick(startText, ResetViewsOnClick(this))
        ViewClicks.setDebouncedClick(stopText, ResetUiAction(this))
        ViewClicks.setDebouncedClick(retryText, PickImageAction(this))
        ViewClicks.setDebouncedClick(closeButton, ShowCancelDialogAction(this))
        ViewClicks.setDebouncedClick(muteButton, ResetPreviewAction(this))
        ViewClicks.setDebouncedClick(flipButton, RecordToggleAction(this))
        ViewClicks.setDebouncedClick(flashButton, PermissionCheckAction(this))
        chronometer.setOnChronometerTickListener(ChronometerTimeoutListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release is queued on the camera handler before quitSafely, so it still runs as a
        // pending message; posting it after the quit would leave the camera unreleased.
        recorder.cameraHandler.post { recorder.releaseCamera() }
        recorder.quitSafely()
    }

    override fun onInvisible() {
        super.onInvisible()
        // The surface stays hidden while the fragment is not visible; 200 ms later
        // updatePreview(true) refreshes cover and duration, or shows the intro layout when no clip
        // path exists.
        ViewHelper.gone(previewSurface)
        mainHandler.postDelayed({
            updatePreview(true)
        }, 200)
    }


    override fun onLazyLoad() {}

    fun updatePreview(showLayout: Boolean) {
        // Prefers the in-memory path; a null or blank videoPath falls back to the stored one, so
        // with videoPath null and a stored path p the cover is loaded from p.
        val path = videoPath?.takeUnless { it.isBlank() }
            ?: KvStore.getString(AppUtils.unscramble("udipl__odhvpodeetaa"))
        LogHelper.logAppended(
            StringBuilder().append(AppUtils.unscramble("vPitoea=dh")),
            videoPath,
            Logger2,
            AppUtils.unscramble("VRdagicladrFtUmerondoeope")
        )
        // No usable path means nothing to preview, so the intro layout appears only when the
        // caller asks for it.
        if (path.isNullOrEmpty() || path.isBlank()) {
            LogAppender.logBoolean(
                "liopile=dehudaCtlrea ornd P e voseVn",
                StringBuilder(),
                showLayout,
                Logger2,
                AppUtils.unscramble("VRdagicladrFtUmerondoeope")
            )
            if (showLayout) showLayout()
        } else {
            // Loading is skipped once the fragment is destroyed or detached, since requireContext
            // throws without a context; the cover is drawn with corner radius 12.
            if (!ActivityUtils.isDestroyed(this) && context != null) {
                ImageLoader.loadUriWithRadius(
                    requireContext(), coverImage, Uri.fromFile(File(path)), 12f
                )
            }
            // The in-memory duration wins; when it is blank, the stored copy is read, with a
            // default when none was saved.
            val formattedTime = elapsedText.let {
                it.takeUnless { elapsedText.isBlank() }
                    ?: KvStore.getStringWithDefault(
                        AppUtils.unscramble("udidiovund_pdt_ooeaealr"),
                        AppUtils.unscramble("")
                    )
            }
            durationText.setText(formattedTime)
        }
    }

    override fun onVisible() {
        super.onVisible()
        ViewHelper.visible(previewSurface)
        // The preview restarts only if the camera controls were showing, meaning
        // ShowCancelDialogAction had already started it after the permission check.
        if (controlPanel.isVisible()) {
            recorder.startPreview(previewSurface)
        }
    }

    /**
     * Intro state: container shown, camera controls and scroll container hidden; used when no clip
     * exists or the status is not already uploaded.
     */
    fun showLayout() {
        ViewHelper.visible(containerView)
        ViewHelper.gone(controlPanel)
        ViewHelper.gone(scrollContainer)
    }

    /**
     * True shows the flash and mute buttons and sets the flip button's n3c image; false makes them
     * invisible, keeping their layout space, and sets n3i. TimerStateHandler passes the negation
     * of its first argument.
     */
    fun updateRecordIcons(isRecording: Boolean) {
        if (isRecording) {
            ViewHelper.visible(flashButton)
            ViewHelper.visible(muteButton)
            flipButton.setImageResource(R.mipmap.n3c)
        } else {
            ViewHelper.invisible(flashButton)
            ViewHelper.invisible(muteButton)
            flipButton.setImageResource(R.mipmap.n3i)
        }
    }
}
