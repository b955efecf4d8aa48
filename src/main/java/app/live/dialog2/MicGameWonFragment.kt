/*
 * Shows per-mic win hints in a live room. A win event pushes its info into a per-mic queue held in
 * the shared view model. refreshTipsForMic then polls one item at a time, places a cached tips
 * view over that mic's seat, and plays a marquee and an entry animation. The animation listener is
 * handed a ShowTipsAction, which posts a DeferredTabTask for that mic back onto mainHandler. Other
 * main-thread bus events update the bottom-bar flag, drop hints for mics whose user has left, or
 * tear down all queues and views. When the anchor checks pass, a single shared anchor view is also
 * shown.
 */
package app.live.dialog2

import android.text.TextUtils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.events5.Subscribe as AutoRegister
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.ui2.BoundedQueue
import app.ui2.MapUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.AppResources
import app.support.CommonHelpers
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.display.ScreenMetrics
import app.monitor.Analytics
import app.monitor.QuataTixPositionCache
import app.analytics2.EventBuilder
import app.logging.AppLogger
import app.data.UserSession
import app.share.util.Formatter
import app.live.dispatch.getModeLabel
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.features.StatusWrapper
import app.live.model4.ConfigHolder
import app.live.model4.WinHintInfo
import app.live.ui2.MicGameWonAnchorTipsListener
import app.live.ui2.MicGameWonTipsListener
import app.userdata.StateResult
import app.camera.dispatch.MessageUser
import app.live.BoolOptions
import app.log.Reporter
import app.util.LongFormatter
import app.camera.dispatch.FieldAppender
import V2.ErrorDispatcher
import app.text.MessageBuilder
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.MicGameWonAnchorTipsView
import com.normetra.app.live.live.view.MicGameWonTipsView
import room.presenter.BaseRoomPresenter
import live.ui.report.MicGameWonViewModel
import org.greenrobot.eventbus.ThreadMode
import app.upload2.AnimatorRedrawListener
import app.upload2.StatusViewUtils
import java.util.HashMap

@AutoRegister
class MicGameWonFragment(rootView: View, lifecycleOwner: LifecycleOwner, isChatAudience: Boolean) : BaseRoomPresenter(rootView, lifecycleOwner, isChatAudience) {
    /**
     * Obtained through ViewModelProvider(host), so any presenter using the same host gets the same
     * queues, keyed by mic index. It stays null until bindView runs.
     */
    var tipsViewModel: MicGameWonViewModel? = null
    /**
     * Parent of every tips view and of the anchor view. refreshTipsForMic returns at once while it
     * is null, so nothing is shown before bindView.
     */
    var containerView: FrameLayout? = null
    /**
     * Holds one tips view per mic index, created lazily and reused on later calls. It is emptied
     * only on code 4167, together with the container's children.
     */
    var tipsViewMap: HashMap<Int, MicGameWonTipsView> = HashMap()
    /**
     * Set by codes 8206 and 4125. When not co-hosting, positionTipsView uses it to choose the
     * vertical offset: -10dp when true, +12dp when false.
     */
    var bottomBarVisible = false
    /**
     * Created the first time the winner branch runs and reused for every mic. It is reset on code
     * 4167, after removeAllViews has detached it.
     */
    var anchorWinView: MicGameWonAnchorTipsView? = null

    override fun bindView(view: View) {
        // Every event handler relies on these two fields, so this must run first. host!! throws if
        // the presenter has no host yet.
        tipsViewModel = ViewModelProvider(host!!).get(MicGameWonViewModel::class.java)
        containerView = view!!.findViewById(R.id.iod)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}

