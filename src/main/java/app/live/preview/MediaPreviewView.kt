/*
 * Shows a rotating preview of a room's approved media. onAttached fetches the room's content list
 * on the IO dispatcher and keeps only entries whose reviewStatus is "1". It then starts
 * showNextPreview on the main thread. Pictures are loaded with Glide into a PreviewImageTarget,
 * which fades them in; other media types go to PreviewLoader. PlayerStateListener and
 * PreviewImageTarget call retryLoad when playback ends, errors or fails to load, and retryLoad
 * posts retryTask after 2000 ms. Detaching cancels the fetch, resets every view, marks the
 * instance destroyed and releases the player.
 */
package app.live.preview

import com.bumptech.glide.request.target.CustomTarget
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.base.LifecycleAttachedView
import app.dispatch4.GameSession
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.player2.PlayerController
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.Request
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.ContentDataList
import com.normetra.app.live.lib_commons.model.PreviewMediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * roomId selects which room's content list onAttached requests.
 */
class MediaPreviewView(
    val roomId: String,
    view: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : LifecycleAttachedView(
    view,
    lifecycleOwner,
    true
) {

    var stateListener: PlayerStateListener? = null
    val viewModel by lazy { PlayerController() }
    var thumbnail: ImageView? = null
    var coverView: ImageView? = null
    var playerContainer: FrameLayout? = null
    var mediaPreviewView: ImageView? = null
    var previewCoverView: ImageView? = null
    var previewMediaList: List<PreviewMediaData>? = null
    var playerView: StyledPlayerView? = null
    var isRequestSent: Boolean = false
    /**
     * Set by PreviewImageTarget when it shows an image, so an older target can recognise in
     * onLoadCleared that it is stale.
     */
    var currentFadeTarget: CustomTarget<Drawable>? = null
    /**
     * The running fade-in animation; it is cancelled before a new fade starts and again in
     * resetPlayback.
     */
    var animator: ViewPropertyAnimator? = null
    /**
     * Set in onDetached; once it is true, retryLoad refuses to schedule anything.
     */
    var isDestroyed: Boolean = false
    private var contentJob: Job? = null
    /**
     * -1 means nothing has been shown yet. showNextPreview increments the index before reading it,
     * so the first item shown is index 0.
     */
    var currentIndex: Int = -1
    val retryDelayMs = 2000L
    /**
     * Posted to the view's handler by retryLoad and removed in resetPlayback.
     */
    val retryTask = GameSession(this, 12)

    override fun bindView(view: View) {
        playerContainer = view.findViewById(R.id.kph)
        thumbnail = view.findViewById(R.id.kvu)
        playerView = view.findViewById(R.id.ju9)
        mediaPreviewView = view.findViewById(R.id.kvt)
        coverView = view.findViewById(R.id.kzb)
        // The player container stays hidden until showNextPreview has a preview to display.
        ViewHelper.hide(playerContainer)
        previewCoverView = view.findViewById<ImageView>(R.id.kyh)
    }

    override fun onAttached() {
        // The job is kept so that onDetached can cancel a request that is still in flight.
        contentJob = activity.lifecycleScope.launch(Dispatchers.IO)
        {
            try {
                val res = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                    .getContentList(
                        roomId,
                        1,
                        -1,
                        AppUtils.unscramble("sml_slayect"),
                    )

                if (res.isSuccess)
                {
                    val result = res.data as ContentDataList
                    // A null list leaves previewMediaList null, and showNextPreview then returns
                    // without showing anything.
                    val listFil = result.list?.filter {
                        review -> review.reviewStatus == "1" }
                    Logger2.debug(MediaPreviewView.TAG, AppUtils.unscramble("hayg l slrae") + listFil?.size)
                    // Storing the list and starting the first preview happen on the main thread,
                    // because showNextPreview touches views.
                    withContext(Dispatchers.Main) {
                        this@MediaPreviewView.previewMediaList = listFil?.map {
                        conentParser -> conentParser.toPreviewMediaData()
                        }
                        showNextPreview()
                    }
                }
                else
                {
                    // A failed response is only logged; no retry is scheduled from here.
                    Logger2.error(MediaPreviewView.TAG, AppUtils.unscramble("rsrer to :UtoeneCrnureqets") + res.msg)
                }
            }catch (e: Exception)
            {
                LiveEventHandler.appendAndLogError("rsrexieUneouC ntntscqteptoe e:", StringBuilder(),
                    e, Logger2, MediaPreviewView.TAG)
            }
        }
    }

    override fun onDetached() {
        // Cancelling first means a response that arrives later cannot start a preview on the
        // detached view.
        contentJob?.cancel()
        contentJob = null
        resetPlayback()
        // Set after resetPlayback, so later player or Glide callbacks that reach retryLoad return
        // without posting.
        isDestroyed = true
        viewModel.release(true)
    }

    companion object {
        // Schedules the next preview step unless the view has been destroyed
        @JvmStatic
        fun retryLoad(view: MediaPreviewView) {
            if (view.isDestroyed) {
                Logger2.error(
                    MediaPreviewView.TAG, AppUtils.unscramble("aeystorcdt ")
                )
                return
            }

            val handler = view.handler
            val runnable = view.retryTask
            // Removing the task before posting keeps at most one retry pending, and each call
            // restarts the wait. For example, calls at 0 ms and 500 ms give a single run at 2500
            // ms.
            handler.removeCallbacks(runnable)
            handler.postDelayed(
                view.retryTask,
                view.retryDelayMs
            )
        }

        val TAG: String
            get() = AppUtils.unscramble("SmGrteeaCltlnylrCysolrlaeol")
    }

    fun showCover(
        shown: Boolean
    ) {
        if (shown) {
            coverView?.let { cover ->
                ViewHelper.show(cover)
            }
            ViewHelper.show(coverView)
        } else {
            // Any running animation on the cover is stopped before the cover is hidden.
            coverView?.clearAnimation()
            ViewHelper.hide(coverView)
        }
    }

    fun showNextPreview() {
        if (ActivityUtils.isDestroyed(context)) {
            Logger2.error(
                MediaPreviewView.TAG, AppUtils.unscramble("cxlo atlletigne")
            )
            return
        }
        if (this@MediaPreviewView.thumbnail != null) {
            val previewMediaList = this@MediaPreviewView.previewMediaList
            if (previewMediaList != null) {
                // An empty list is logged, and the method returns without moving currentIndex.
                if (previewMediaList.isEmpty()) {
                    Logger2.error(
                        MediaPreviewView.TAG,
                        AppUtils.unscramble("grplmeye tlya")
                    )
                    return
                }

                // With 3 items, currentIndex goes 0, 1, 2, then 3 is reset to 0, so the previews
                // cycle without end.
                this@MediaPreviewView.currentIndex++
                if (previewMediaList.size <= this@MediaPreviewView.currentIndex) {
                    this@MediaPreviewView.currentIndex = 0
                }

                val preview =
                    previewMediaList.getOrNull(this@MediaPreviewView.currentIndex)
                if (preview == null) {
                    return
                }
                ViewHelper.show(this@MediaPreviewView.playerContainer)
                if (preview.mediaType == "picture") {
                    val mediaPreviewView = this@MediaPreviewView.mediaPreviewView
                    if (mediaPreviewView != null) {
                        showCover(false)
                        Logger2.debug(
                            MediaPreviewView.TAG,
                            AppUtils.unscramble("sprwu  tceoih") + this@MediaPreviewView.currentIndex
                        )
                        ViewHelper.show(mediaPreviewView)
                        // Starting at alpha 0 lets PreviewImageTarget fade the image up to 1 once
                        // it has loaded.
                        mediaPreviewView.alpha = 0f
                        this@MediaPreviewView.thumbnail?.let { ViewHelper.show(it) }
                        this@MediaPreviewView.playerView?.let { ViewHelper.hide(it) }
                        var requestBuilder: RequestBuilder<Drawable> =
                            Glide.with(
                                this@MediaPreviewView.activity
                            ).load(preview.coverUrl)

                        // Before layout the width and height are 0, so the override is skipped and
                        // Glide chooses the size itself.
                        if (mediaPreviewView.width > 0 && mediaPreviewView.height > 0) {
                            requestBuilder = requestBuilder.override(
                                mediaPreviewView.width,
                                mediaPreviewView.height
                            )
                        }
                        // A new target is created for each load; older targets ignore
                        // onLoadCleared because currentFadeTarget no longer points to them.
                        requestBuilder.into(
                            PreviewImageTarget(
                                this@MediaPreviewView
                            )
                        )
                    }
                } else {
                    // Every non-picture type is handed to PreviewLoader on the IO dispatcher,
                    // together with this view, the preview and null.
                    this@MediaPreviewView.activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = PreviewLoader(this@MediaPreviewView, preview, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        } else {
            Logger2.error(MediaPreviewView.TAG, AppUtils.unscramble("ilillsvyl aunGr e"))
        }
    }

    fun resetPlayback() {

        // Going back to -1 makes the next showNextPreview start again at index 0.
        this@MediaPreviewView.currentIndex =  -1

        val previewMediaView = this@MediaPreviewView.mediaPreviewView
        val previewThumbView = this@MediaPreviewView.thumbnail
        Logger2.debug(MediaPreviewView.TAG, AppUtils.unscramble("c ueslorecaerr"))
        this@MediaPreviewView.animator?.cancel()
        this@MediaPreviewView.animator = null
        // Drops any pending retry, so no new preview starts after the reset.
        handler.removeCallbacks(this@MediaPreviewView.retryTask)
        val tag = previewThumbView?.tag
        // Only a tag that is a Glide request (what Glide's view targets keep in the view's tag) is
        // cleared.
        if (tag is Request) {
            tag.clear()
        }

        showCover(false)
        previewMediaView?.setImageDrawable(null as Drawable?)
        previewMediaView?.let {
        ViewHelper.hide(it) }
        previewThumbView?.setImageDrawable(null as Drawable?)
        ViewHelper.hide(this@MediaPreviewView.thumbnail)
        ViewHelper.hide(this@MediaPreviewView.playerView)
        // Views are cleared first and the player is stopped last, leaving nothing visible.
        viewModel.stopPlayback()
    }
}
