/*
 * Queues gift, lucky-gift, game-win and rank notices that arrive through event-bus subscriptions,
 * and plays them one at a time in floating views that share one container. The four views are
 * built and hidden while the controller is constructed. showNext polls the queue, picks a view and
 * binder by payload type, and launches a lifecycle-scoped coroutine running ViewRevealAction. When
 * that job ends, AnimCompletionHandler resets isPlaying and hides the view, then either stops on
 * cancellation or calls hideAction, which chains to the next item. An exit event cancels the
 * running job and blocks that chaining until onRoomInfo clears isExited.
 */
package app.live.gift2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import animation.SlideAnimation
import app.analytics2.EventBuilder
import app.lifecycle.LifecycleScopes
import V2.ErrorDispatcher
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.live.model4.GiftBroadcast
import app.live.model4.GiftRecord
import app.live.model4.KeyValue
import app.live.model4.GameConfig2
import app.live.model4.RankPopup
import app.live.notify2.LuckyGiftCmd
import app.live.notify2.RoomGameNotice
import app.live.state.ResultWrapper
import app.live.state.StateWrapper
import app.device.AppUtils2
import app.settings2.TimeoutSettings
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import app.util3.StringCodec
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.GameRankFloatAnimView
import com.normetra.app.live.live.view.GameWonFloatAnimView
import com.normetra.app.live.live.view.GiftLargeAmountFloatView
import com.normetra.app.live.live.view.GiftWonFloatAnimView
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import java.util.LinkedList