    override fun onRelease() {}

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent?) {
        val code: Int = event!!.code
        if (code == 8206) {
            // The payload must be a Boolean for this code. The repositioning work is posted to
            // mainHandler as MessageUser(this, 2) instead of being done inline.
            bottomBarVisible = event.data as Boolean
            mainHandler.post(MessageUser(this, 2))
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult?) {
        if (event!!.code == 77835) {
            // Sweeps every cached view. Only views still playing whose mic has no user in
            // QuataTixPositionCache are touched; idle views stay as they are.
            MapUtils.forEachEntry(tipsViewMap) { micIndex: Any?, view: Any? ->
                val tipsView = view as MicGameWonTipsView
                // Checking whether the mic owner has left
                if (tipsView.isPlaying() && !QuataTixPositionCache.hasUserAt(micIndex as Int)) {
                    // clear corresponding queue
                    tipsViewModel?.queues?.remove(micIndex)
                    // hide tips view
                    tipsView.visibility = View.GONE
                    // clear state
                    val rootLayout: View = tipsView.rootLayout
                    // The listener is cleared before cancel, so cancelling cannot reach
                    // MicGameWonTipsListener for a mic whose queue was just removed.
                    rootLayout.animation?.setAnimationListener(null)
                    rootLayout.animation?.cancel()
                    rootLayout.animation = null
                }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper?) {
        val code: Int = event!!.code
        if (code == 4125) {
            bottomBarVisible = event.data as Boolean
            mainHandler.post(MessageUser(this, 2))
        } else if (code == 4167) {
            // 清空队列缓存和视图
            tipsViewModel?.queues?.clear()
            MapUtils.forEachEntry(tipsViewMap, MicGameWonTipsHider)
            tipsViewMap.clear()
            Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"),
                StringBuilder().append(AppUtils.unscramble("cAriaitreroRAn lmcnizieCsnwaeMn maot=ioder"))
                    .append(containerView?.childCount).toString())
            containerView?.removeAllViews()
            // Cleared so the next winner display builds a new anchor view, because the old one is
            // no longer attached.
            anchorWinView = null
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: StatusWrapper?) {
        if (event!!.code == 86023) {
            // 游戏胜利
            val item: WinHintInfo = event.data as? WinHintInfo ?: return
            // viewModel on this line is not the local declared below; that local takes effect only
            // from the next line on. Wins for another room are dropped.
            if (item.liveId != viewModel.getRoomName()) return
            val viewModel = tipsViewModel
            if (viewModel != null) {
                val holder: ConfigHolder = ConfigHolder().apply { config = item }
                val winnerId: String = holder.config?.userId ?: AppUtils.unscramble("")
                // Finds the winner's mic by matching uid in micUsers. A winner on no mic, or a
                // null micUsers list, gives 0, and the check below then drops the win.
                val userId: Int = QuataTixPositionCache.micUsers?.firstOrNull { it.uid == winnerId }?.micId ?: 0
                if (userId > 0) {
                    val queue = viewModel.queues
                        .getOrPut(userId) { BoundedQueue(100) }
                    queue.push(holder)
                    viewModel.queues[userId] = queue
                    // Shows the item at once if that mic's view is idle. Otherwise the item waits
                    // in the queue.
                    refreshTipsForMic(userId)
                }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyGameStatusEvent(event: BoolOptions?) {
        mainHandler.post(MessageUser(this, 2))
    }

    /**
     * 刷新某个麦位的中奖提示
     */
    fun refreshTipsForMic(micId: Int) {
        val container = containerView ?: return
        FieldAppender.appendAndLog("pnilmdi=mAy Iac", StringBuilder(), micId, AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"))
        // On this early return the queue is not touched, so the item stays pending.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || ActivityUtils.isAlive(host)) {
            Logger2.log(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"),
                AppUtils.unscramble("lys ge illeiteeatccalfl"))
            return
        }

        // If the mic is now empty, its pending wins are discarded, so a later user on the same mic
        // never sees them.
        if (!QuataTixPositionCache.hasUserAt(micId)) {
            Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"), AppUtils.unscramble("pnormyn cmel   isiAunao"))
            tipsViewModel?.queues?.remove(micId)
            return
        }

        // With no seat position, no view is created and the queue keeps its items.
        val position = computeAnchorPosition(micId) ?: return
        // The view is built once per mic at 62x16 dp. It is repositioned on every call, so
        // bottom-bar or co-host changes apply before each show.
        val tipsView = tipsViewMap.getOrPut(micId) {
            MicGameWonTipsView(host, null).apply {
                setTextSizeDp(9.0f)
                val params = FrameLayout.LayoutParams(UiUtils.dpToPxFloat(62).toInt(), UiUtils.dpToPxFloat(16).toInt())
                container.addView(this, params)
            }
        }.also { positionTipsView(micId, it, position) }

        // Only one hint plays per mic at a time. While one plays, this call only repositions the
        // view and the queued item waits.
        if (!tipsView.isPlaying()) {
            // Takes the oldest item. An empty or missing queue ends the call with the view
            // unchanged.
            val item = tipsViewModel?.queues?.get(micId)?.let { if (it.items.isEmpty()) null else it.items.poll() } ?: return
            val builder = StringBuilder()
            Formatter.appendValue("nepnioiymw m=lcg ndiAIba ", builder, micId, " eTmasw=dRcrpii")
            Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"), builder.append(item.config).toString())
            // Created before the config check, so the entry animation gets its callback even when
            // config is null.
            val showTips = ShowTipsAction(this, micId)
            val config = item.config
            val rootLayout = tipsView.rootLayout
            // With a null config the text is not reset, but the view is still shown and animated.
            if (config != null) {
                with(tipsView) {
                    val marquee = marqueeText
                    marquee.setDurationMillis(1200L)
                    val args = arrayOf<Any>(LongFormatter.format(config.coins))
                    iconView.setImageResource(R.mipmap.mzd)
                    rootLayout.setBackgroundResource(R.mipmap.mm5)
                    setTextColorResource(R.color.cp9)
                    val tipsText = AppResources.getString3(R.string.slh, args)
                    // 重置跑马灯内容并重新开始滚动
                    marquee.leadingImage = null
                    marquee.displayText = tipsText
                    marquee.trailingImage = null
                    marquee.scrollOffset = 0.0f
                    marquee.textPaint.getTextBounds(tipsText, 0, tipsText!!.length, marquee.textBounds)
                    // The previous animator is cancelled before a new one starts, so two animators
                    // never drive the same marquee. Text bounds are measured before the animator
                    // runs.
                    marquee.animator?.cancel()
                    // The animator runs from 0 to 1.4 over durationMillis (1200 ms, set above),
                    // after startDelayMillis. Each frame goes to AnimatorRedrawListener.
                    val animator = ValueAnimator.ofFloat(0.0f, 1.4f)
                    animator.duration = marquee.durationMillis
                    animator.interpolator = LinearInterpolator()
                    animator.startDelay = marquee.startDelayMillis
                    animator.addUpdateListener(AnimatorRedrawListener(marquee, 1))
                    animator.start()
                    marquee.animator = animator
                    marquee.invalidate()
                }
            }
            tipsView.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(tipsView.context, R.anim.cw)
            // The listener receives showTips, so what happens next for this mic is driven by the
            // animation callbacks, not by this method.
            anim.setAnimationListener(MicGameWonTipsListener(showTips, tipsView))
            rootLayout.animation = anim
            anim.start()
            // Sends one show event per displayed win. When Analytics.scene is empty, a fixed
            // fallback scene name is used.
            config?.let { cfg ->
                val coins = cfg.coins.toString()
                val winnerId = cfg.userId ?: AppUtils.unscramble("")
                val action = AppUtils.unscramble("show")
                val scene = Analytics.scene
                val sceneName = if (TextUtils.isEmpty(scene)) AppUtils.unscramble("chat") else scene
                val userType = getModeLabel()
                val roleName = Analytics.roleName
                val userId = Analytics.userId ?: AppUtils.unscramble("")
                val sourceType = Analytics.sourceType.toString()
                val event = EventBuilder(AppUtils.unscramble("mownc_i"))
                EventParams.putTwoEntries("e_otncneaivt", event, action, "rtoe_mheom", sceneName)
                EventParams.putTwoEntries("nrubem", event, coins, "wiudn_o", winnerId)
                EventParams.putTwoEntries("role", event, userType, "rroelo_om", roleName)
                EventParams.putTwoEntries("o_ndiwrue", event, userId, "mtdepo_ye", sourceType)
                Reporter.Defaults.report(event, false, 3)
            }
            // The anchor hint appears only when all three checks on cfg and the session pass.
            config?.takeIf { it.isCurrentUserWinner && CommonHelpers.isInterviewee() && !AppLogger.matchesName(UserSession, it.userId) }?.let { cfg ->
                if (anchorWinView == null) {
                    anchorWinView = MicGameWonAnchorTipsView(host, null).also {
                        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        container.addView(it, params)
                    }
                }
                // The position is fetched again. If it is null, both coordinates fall back to 0.
                val anchorPositions = computeAnchorPosition(micId)
                val anchorView = anchorWinView!!
                // Worked example at density 2 on a 1080 px screen: a seat x of 300 gives xPos 300
                // - 160 = 140. An unmeasured view counts as 504 px wide (252dp), so the maximum x
                // is 576 and 140 is kept.
                val xPos = (anchorPositions?.get(0) ?: 0) - UiUtils.dpToPxFloat(80).toInt().toFloat()
                val yPos = (anchorPositions?.get(1) ?: 0) + if (isCoHost()) UiUtils.dpToPxInt(-2) else UiUtils.dpToPxFloat(40).toInt()
                // Before its first layout the view has width 0, so a 252dp default is used for the
                // right-edge clamp.
                val defaultWidth = if (anchorView.width == 0) UiUtils.dpToPxFloat(252).toInt() else anchorView.width
                val clampedX = when {
                    xPos < 0 -> 0f
                    xPos > ScreenMetrics.screenWidth - defaultWidth -> (ScreenMetrics.screenWidth - defaultWidth).toFloat()
                    else -> xPos
                }
                // Coordinates are written only when they differ from the current ones.
                if (anchorView.x != clampedX || anchorView.y != yPos.toFloat()) {
                    anchorView.x = clampedX
                    anchorView.y = yPos.toFloat()
                }
                // In co-host mode this is the screen width minus 2×12dp and 2×2dp, split in three.
                // At density 2 on 1080 px that is (1080 - 48 - 8) / 3 = 341. Otherwise it is a
                // fixed 70dp.
                val anchorMargin = if (isCoHost())
                    (ScreenMetrics.screenWidth - 2 * UiUtils.dpToPxInt(12) - 2 * UiUtils.dpToPxInt(2)).coerceAtLeast(0) / 3
                else
                    UiUtils.dpToPxFloat(70).toInt()

                // Sets the icon's margin as a per-mic multiple of anchorMargin. Co-host mode pairs
                // mics 1-3 with 4-6, and the other layout pairs 1-5 with 6-10. For example,
                // non-co-host mic 4 with a 140 px margin gives 280. Any other mic id gives 0.
                val offsetFactor = if (isCoHost()) {
                    when (micId) {
                        1, 4 -> 0.5f * anchorMargin
                        2, 5 -> 0.6f * anchorMargin
                        3, 6 -> 1.5f * anchorMargin
                        else -> 0f
                    }
                } else {
                    when (micId) {
                        1, 6 -> 0.5f * anchorMargin
                        2, 3, 7, 8 -> 1.0f * anchorMargin
                        4, 9 -> 2.0f * anchorMargin
                        5, 10 -> 3.0f * anchorMargin
                        else -> 0f
                    }
                }.toInt()
                anchorWinView?.apply {
                    text.text = cfg.wonHintMsg ?: AppUtils.unscramble("")
                    StatusViewUtils.setMargins(iconView, offsetFactor, null, null)
                    FieldAppender.appendAndLog("ueomPiaS=AAetraarwnndnsgpiorh totictinimV", StringBuilder(), offsetFactor, AppUtils.unscramble("MmArVcooiacseTihGpnniwWe"))
                    visibility = View.VISIBLE
                    val anchorAnim = AnimationUtils.loadAnimation(context, R.anim.cy)
                    anchorAnim.setAnimationListener(MicGameWonAnchorTipsListener(TipsCallback(micId, cfg), this))
                    animation = anchorAnim
                    anchorAnim.start()
                }
            }
        }
    }

    /**
     * 计算当前 mic 提示条的 X/Y 坐标
     */
    fun computeAnchorPosition(micId: Int): IntArray? {
        var position: IntArray? = null
        if (isCoHost()) {
            var locked = QuataTixPositionCache.getCachedPosition(micId)
            var current = QuataTixPositionCache.getMicPosition(micId)
            if (locked == null || current == null) {
                QuataTixPositionCache.cacheMicPositions(host as? AppCompatActivity)
                locked = QuataTixPositionCache.getCachedPosition(micId)
                current = QuataTixPositionCache.getMicPosition(micId)
                if (LongFormatter.isEmptyArray(locked) || LongFormatter.isEmptyArray(current)) {
                    Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"),
                        MessageBuilder.build("gmi datitscenNmoe=PoIi", StringBuilder(), micId, " Vnl tadoi"))
                    return position
                }
            }
            if (locked != null && current != null) {
                position = intArrayOf(current.getOrElse(0) { 0 }, locked.getOrElse(1) { 0 })
            }
        } else {
            var current = QuataTixPositionCache.getMicPosition(micId)
            if (current == null) {
                QuataTixPositionCache.cacheMicPositions(host as? AppCompatActivity)
                current = QuataTixPositionCache.getMicPosition(micId)
                if (LongFormatter.isEmptyArray(current)) {
                    Logger2.d(AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC"),
                        MessageBuilder.build("pnilmdi=mAy Iac", StringBuilder(), micId, " Vnl tadoi"))
                    return position
                }
            }
            // In the non-co-host branch the current array is returned exactly as the cache holds
            // it.
            position = current
        }
        return position
    }

    /**
     * 设置TipsView的位置
     */
    fun positionTipsView(tipId: Int, tipsView: MicGameWonTipsView, position: IntArray) {
        // The 31dp shift is half the 62dp view width, so the hint is centred on the seat's x. At
        // density 2, a seat at (300, 500) gives x = 238. y is 448 when co-hosting, 480 with the
        // bottom bar, and 524 without it.
        val x = position[0] - UiUtils.dpToPxFloat(31)
        val y = position[1] + if (isCoHost()) UiUtils.dpToPxFloat(-26) else if (bottomBarVisible) UiUtils.dpToPxFloat(-10) else UiUtils.dpToPxFloat(12)
        if (tipsView.x != x || tipsView.y != y) {
            tipsView.x = x
            tipsView.y = y
        }
        // Each call also logs the mic id, the coordinates and bottomBarVisible.
        ErrorDispatcher.report(
            StringBuilder().append(AppUtils.unscramble("ueVoocdiPndAw piiasIe=tmniitm")).append(tipId).append(AppUtils.unscramble(" =x")).append(x).append(AppUtils.unscramble(" =y")).append(y).append(AppUtils.unscramble(" yd=bhKSewraosoi")),
            bottomBarVisible, Logger2, AppUtils.unscramble("RaianlmMrroydlrwecttoePoRorC")
        )
    }
}
