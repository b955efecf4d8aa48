/*
 * A layered FrameLayout that pages through a list of users (data) and shows a thumbnail, an anchor
 * avatar and a looping Lottie loader for the selected one. Before a swipe settles, handleScroll
 * sets shouldLoad or shouldFresh and may reset the thumbnail. bindCurrent then picks the nearest
 * live user from curPos, stores it in currentUser and loads its low-resolution image.
 * setLoadingState shows and hides the loader layers, keeping them up for at least 500 ms.
 * statusFlow, through autoScroll and refreshAnchorStatus, updates the statuses that isLivePosition
 * reads; onRoomError marks a failed room and moves past it.
 */
package com.normetra.app.live.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.anchor.BatchGetAnchorStatusScene
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ErrorRoomModel
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.normetra.lib.images.wrapper.ImageViewWrapper
import app.image.ImageLoader
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import app.live.ui2.BlurFrameAnimatorListener
import app.dialog2.NoOpClickListener2
import kotlinx.coroutines.Job
import app.live.model.Result2
import app.live.model.Success
import app.config2.UserOnlineStatus
import app.sync.SyncHolder
import app.chat.failure.ActionRunnable
import app.storage.UiUtils
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.ui2.ViewHelper

class BlurFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : FrameLayoutWrapper(context, attrs, -1) {

    /**
     * Top image layer at elevation 0.3, above the avatar and loader; animateAvatar slides it
     * vertically and bindCurrent loads currentUser's low-resolution image into it.
     */
    @JvmField var iv: ImageView = ImageViewWrapper(context)
    var ivHolder: ImageView = ImageViewWrapper(context)
    var ivAnchorAvatar: ImageView = ImageViewWrapper(context)
    lateinit var lottieLoading: LottieAnimationView

    @JvmField var forbidScroll = false
    var scrollAction: ((String) -> Unit)? = null
    /**
     * Index of the shown user in data; setCurrentPos clamps only the upper bound, so empty data
     * makes it -1.
     */
    @JvmField var curPos = DEFAULT_INDEX
    /**
     * Candidate index written by seekValidPosition and read by bindCurrent; handleScroll resets it
     * to curPos.
     */
    @JvmField var modelPos = DEFAULT_INDEX
    /**
     * Set by handleScroll(true) and cleared by bindCurrent(true); shouldFresh pairs the same way
     * with false.
     */
    var shouldLoad = false
    var shouldFresh = false
    var lastToggleTime = 0L
    /**
     * True while a deferred hide is posted; a show cancels it and further hides are ignored.
     */
    @JvmField var hidePending = false
    /**
     * With curPos 15 and 40 items the slice covers indexes 5..25, or 21 users.
     */
    private val sliceRadius = 10
    var animState: kotlinx.coroutines.Job? = null
    /**
     * Replaced as a whole by replaceData, while its UserInfo entries are changed in place by
     * status refreshes and room errors.
     */
    @JvmField val data = ArrayList<UserInfo>()
    /**
     * handleScroll compares this with "down" and "up".
     */
    @JvmField var direction = AppUtils.unscramble("reets")
    var currentUser: UserInfo? = null
    @JvmField var slideAnimator: ObjectAnimator? = null
    /**
     * Starts at construction time, so a bindCurrent within 100 ms of creation is dropped.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /** Set once the delayed scroll unblock (autoScrollRunnable) has been posted for this layout. */
    var startScheduled = false

    /** Lifts the scroll block that setTip puts (DispatchRunnable's kind 10 clears forbidScroll). */
    val autoScrollRunnable: Runnable = app.dispatch4.DispatchRunnable(this, 10)

    /**
     * Shows tip as the layout's description and blocks or frees swiping (LiveRoomPanel skips
     * swipes while forbidScroll is set). The second parameter is read as that block: WallFollowHolder
     * passes true on room info and unblocks 500 ms later through DispatchRunnable's kind 10.
     */
    fun setTip(tip: String, forbid: Boolean) {
        contentDescription = tip
        forbidScroll = forbid
    }

    /**
     * Keeps the anchors' live statuses of the current slice fresh while the wall is shown: on each
     * tick of statusFlow the statuses are fetched again, so seekValidPosition skips rooms that ended.
     * Runs until its job (animState) is cancelled.
     */
    suspend fun autoScroll() {
        statusFlow.collect { refreshAnchorStatus(this) }
    }

