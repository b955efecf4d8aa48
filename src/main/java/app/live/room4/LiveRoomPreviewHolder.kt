/*
 * Runs a preview carousel of an anchor's reviewed content inside a live room while the room is
 * busy. Picture items load through Glide into views inflated from a stub; other items go to a
 * MediaPreviewLoader coroutine. Room info and EventBus events set roomBusy and paused, fetch the
 * list through loadMedia, and call showNextMedia, which steps mediaIndex round the list.
 * showStatus is the shared teardown: it cancels the fade, any pending retry and the Glide request,
 * hides the views and stops playback. Every view field stays null until inflateViews succeeds.
 */
package app.live.room4

import kotlinx.coroutines.CoroutineScope
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.config2.UserOnlineStatus
import app.engine.EngineLogger
import app.live2.LiveApi
import app.live.features.ErrorWrapper
import app.network3.RemoteServiceFactory
import app.player2.PlayerController
import app.storage.ActivityUtils
import app.storage.isVisible
import app.util3.Logger2
import app.util3.StringCodec
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentDataList
import com.normetra.app.live.lib_commons.model.PreviewMediaData
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.events5.Subscribe as EventBusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkStatusCmd
import com.bumptech.glide.request.Request
import room.presenter.BaseRoomPresenter
import com.bumptech.glide.request.target.CustomTarget
import task.CallResultTask
import view.ScreenMetrics
import ui.hide
import views.playAnimation
import app.ui2.setHeight
import ui.show
@EventBusListener
class LiveRoomPreviewHolder(view: View, owner: LifecycleOwner) :
    BaseRoomPresenter(view, owner) {
    /**
     * These stay null until inflateViews inflates the stub, so every use either null-checks them
     * or goes through the nullable show and hide extensions.
     */
    var coverView: ImageView? = null
    var thumbnailView: ImageView? = null
    var pictureView: ImageView? = null
    var playerView: StyledPlayerView? = null

    /**
     * The controller is only created on first access through the controller getter.
     */
    val controllerLazy = lazy { PlayerController() }
    /**
     * Starts at -1 so that the first showNextMedia call increments it to 0 and shows the first
     * item.
     */
    var mediaIndex: Int = -1
    /**
     * Null means no list has been fetched for the current live session. onRoomInfo resets it, and
     * the PK start branch uses null to choose between loadMedia and showNextMedia.
     */
    var mediaList: List<PreviewMediaData>? = null
    /**
     * Holds the loadMedia fetch job. It is cancelled before each new fetch, on release and when
     * the room is not live.
     */
    var inflateViews: Job? = null
    var glideTarget: CustomTarget<Drawable>? = null
    var fadeAnimator: ViewPropertyAnimator? = null
    @JvmField
    var playerListener: PlaybackListener? = null

    /**
     * onRelease sets this to true, and once it is true scheduleRetry returns early, so no retry is
     * posted after release.
     */
    var showNextMedia = false
    /**
     * While this is true, showNextMedia does nothing. onPaused and event 4182 set it, and
     * onResumed clears it.
     */
    var paused = false
    /**
     * Previews only advance while this is true.
     */
    var roomBusy: Boolean = false
    var videoStarted = false

    /**
     * Gives a retry delay of 2000 ms.
     */
    val retryDelayMs = 1000L * 2
    /**
     * scheduleRetry posts this on mainHandler. showStatus and a manual advance remove it again.
     */
    val retryTask = CallResultTask(this, 5)

    /**
     * Checks its guards in order: paused, then a room that is not busy or a viewModel that is not
     * in state zero, then a detached context, missing views, and a null or empty list. Only the
     * not-busy case tears down through showStatus; the other guards just log or return. Pictures
     * are then handled inline, and any other media type is handed to MediaPreviewLoader.
     */
    fun showNextMedia() {
        if (paused) {
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("cnulaiep slga"))
            return
        }
        if (!roomBusy || !viewModel.isStateZero()) {
            showStatus(StringCodec.decode("busy"))
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("ar nns ytohoucb"))
            return
        }
        if (ActivityUtils.isDetached(context)) {
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("cxlo atlletigne"))
            return
        }
        inflateViews()

        val thumbnailView = this@LiveRoomPreviewHolder.thumbnailView
        if (thumbnailView == null) {
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("veir wrreo"))
            return
        }
        val mediaList = this@LiveRoomPreviewHolder.mediaList
        if (mediaList == null) {
            return
        }
        if (mediaList.isEmpty()) {
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("grplmeye tlya"))
            return
        }
        // Wraps round the list. For example, with 3 items and mediaIndex 2, the increment gives 3,
        // which is not below the size, so the index goes back to 0.
        mediaIndex++
        if (mediaList.size <= mediaIndex) mediaIndex = 0
        val data = mediaList[mediaIndex]

        val mediaType = data.mediaType
        if (mediaType == "picture") {
            val pictureView = this@LiveRoomPreviewHolder.pictureView ?: return
            // A zero width would make the height calculation below divide by zero. The item is
            // skipped and a retry is scheduled instead.
            if (data.width == 0 || data.height == 0) {
                scheduleRetry()
                Logger2.e(
                    StringCodec.decode("xayrrlolGnhreC-losetl"),
                    StringCodec.decode("e orr:rw") + data.width + StringCodec.decode(",:h") + data.height
                )
                return
            }
            setCoverVisible(false)
            Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("sprwu  tceoih") + mediaIndex)

            pictureView.show()
            pictureView.alpha = 0F
            thumbnailView.show()
            playerView?.hide()

            // Scale the picture to the screen width, keeping its aspect ratio
            val height = (ScreenMetrics.screenWidth.toFloat() / data.width * data.height).toInt()
            setHeight(height, pictureView)
            setHeight(height, thumbnailView)
            val builder = Glide.with(host).load(data.coverUrl)
            // The size override is applied only when the view already has a layout size. Otherwise
            // Glide works out the size from the target itself.
            val sizedBuilder = if (pictureView.width > 0 && pictureView.height > 0) {
                builder.override(pictureView.width, pictureView.height)
            } else {
                builder
            }
            sizedBuilder.into(ImageLoadTarget(this))
            return
        }
        // Non-picture items are loaded on the IO dispatcher inside the host's lifecycleScope, so
        // the work is cancelled when the host is destroyed.
        host.lifecycleScope.launch(Dispatchers.IO, block = MediaPreviewLoader(this@LiveRoomPreviewHolder, data, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Removing the task before posting it keeps at most one retry pending at a time.
     */
    fun scheduleRetry() {
        if (showNextMedia || !viewModel.isStateZero()) {
            Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("aeystorcdt "))
            return
        }
        mainHandler.removeCallbacks(retryTask)
        mainHandler.postDelayed(retryTask, retryDelayMs)
    }

    /**
     * Inflates only while thumbnailView is null. ViewStub.inflate replaces the stub in the
     * hierarchy, so if the stub cannot be found, nothing is assigned and only an error with the
     * status code and user id is logged.
     */
    fun inflateViews() {
        if (this@LiveRoomPreviewHolder.thumbnailView == null) {
            val stub: ViewStub? = host.findViewById(R.id.jym)
            val view = stub?.inflate()
            if (view != null) {
                thumbnailView = view.findViewById(R.id.kvu)
                playerView = view.findViewById(R.id.ju9)
                pictureView = view.findViewById(R.id.kvt)
                coverView = view.findViewById(R.id.kzb)
                Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("itwefeinaVl"))
            } else {
                Logger2.e(
                    StringCodec.decode("xayrrlolGnhreC-losetl"),
                    StringCodec.decode("itroyferparteon l orm: e") + viewModel.statusCode.value +
                        StringCodec.decode(" ud:i") + viewModel.currentUserId.value
                )
            }
        }
    }

    /**
     * Showing the cover starts its animation. Hiding it clears the animation first.
     */
    fun setCoverVisible(visible: Boolean) {
        if (visible) {
            coverView?.playAnimation()
            coverView.show()
        } else {
            coverView?.clearAnimation()
            coverView.hide()
        }
    }

    override fun bindView(view: View) {}

    /**
     * EventBus delivers this on the main thread, so the views and mainHandler can be touched
     * directly.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(wrapper: ErrorWrapper) {
        val data = wrapper.payload
        when (wrapper.code) {
            // PK status update
            4134 -> {
                if (data is PkStatusCmd) {
                    // Status for any other anchor is ignored. The comparison is done on strings
                    // because the current user id is converted with toString.
                    if (data.anchorUid != viewModel.currentUserId.value.toString() || !viewModel.isStateZero()) {
                        Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("na tseom"))
                        return
                    }
                    inflateViews()

                    if (this@LiveRoomPreviewHolder.thumbnailView == null) {
                        Logger2.e(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("veir wrreo"))
                        return
                    }
                    Logger2.info(
                        StringCodec.decode("xayrrlolGnhreC-losetl"),
                        StringCodec.decode("arth, sgo naeuhnactcs") + thumbnailView?.isVisible() + ',' + playerView?.isVisible()
                    )
                    // Acts only when the PK has started and neither the thumbnail nor the player
                    // is visible, that is, when no preview is running. It marks the room busy,
                    // then either fetches the list or cancels the pending retry and advances at
                    // once.
                    if (data.isStarted()) {
                        val thumbnailView = this@LiveRoomPreviewHolder.thumbnailView
                        if (thumbnailView != null && !thumbnailView.isVisible()) {
                            val playerView = this@LiveRoomPreviewHolder.playerView
                            if (playerView != null && !playerView.isVisible()) {
                                roomBusy = true
                                Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("arvoelhc ane"))
                                val mediaList = this@LiveRoomPreviewHolder.mediaList
                                if (mediaList == null) {
                                    val contentsId = data.anchorUid
                                    loadMedia(contentsId ?: StringCodec.decode(""))
                                    return
                                }
                                mainHandler.removeCallbacks(retryTask)
                                showNextMedia()
                                return
                            }
                        }
                    }
                    // A finished PK clears the busy flag and tears the preview down.
                    if (data.isFinished()) {
                        roomBusy = false
                        Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("arl nccealok vabihlc"))
                        showStatus(StringCodec.decode("blceva_ik"))
                        return
                    }
                }
            }

            // Busy flag update
            4114 -> {
                if (data is Boolean) {
                    // Only a change from busy to not busy tears down. Becoming busy only updates
                    // the flag and starts no preview here.
                    val oldBusy = roomBusy

                    roomBusy = data
                    Logger2.info(
                        StringCodec.decode("xayrrlolGnhreC-losetl"),
                        StringCodec.decode("arvhao elec n") + data
                    )
                    val roomBusy = roomBusy
                    if (oldBusy != roomBusy && !roomBusy) {
                        showStatus(StringCodec.decode("r_eutebyss"))
                    }
                }
            }

            // Unlike onPaused, this sets paused without checking it first and always runs the
            // teardown. onResumed clears the flag again.
            4182 -> {
                paused = true
                val status = StringCodec.decode("cniglla")
                showStatus(status)
                Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("tloiaclg n"))
            }
        }
    }

    /**
     * The early return makes repeated pauses run the teardown only once.
     */
    override fun onPaused() {
        if (paused) return
        paused = true
        showStatus(StringCodec.decode("l_eaevpeag"))
    }

    /**
     * Resumes only when it was paused, and continues with the next item rather than repeating the
     * current one.
     */
    override fun onResumed() {
        if (paused) {
            paused = false
            showNextMedia()
        }
    }

    /**
     * The status string is only logged. A Glide Request stored as the thumbnail's tag is cleared
     * so that a late load cannot refill the views after they are emptied and hidden.
     */
    fun showStatus(status: String) {
        EngineLogger.log("c uleer:orascer", status, StringCodec.decode("xayrrlolGnhreC-losetl"))

        fadeAnimator?.cancel()
        fadeAnimator = null
        mainHandler.removeCallbacks(retryTask)
        when (val tag = thumbnailView?.tag) {
            is Request -> tag.clear()
            else -> Unit
        }
        setCoverVisible(false)

        pictureView?.setImageDrawable(null)
        pictureView?.hide()

        thumbnailView?.setImageDrawable(null)
        thumbnailView.hide()
        playerView.hide()

        controller.stopPlayback()
    }

    /**
     * Tears down, releases the player, blocks further retries through showNextMedia and cancels
     * any running fetch.
     */
    override fun onRelease() {
        showStatus(StringCodec.decode("doryste"))
        controller.release(true)

        showNextMedia = true
        inflateViews?.cancel(null)
        inflateViews = null
    }

    /**
     * Reading this property forces the lazy controller to be created.
     */
    val controller: PlayerController get() = controllerLazy.value

    /**
     * When the room is live, the old list is dropped and the views torn down. The busy state is
     * then read from viewModel.roomInfo, not from the roomInfo argument, and media is fetched only
     * if the room is busy. When it is not live, the fetch is cancelled and the teardown runs only
     * if a preview view is on screen.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        if (roomInfo.isLive) {
            mediaList = null
            showStatus(StringCodec.decode("cem_aoohgrn"))
            roomBusy = viewModel.roomInfo.value?.userOnlineStatus == UserOnlineStatus.Busy
            Logger2.info(StringCodec.decode("xayrrlolGnhreC-losetl"), StringCodec.decode("iys:Bus") + roomBusy)
            if (roomBusy) {
                val contentsId = roomInfo.anchorInfo?.anchorUid
                loadMedia(contentsId ?: StringCodec.decode(""))
            }
            return
        }

        inflateViews?.cancel(null)
        inflateViews = null
        if (thumbnailView?.isShown == true || pictureView?.isShown == true || playerView?.isShown == true) {
            showStatus(StringCodec.decode("r_eotermso"))
        }
    }

    /**
     * Cancels any earlier fetch so that only the latest request can assign mediaList.
     */
    fun loadMedia(contentsId: String) {
        inflateViews?.cancel(null)
        inflateViews = null
        inflateViews = host.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val service = RemoteServiceFactory.getService(
                    LiveApi::class.java, true, true
                )
                val response = service.getContentList(contentsId, 1, -1, StringCodec.decode("live"))
                // On failure only the message is logged and mediaList keeps its previous value.
                if (response.isSuccess) {
                    // Only reviewed contents are shown
                    val list = (response.data as ContentDataList).list?.filter {
                        it.reviewStatus == "1"
                    }
                    Logger2.info(
                        StringCodec.decode("xayrrlolGnhreC-losetl"),
                        StringCodec.decode("hayg l slrae") + list?.size
                    )
                    // mediaList is assigned and showNextMedia called on the main thread, matching
                    // where the event and lifecycle callbacks run.
                    withContext(Dispatchers.Main) {
                        this@LiveRoomPreviewHolder.mediaList =
                            list?.map { it.toPreviewMediaData() }
                        showNextMedia()
                    }
                } else {
                    Logger2.e(
                        StringCodec.decode("xayrrlolGnhreC-losetl"),
                        StringCodec.decode("rsrer to :UtoeneCrnureqets") + response.msg
                    )
                }
            } catch (e: Throwable) {
                Logger2.e(
                    StringCodec.decode("xayrrlolGnhreC-losetl"),
                    StringCodec.decode("rsrexieUneouC ntntscqteptoe e:") + e.message
                )
            }
        }
    }
}