@app.events5.Subscribe
class FloatAnimController(
    val container: FrameLayout,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(container, lifecycleOwner) {

    /**
     * True from the moment showNext dequeues an item until the completion handler or hideAction
     * resets it; while true, showNext returns at once, so only one float plays at a time.
     */
    var isPlaying = false
    /**
     * Set by event 4121 and cleared by onRoomInfo. Only hideAction checks it, so a new
     * enqueueFloat call can still start playback while it is set.
     */
    var isExited = false
    /**
     * Holds the last launched animation job so event 4121 can cancel it. It is never cleared after
     * the job completes.
     */
    var currentJob: Job? = null
    /**
     * The lambda reads the screen width in pixels from the container's context each time it runs,
     * not once at construction.
     */
    val widthProvider = SlideAnimation { container.context.resources.displayMetrics.widthPixels.toFloat() }
    /**
     * FIFO of raw payloads: enqueueFloat adds at the tail and showNext polls the head; the
     * payload's runtime type later chooses the view.
     */
    val pendingQueue = LinkedList<Any>()
    /**
     * Called by AnimCompletionHandler only when the job ends without cancellation. It hides the
     * whole container and, unless exited, starts the next item.
     */
    val hideAction: () -> Unit = {
        container.visibility = View.GONE
        isPlaying = false
        if (!isExited) showNext()
    }

    /**
     * Each view is added to the container during construction, in this order. The binders read
     * these fields back and cast them to their concrete view classes.
     */
    val largeGiftView = createFloatView(FloatType.GiftLargeType)
    val giftWonView = createFloatView(FloatType.GiftWonType)
    val gameWonView = createFloatView(FloatType.GameWonType)
    val gameRankView = createFloatView(FloatType.GameRankType)

    /**
     * Its getTimeoutSeconds value serves as the queue length cap in enqueueFloat.
     */
    val queueLimit = TimeoutSettings()

    /**
     * Selects which view createFloatView builds; each object overrides toString and hashCode with
     * fixed values.
     */
    sealed class FloatType {
        object GiftLargeType : FloatType() {
            override fun toString(): String = StringCodec.decode("LAtaofmtneguirG")
            override fun hashCode(): Int = -1567837666
        }

        object GiftWonType : FloatType() {
            override fun toString(): String = StringCodec.decode("NloiamGtrf")
            override fun hashCode(): Int = -1538897156
        }

        object GameWonType : FloatType() {
            override fun toString(): String = StringCodec.decode("GoWnmea")
            override fun hashCode(): Int = -1412129505
        }

        object GameRankType : FloatType() {
            override fun toString(): String = StringCodec.decode("GaemRkan")
            override fun hashCode(): Int = -826503997
        }
    }

    companion object {
        // Switches to the room a float view points to, unless it is the current one
        @JvmStatic
        fun handleFloatClick(controller: FloatAnimController, uid: String, keyValue: KeyValue) {
            // A value that is not GameConfig2 gives a null target, so the click is ignored.
            val jumpInfo = keyValue.value as? GameConfig2
            // The float views put the anchor uid and the live id into GameConfig2's name and label.
            val targetLiveId = jumpInfo?.label
            // A click acts only when jumping is enabled, the uid is non-empty and a target live id
            // exists; a click on the room already shown does nothing.
            if (!controller.viewModel.isJumpDisabled() && uid.isNotEmpty() && !targetLiveId.isNullOrEmpty()) {
                if (controller.viewModel.roomName != targetLiveId) {
                    controller.viewModel.currentUserId.value = uid
                    AppUtils2.dispatchEvent(controller.host, keyValue, false)
                    EventBus.post(ErrorWrapper(4117, null))
                }
            }
        }
    }

    // ===== View 创建 =====
    fun createFloatView(type: FloatType): FrameLayoutWrapper {
        // Each branch wires the view's click callback to a handler holding this controller; the
        // lucky-gift and game-won handlers both end in handleFloatClick.
        val view = when (type) {
            is FloatType.GiftLargeType -> GiftLargeAmountFloatView(container.context, null).apply {
                onGiftFloatAnimClick = ItemUpdateAction(this@FloatAnimController)
            }
            is FloatType.GiftWonType -> GiftWonFloatAnimView(container.context, null).apply {
                onGiftFloatAnimClick = GiftClickHandler(this@FloatAnimController)
            }
            is FloatType.GameWonType -> GameWonFloatAnimView(container.context, null).apply {
                onGameFloatAnimClick = GameClickHandler(this@FloatAnimController)
            }
            is FloatType.GameRankType -> GameRankFloatAnimView(container.context, null).apply {
                onGameRankFloatAnimClick = ShareLinkAction(this@FloatAnimController)
            }
        }

        Logger2.debug(
            StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
            StringCodec.decode("ceaet rd") + view.javaClass.simpleName
        )
        // The view stays hidden until played, and AnimCompletionHandler hides it again afterwards.
        view.visibility = View.GONE

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The top margin is 42 dp when isLocked() is true, else 85 dp. It is read once at
        // creation, so later changes do not move existing views.
        params.topMargin = UiUtils.dpToPxInt(if (isLocked()) 42 else 85)
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // All four views overlap at the top of the same container. Because only one item plays at
        // a time, they do not compete on screen.
        container.addView(view, params)
        return view
    }

    override fun bindView(view: View) {}

    // ===== 事件订阅 =====
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(err: ErrorWrapper) {
        // Codes 4121, 4190 and 4188 are handled; any other code is ignored.
        when (err.code) {
            4121 -> {
                // Repeated exit events cancel only once. The cancellation makes
                // AnimCompletionHandler skip hideAction, so queued items wait for onRoomInfo or a
                // new enqueue.
                if (!isExited) {
                    isExited = true
                    currentJob?.cancel(null)
                }
            }

            4190 -> {
                // A payload of any other type is dropped silently.
                val liveGiftInfo = err.payload as? RankPopup ?: return
                enqueueFloat(liveGiftInfo)
            }

            4188 -> {
                val gift = err.payload as? GiftBroadcast ?: return
                // If toRecords returns null, the whole broadcast is dropped.
                val list = gift.toRecords() ?: return

                val filtered = ArrayList<GiftRecord>()
                for (g in list) {
                    // In preview mode, records with a non-empty live id are skipped. For example,
                    // with record A having a live id and B having none, only B is queued.
                    if (isPreviewMode()) {
                        val roomId = g.liveInfo?.liveId
                        if (!roomId.isNullOrEmpty()) continue
                    }
                    filtered.add(g)
                }
                // Each enqueueFloat call may start the first record playing immediately; the rest
                // wait in the queue.
                for (g in filtered) {
                    enqueueFloat(g)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(evt: ResultWrapper) {
        Logger2.info(
            StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
            StringCodec.decode("rvaooiegnte  uewdmad  icel f") + evt.value.userInfo?.uid
        )
        // Unlike the StateWrapper handler, there is no preview-mode check here; the value's type
        // decides the view in showNext.
        enqueueFloat(evt.value)
    }

    // ===== 队列控制 =====
    fun enqueueFloat(bean: Any) {
        // When anyTargetKey(48, 44) is true the item is discarded, not deferred.
        if (KeyCodes.anyTargetKey(48, 44)) {
            Logger2.info(StringCodec.decode("RlcCooaeroSnrrlotteonlFem"), StringCodec.decode("ct aat adondand"))
            return
        }

        Logger2.info(
            StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
            StringCodec.decode("atDda da") + bean + StringCodec.decode(" teea fe uozilusQ") +
                pendingQueue.size + StringCodec.decode(" Mnt xfiaegL") + queueLimit.getTimeoutSeconds()
        )

        // The check runs before the add, so the queue can reach limit+1. With a limit of 5, size 5
        // passes and becomes 6; the next call at 6 is rejected and an analytics event is committed
        // with flags 0x05.
        if (pendingQueue.size > queueLimit.getTimeoutSeconds()) {
            EventBuilder(StringCodec.decode("gbrecmte__inriazi_hnli_fsate"))
                .commitWithFlags(0x05)
            return
        }

        pendingQueue.add(bean)
        // The item plays now only if nothing is playing; otherwise it waits for the hideAction
        // chain.
        showNext()
    }

    fun showNext() {
        // This report runs before the guard, so every call reports, including those that return
        // early.
        ErrorDispatcher.report(
            StringBuilder().append(StringCodec.decode("cNhxkce et")),
            isPlaying,
            Logger2,
            StringCodec.decode("RlcCooaeroSnrrlotteonlFem")
        )
        if (isPlaying || pendingQueue.isEmpty()) return

        container.visibility = View.VISIBLE
        val gift = pendingQueue.poll()
        gift ?: return

        Logger2.debug(StringCodec.decode("RlcCooaeroSnrrlotteonlFem"), StringCodec.decode("ply a") + gift)
        // Set before the launch, so events arriving during the animation only queue.
        isPlaying = true

        // The payload type picks both the view and the binder, and each binder casts its data back
        // to that same type.
        val (animView, binderFn) = when (gift) {
            is LuckyGiftCmd -> giftWonView to GiftWonBinder(this, gift)
            is GiftRecord -> largeGiftView to GiftLargeAmountBinder(this, gift)
            is RoomGameNotice -> gameWonView to GameWonBinder(this, gift)
            is RankPopup -> gameRankView to GameRankBinder(this, gift)
            else -> {
                Logger2.error(
                    StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
                    StringCodec.decode("Fe tmaDFaa lio: b rng tuado") + gift + StringCodec.decode(" sropno detptu")
                )
                // For an unknown type, the flag is reset and showNext recurses to try the next
                // item, once per unknown item in a row.
                isPlaying = false
                showNext()
                return
            }
        }

        // The coroutine runs in the lifecycle owner's scope, with ViewRevealAction given the view
        // and the binder.
        val job = LifecycleScopes.scopeOf(lifecycleOwner).launch(
            block = ViewRevealAction(animView, binderFn as () -> Unit, this, null) as suspend CoroutineScope.() -> Unit
        )
        // If the job has already completed, invokeOnCompletion calls the handler immediately, so
        // playback still advances.
        job.invokeOnCompletion(AnimCompletionHandler(this, animView))
        currentJob = job
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // New room info clears the exit flag and resumes draining whatever queued while exited.
        isExited = false
        showNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: StateWrapper) {
        Logger2.info(
            StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
            StringCodec.decode("rviluc fiit eoe etfga dd") + event.value.userInfo?.uid
        )
        // In preview mode, StateWrapper events are dropped entirely, before reaching the queue.
        if (isPreviewMode()) {
            Logger2.debug(
                StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
                StringCodec.decode("frkf aoheeeoeluipe r  eic vmctm.ynr hv ioioerertientvlwtng r  ot")
            )
            return
        }
        enqueueFloat(event.value)
    }
}