    init {
        lottieLoading = LottieAnimationView(context).apply {
            setAnimation(R.raw.nj2)
            repeatCount = LottieDrawable.INFINITE
        }
        // Elevations order the layers: ivHolder 0.1, loader and avatar 0.2, iv 0.3 on top; every
        // layer starts invisible.
        addImageLayer(ivHolder, 0.1f)
        addImageLayer(iv, 0.3f)
        val mIvSize = UiUtils.dpToPxFloat(262).toInt()
        val mIvSizeParams = LayoutParams(mIvSize, mIvSize)
        mIvSizeParams.gravity = Gravity.CENTER
        lottieLoading!!.elevation = 0.2f
        addView(lottieLoading, mIvSizeParams)
        ViewHelper.invisible(lottieLoading!!)

        val avatarSize = UiUtils.dpToPxFloat(106).toInt()
        val avatarParams = LayoutParams(avatarSize, avatarSize)
        avatarParams.gravity = Gravity.CENTER
        ivAnchorAvatar!!.elevation = 0.2f
        addView(ivAnchorAvatar, avatarParams)
        ImageLoader.loadResource(context, ivAnchorAvatar, R.mipmap.mn_)
        ViewHelper.invisible(ivAnchorAvatar!!)
    }

    // Items within sliceRadius on either side of the current position
    private fun getCurSliceList(): List<UserInfo> {
        // On empty data end is -1, so the range 0..-1 is empty and the slice is an empty list.
        val start = max(0, curPos - sliceRadius)
        val end = min(data.size - 1, curPos + sliceRadius)
        return data.slice(start..end)
    }

    // Finds the nearest live item before (forward) or after the current position
    fun seekValidPosition(forward: Boolean) {
        // Forward scans curPos-1 down to 0, backward curPos+1 up to lastIndex; curPos 5 with live
        // users at 3 and 8 yields 3 forward and 8 backward, and with none live it falls back to 0
        // or lastIndex.
        val target = if (forward) {
            val start = max(curPos - 1, 0)
            (start downTo 0).find { isLivePosition(it) } ?: 0
        } else {
            val start = min(curPos + 1, data.lastIndex)
            (start..data.lastIndex).find { isLivePosition(it) } ?: data.lastIndex
        }
        // On empty data lastIndex is -1, so modelPos becomes -1 and bindCurrent's read fails
        // inside its runCatching.
        modelPos = max(0, target).coerceAtMost(data.size - 1)
        Logger2.log(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("fon:ii rd") + "$curPos" + AppUtils.unscramble(",cr:u") + "$modelPos" + AppUtils.unscramble(",:lsta") + data.lastIndex)
        // Reached also by the fallback when no live user follows.
        if (modelPos == data.lastIndex) {
            scrollAction?.invoke(AppUtils.unscramble("almtdu__eroaoo"))
        }
    }

    /**
     * Reads curPos, not modelPos, so between handleScroll and onRoomError it may differ from
     * currentUser; out of range gives null.
     */
    fun getCurModel(): UserInfo? {
        Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("co rp=us") + "$curPos")
        return data.getOrNull(curPos)
    }

    fun getFirst(): UserInfo? {
        return data.getOrNull(0)
    }

    fun getItemCount(): Int {
        return data.size
    }

    /**
     * Registering a click listener makes the layer clickable, so taps stop on it instead of
     * reaching views beneath.
     */
    fun addImageLayer(iv: ImageView, elevation: Float) {
        val imgLayParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        iv.elevation = elevation
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(iv, imgLayParam)
        ViewHelper.invisible(iv)
        iv.setOnClickListener(NoOpClickListener2())
    }

    /**
     * Cancels the running animator first so two animators never drive translationY together;
     * backward reloads the avatar, using currentUser's avatarUrl over placeholder mn_ only when s
     * is empty, and BlurFrameAnimatorListener receives forward, this layout and s.
     */
    fun animateAvatar(s: String, forward: Boolean) {
        Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("etmeeu teioeRcsnx=Asri") + "$forward" + AppUtils.unscramble(" =fagl") + s)
        slideAnimator?.cancel()
        slideAnimator = null
        if (!forward) {
            if (s.isEmpty()) {
                ImageLoader.loadWithOptions(context, ivAnchorAvatar, currentUser?.avatarUrl ?: AppUtils.unscramble(""), 0f, R.mipmap.mn_, 0, false, true)
            } else {
                ImageLoader.loadResource(context, ivAnchorAvatar, R.mipmap.mn_)
            }
        }
        // Slides the image out in the direction it is already offset to
        val endY = if (forward) {
            // With measured height 800 and translationY -120 the image moves to -800 over 250 ms;
            // at exactly 0 it leaves downward.
            if (iv.translationY < 0) -iv.measuredHeight.toFloat() else iv.measuredHeight.toFloat()
        } else {
            0f
        }
        slideAnimator = ObjectAnimator.ofFloat(iv, FrameLayout.TRANSLATION_Y, iv.translationY, endY).setDuration(250)
        slideAnimator?.addListener(BlurFrameAnimatorListener(forward, this, s))
        slideAnimator?.start()
    }

    /**
     * Every user is requested into the same two views, in list order, so their images are fetched
     * ahead of display.
     */
    fun preloadAvatars(list: List<UserInfo>) {
        list.forEach {
            ImageLoader.loadWithOptions(context, ivAnchorAvatar, it.avatarUrl, 0f, 0, 0, true, true)
            ImageLoader.loadThumbnail(iv, it.avatarUrlLow, R.mipmap.mh7, true, true)
        }
    }

    fun setCurrentPos(pos: Int) {
        curPos = if (pos >= data.size) data.size - 1 else pos
        modelPos = curPos
    }

    /**
     * A show stamps lastToggleTime and cancels any deferred hide; useAvatar only decides whether
     * avatar and loader appear or go away.
     */
    fun setLoadingState(show: Boolean, useAvatar: Boolean) {
        Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("cSooreh=vw") + "$show")
        if (show) {
            lastToggleTime = System.currentTimeMillis()
            ViewHelper.visible(ivHolder)
            if (useAvatar) {
                ViewHelper.visible(ivAnchorAvatar)
                ViewHelper.visible(lottieLoading!!)
                lottieLoading!!.playAnimation()
            } else {
                ViewHelper.gone(ivAnchorAvatar)
                ViewHelper.gone(lottieLoading!!)
                lottieLoading!!.cancelAnimation()
            }
            if (hidePending) {
                hidePending = false
                handler.removeCallbacks(hideRunnable)
            }
        } else {
            if (hidePending) {
                Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("hom  cgressva"))
                return
            }
            // Hiding right after showing is postponed so the loading state stays visible for at least 500 ms
            if (System.currentTimeMillis() - lastToggleTime < 500L) {
                Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("oc vvmoer reiet"))
                hidePending = true
                handler.postDelayed(hideRunnable, 500L)
                return
            }
            // Image layers become invisible and keep their space, while avatar and loader are
            // removed from layout.
            ViewHelper.gone(ivAnchorAvatar)
            ViewHelper.gone(lottieLoading!!)
            lottieLoading!!.cancelAnimation()
            ViewHelper.invisible(iv)
            ViewHelper.invisible(ivHolder)
        }
    }

    /**
     * Calls less than 100 ms apart are dropped whole, leaving shouldLoad or shouldFresh set; any
     * failure, such as an index outside data, is only logged.
     */
    fun bindCurrent(forward: Boolean) {
        if (System.currentTimeMillis() - lastRefreshTime < 100L) return
        lastRefreshTime = System.currentTimeMillis()
        if (forward) {
            shouldLoad = false
        } else {
            shouldFresh = false
        }
        runCatching {
            seekValidPosition(forward)
            currentUser = data[modelPos]
            ImageLoader.loadThumbnailDefaults(iv, currentUser!!.avatarUrlLow, R.mipmap.mh7, true)
        }.onFailure { e ->
            Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("le:raroo rd") + e)
        }
    }

    /**
     * onRoomError writes the room's error status into liveApiState, so a user with a nonzero state
     * counts as not live even while streaming.
     */
    fun isLivePosition(i: Int): Boolean {
        val userInfo = data.getOrNull(i) ?: return false
        return (userInfo.getUserOnlineStatus() == UserOnlineStatus.Live ||
                userInfo.getUserOnlineStatus() == UserOnlineStatus.Party ||
                userInfo.roomType == 2) && userInfo.liveApiState == 0
    }

    /**
     * When the swipe agrees with direction (forward with "down", backward with "up") the layers
     * stay as they are; otherwise avatar and loader go away and iv gets placeholder mh7.
     */
    fun handleScroll(forward: Boolean) {
        if (forward) {
            shouldLoad = true
        } else {
            shouldFresh = true
        }
        modelPos = curPos
        if (forward && direction == "down" || !forward && direction == "up") {
            Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("ida:Los") + "$forward" + AppUtils.unscramble(",tg:a") + direction)
            return
        }
        ViewHelper.gone(ivAnchorAvatar)
        ViewHelper.gone(lottieLoading!!)
        lottieLoading!!.cancelAnimation()
        ImageLoader.loadResource(iv.context, iv, R.mipmap.mh7)
        Logger2.log(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("r aeot:Lsdsie") + "$forward")
    }

    /**
     * curPos and modelPos keep their values and may point past a shorter new list until
     * setCurrentPos is called.
     */
    fun replaceData(list: List<UserInfo>) {
        preloadAvatars(list)
        data.clear()
        data.addAll(list)
        Logger2.log(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("fal:aiDtl") + list.size)
    }

    fun onRoomError(model: ErrorRoomModel) {
        Logger2.log(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("anmttu  :goxse") + model.msg)
        // Only users within sliceRadius of curPos are searched, so a farther match keeps its
        // state.
        getCurSliceList().find { it.liveId == model.liveId }?.apply {
            liveApiState = model.status
        }
        if (curPos == data.lastIndex) {
            scrollAction?.invoke(AppUtils.unscramble("lmaero_od"))
        } else {
            // Moves toward higher indexes: curPos 4 with users 5 and 6 not live and 7 live ends at
            // 7, and with none live at lastIndex.
            if (curPos == 0 && !model.msg.isNullOrEmpty()) {
                ToastUtils.showShort(model.msg ?: AppUtils.unscramble(""))
            }
            seekValidPosition(false)
            curPos = modelPos
            scrollAction?.invoke(AppUtils.unscramble("steecl"))
            Logger2.log(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("ast:epo, sceotlu") + "$curPos")
        }
    }

    /**
     * Posted by setLoadingState for a deferred hide and removed when a show comes first.
     */
    private val hideRunnable = ActionRunnable(this, 11)

    companion object {
        const val DEFAULT_INDEX = 0

        fun hideAnimated(view: BlurFrameLayout) {
            // useAvatar only matters on show, so this is an ordinary hide under the 500 ms rule.
            view.setLoadingState(show = false, useAvatar = true)
        }

        suspend fun refreshAnchorStatus(view: BlurFrameLayout) {
            // The slice is captured before the suspending call, so results land on those same
            // objects even if data was replaced meanwhile; users without uid are left out of the
            // request.
            val curSlice = view.getCurSliceList()
            val uIds = curSlice.mapNotNull { it.uid }
            Logger2.instance.d(AppUtils.unscramble("xlaysFa-mtrhLrueuBo"), AppUtils.unscramble("uetidtsau:ap s setz") + "${uIds.size}")

            val result = SyncHolder.sync.batchGetAnchorStatus(uIds, BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE)
            // Any non-success result is ignored and statuses stay as they were until the next
            // tick.
            if (result is Success<*>) {
                val statuses = result.value as app.anchor.AnchorStatusMap
                withContext(Dispatchers.Main.immediate) { statuses.applyTo(curSlice) }
            }
        }

        /** Gives each user whose uid the map holds the status it reports; the others keep theirs. */
        private fun app.anchor.AnchorStatusMap.applyTo(users: List<UserInfo>) {
            for (user in users) {
                anchorStatusMap[user.uid]?.let { user.userStatus = it }
            }
        }
    }

    // Emits once right away, then again after each configured refresh interval (seconds, 16 by default)
    val statusFlow = flow {
        // Each collector runs its own endless loop until cancelled; the interval is read on every
        // pass, so a config change applies from the next wait, and 30 seconds gives 30000 ms.
        while (true) {
            emit(Unit)
            delay((AppConfig.getUserConfig()?.switchConfig?.refreshLiveStatusInterval ?: 16) * 1000L)
        }
    }
}
