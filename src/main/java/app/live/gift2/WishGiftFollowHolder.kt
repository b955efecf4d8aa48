/*
 * Drives the wish-gift widget in a live room. On each room update it resets its state, fetches the
 * anchor's WishGiftModel and switches between an entry animation, a locked container and a count,
 * progress and follow-button layout. Clicks go through triggerWishGift, which opens the pay flow,
 * sends one gift through LiveGiftPanel, or shows a toast. The pendingFollowGift flag gates
 * sending: refreshFollowState sets it from remainingTimes, triggerWishGift consumes it, and
 * sendGiftEvent re-arms it or updates counts when the send result arrives on the event bus.
 * bindView must run first, because containerView and giftLayout are lateinit.
 */
package app.live.gift2

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.call.state.ChatMessage
import app.call.state.GiftEvent
import app.call.state.TagValue
import app.call.state.TextValue
import app.call.state.UserEntry
import app.events4.EventReporter
import app.events5.EventBus
import app.events5.Subscribe as EventBusSubscriber
import app.ui.handler.WeakHandler
import app.live2.LiveApi
import app.live.call.voice.LiveRoomActivity
import app.network3.RemoteServiceFactory
import app.live.gift2.RechargeRewardHolder
import app.storage.KvStore
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.WishGiftModel
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.widget.CustomProgressView
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.live.features.ErrorWrapper
import kotlin.math.max

@EventBusSubscriber
class WishGiftFollowHolder(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {
    var giftPanel: LiveGiftPanel? = null
    var followButton: ImageView? = null
    var countText: TextView? = null
    var entryAnimView: SVGAImageView? = null
    @JvmField
    var guideSvgaView: SVGAImageView? = null
    @JvmField
    var progressView: CustomProgressView? = null
    var lockView: View? = null
    lateinit var containerView: View
    lateinit var giftLayout: FrameLayout
    /**
     * Anchor of the current room, copied in onRoomInfo. refreshFollowState does nothing without
     * it, and sendGiftEvent only reacts to results for this uid.
     */
    var anchorUid: String? = null
    @JvmField
    var wishGiftModel: WishGiftModel? = null
    @JvmField
    var refreshJob: Job? = null
    @JvmField
    var progressValue: Float = 0f
    // 关注引导计时中的主播 uid
    var followGuideDeadline: Long? = null
    // 为 true 时点击直接送礼
    @JvmField
    var pendingFollowGift: Boolean = false
    val giftSource: String = AppUtils.unscramble("live")
    /**
     * Handles delayed message 100 for the follow-guide timeout. When it fires, the timer is
     * cleared and the model is fetched again, and that fetch can schedule the next timeout. So the
     * fetch repeats every followGuideDuration seconds while that value stays positive.
     */
    val timeoutHandler: WeakHandler<WishGiftFollowHolder> = WeakHandler({
        it.run {
            if (what == 100) {
                viewModel.viewModelScope.launch {
                    clearFollowTimer()
                    refreshFollowState()
                }
            }
        }
    }, this)

    /**
     * Drops the stored deadline and any queued message 100, so at most one timeout is pending.
     * refreshFollowState calls it first for that reason.
     */
    fun clearFollowTimer() {
        followGuideDeadline = null
        timeoutHandler.removeMessages(100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Codes 4109 and 4167 stop the follow timer, 4123 fetches the model again, and 4166 undoes
        // the lock look that refreshFollowState applies. Any other code is ignored.
        when (event.code) {
            4109 -> {
                clearFollowTimer()
            }

            4123 -> {
                refreshFollowState()
            }

            4166 -> {
                containerView.alpha = 1f
                lockView?.visibility = View.GONE
            }

            4167 -> {
                Logger2.debug(TAG, AppUtils.unscramble("E_RMVNOET_TOERR_PNEE"))
                clearFollowTimer()
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger2.debug(
            TAG, AppUtils.unscramble("omCeohBnlopoodWfoemnf:snlToniC =aGryhirImrgtnooReRtot") +
                    info.roomType
        )
        clearFollowTimer()

        anchorUid = info.anchorInfo?.anchorUid
        // The panel is only set when bindView found a LiveRoomActivity host. It receives the
        // anchor as the gift target, together with giftLayout and giftSource.
        giftPanel?.let { panel ->
            val anchor = MicGiftUserInfo().apply {
                uid = info.anchorInfo?.anchorUid
                nickName = info.anchorInfo?.nickname
                avatarUrl = info.anchorInfo?.avatarUrl
                role = AppUtils.unscramble("owern")
            }
            panel.setParams(
                giftLayout,
                giftSource,
                anchorUid ?: AppUtils.unscramble(""),
                anchor,
                AppUtils.unscramble(""),
                info.roomType,
            )
        }

        // The progress bar, send flag, model and progress loop are reset before any new fetch, so
        // they start empty for the new anchor.
        progressValue = 0f
        progressView?.setProgress(0f)
        pendingFollowGift = false
        wishGiftModel = null
        refreshJob?.cancel()

        // 默认隐藏所有区域，等 API 返回决定显示哪一个
        hideAllViews()

        // The stored flag defaults to true. A room opened with from equal to from_live_wall
        // therefore skips the fetch unless the flag was stored as false, and the widget then stays
        // hidden by hideAllViews.
        val liveBg = KvStore.getBooleanOrDefault(
            AppUtils.unscramble("kolgeeteruc_vdsii__y"),
            true,
        )
        val isFromWall = roomParams?.from == "from_live_wall"
        if (!(isFromWall && liveBg)) {
            refreshFollowState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFollowGiftEvent(ge: TagValue) {
        // Passes the tag value on as the gift source, with isSvga true, so followGiftInfo is sent,
        // as with the entry animation click.
        triggerWishGift(ge.value, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUpdateEvent(chatMessage: ChatMessage) {
        Logger2.debug(
            TAG, AppUtils.unscramble("oldvnwe UelEottanopF") + chatMessage
        )
        refreshFollowState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(js: UserEntry) {
        Logger2.debug(TAG, AppUtils.unscramble("LoUetFpvvwelteEoi land") + js)
        refreshFollowState()
    }

    override fun onResumed() {
    }

    /**
     * Needs a ready room and a non-null anchorUid. Otherwise it only clears the timer and returns.
     */
    fun refreshFollowState() {
        clearFollowTimer()
        val roomInfo = viewModel.roomInfo.value
        if (roomInfo == null || !roomInfo.isReady()) return
        viewModel.viewModelScope.launch {
            try {
                // The network call runs in viewModelScope. A failed response leaves the previous
                // model and views untouched, and any exception is only logged.
                val uid = anchorUid ?: return@launch
                val api = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                val res = api.fetchWishGiftModel(uid)
                if (res.isSuccess) {
                    wishGiftModel = res.data
                    withContext(Dispatchers.Main) {
                        val remainingTimes = res.data.remainingTimes
                        if (remainingTimes > 0) {
                            val allowed = viewModel.checkSwitchAllowed()
                            // The lock is only applied here. It is removed by hideAllViews or by
                            // event code 4166, not by a later successful fetch where access is
                            // allowed.
                            if (!allowed) {
                                // 锁定时：容器半透明并显示锁图标
                                containerView.alpha = 0.4f
                                lockView?.visibility = View.VISIBLE
                            }
                        }
                        // Arms a single send for the next click when any times remain; zero
                        // remaining disarms it.
                        pendingFollowGift = remainingTimes > 0
                        updateRemainingTimes(remainingTimes)

                        if (remainingTimes > 0) {
                            // The guide animation is loaded only while the model says the follow
                            // gift has not been shown. The view is hidden first, and
                            // SvgaPlayCallback receives this holder.
                            if (res.data.isShowFollowGift() != true) {
                                ViewHelper.hideView(guideSvgaView)
                                val svgaName = AppUtils.unscramble("sawgpeag/ifgbai_orgsr.nt_mrv_asihsv_s")
                                val svgaParser = SVGAParser(context)
                                guideSvgaView?.let {
                                    SVGAParser.y(
                                        svgaParser,
                                        svgaName,
                                        SvgaPlayCallback(it, this@WishGiftFollowHolder),
                                    )
                                }
                            }
                        }
                        // followGuideDuration 秒后发送超时消息
                        val duration = wishGiftModel?.followGuideDuration ?: 0
                        val uid = anchorUid ?: AppUtils.unscramble("")
                        Logger2.debug(
                            TAG, AppUtils.unscramble("soGDglirnFuaouahoileollwtlodoeDwowGd=iifu ") + duration,
                        )
                        if (duration > 0) {
                            // Stores the anchor uid as a Long, or null when it is not numeric. The
                            // queued message is what triggers the next fetch: for example, a
                            // duration of 30 schedules message 100 after 30000 ms.
                            followGuideDeadline = uid.toLongOrNull()
                            timeoutHandler.sendEmptyMessageDelayed(100, duration * 1000L)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.error(TAG, AppUtils.unscramble("geh rsGrtsrrtUeie:Wfoi"), e)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftEvent(event: GiftEvent) {
        Logger2.debug(TAG, AppUtils.unscramble("sienEevG tdtnf") + event.sender)
        // Only results for the current anchor from one of three senders count: the source used by
        // the entry animation click, the source used by the follow button, and a third source.
        if (anchorUid == event.user.uid && (event.sender == AppUtils.unscramble("golffio_wot_ln")
                    || event.sender == AppUtils.unscramble("lsg_u_uov_pteepyipad-i")
                    || event.sender == AppUtils.unscramble("gwfhsi_it"))) {
            // When the receiver matches the expected value, the remaining count from the result
            // replaces the local one. Any other receiver value re-arms pendingFollowGift so the
            // user can click again.
            if (AppUtils.unscramble("ssesccu") == event.receiver) {
                wishGiftModel?.remainingTimes = event.result.wishGiftRemaining
                val realumber = event.result.wishGiftRemaining
                if (event.sender == AppUtils.unscramble("golffio_wot_ln")
                    || event.sender == AppUtils.unscramble("lsg_u_uov_pteepyipad-i")
                ) {
                    // canFollowTimes is decremented, and a TextValue carrying the sender is
                    // posted, only for the first two senders, not for the follow-button source.
                    wishGiftModel?.run { canFollowTimes-- }

                    EventBus.post(TextValue(event.sender))
                }
                updateRemainingTimes(realumber)
                // The bar is blanked. While times remain, a new loop redraws it every tick, and
                // the delay subtracts the draw time so each tick lasts about 16 ms; for example, a
                // 3 ms draw waits 13 ms. The loop has no exit of its own.
                progressView?.setProgress(0f)
                if (event.result.wishGiftRemaining > 0) {
                    refreshJob?.cancel()
                    // Runs in the lifecycle owner's scope, so besides refreshJob cancellation it
                    // also stops when that lifecycle is destroyed.
                    refreshJob = lifecycleOwner.lifecycleScope.launch {
                        while (true) {
                            val now: Long = SystemClock.elapsedRealtime()
                            updateProgress()
                            val draw: Long = SystemClock.elapsedRealtime() - now
                            delay(max(16 - draw, 0L))
                        }
                    }
                }
            } else {
                pendingFollowGift = true
            }
            // An intent event carrying the receiver value is reported for every matching result,
            // whichever branch ran.
            EventReporter.reportIntentEvent(
                AppUtils.unscramble("clcki"),
                viewModel.currentUserId.value ?: AppUtils.unscramble(""),
                event.receiver,
                "${roomParams?.roomType ?: -1}",
                "${viewModel.roomModeValue}",
            )
        }
    }

    override fun bindView(view: View) {
        // Every view except entryAnimView is looked up inside containerView, so hiding the
        // container also hides them.
        containerView = view.findViewById(R.id.i7j)
        entryAnimView = view.findViewById(R.id.kvg)
        lockView = containerView.findViewById(R.id.ivLock)

        guideSvgaView = containerView.findViewById(R.id.iwu)
        progressView = containerView.findViewById(R.id.imk)
        followButton = containerView.findViewById(R.id.ktr)
        countText = containerView.findViewById(R.id.jlw)

        // Casts the view's context to Activity, so this holder must be built with an Activity
        // context. The gift panel layout is looked up in the whole activity.
        giftLayout = (view.context as Activity).findViewById(R.id.rlGiftPanel)
        if (host is LiveRoomActivity) {
            giftPanel = (host as LiveRoomActivity).sheet
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Of the callback's methods, only ab does more than log: it resets and hides the guide
        // view and hides the progress bar and follow button.
        guideSvgaView?.callback = object : qnV.aZ_2 {
            override fun ab() {
                Logger2.debug(TAG, AppUtils.unscramble("oinhnisdFe"))
                guideSvgaView?.let { ViewHelper.resetView(it) }
                guideSvgaView?.hW()
                ViewHelper.hideView(progressView)
                ViewHelper.hideView(followButton)
            }

            override fun onPause() {
                Logger2.debug(TAG, AppUtils.unscramble("osuePan"))
            }

            override fun eN() {
                Logger2.debug(TAG, AppUtils.unscramble("oeeRptna"))
            }

            override fun jv() {}
        }

        // 入场动画：点击触发关注嘉宾礼物物
        entryAnimView?.setDebouncedClick {
            triggerWishGift(AppUtils.unscramble("golffio_wot_ln"), true)
        }

        // 关注按钮：点击送心愿礼物，600ms 内不可重复点击
        followButton?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                // Passes the follow button's source with isSvga false, so wishGiftInfo is sent
                // rather than followGiftInfo.
                triggerWishGift(AppUtils.unscramble("gwfhsi_it"), false)
                btn.postDelayed({ btn.isClickable = true }, 600)
            }
        }
    }

    override fun onRelease() {
        Logger2.debug(TAG, AppUtils.unscramble("otDyonsre"))
        // The callback is detached first. Then the view's own call runs, the progress loop is
        // cancelled and the pending timeout is removed.
        guideSvgaView?.callback = null
        guideSvgaView?.eI()
        refreshJob?.cancel()
        clearFollowTimer()
    }

    /**
     * 隐藏所有区域（SVGA、进度条、关注按钮、入场动画、锁定容器）
     */
    fun hideAllViews() {
        Logger2.debug(TAG, AppUtils.unscramble("hifWthedsiiG"))
        // 先恢复整体 alpha（锁定时 containerView alpha=0.4），避免遗留半透明状态
        containerView.alpha = 1f
        guideSvgaView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        followButton?.visibility = View.GONE
        countText?.visibility = View.GONE
        containerView.visibility = View.GONE
        lockView?.visibility = View.GONE
        entryAnimView?.visibility = View.GONE
    }

    /**
     * Moves progressValue 0.6 points per tick toward the stage percentage, where step is the
     * progress past the current stage and total is the size of the stage. For example, giftTotal
     * 30, currentStageTotal 20 and nextStageTotal 70 give 10/50 = 20 percent; after 34 ticks
     * progressValue is 20.4, and every later tick returns early.
     */
    private fun updateProgress() {
        wishGiftModel?.run {
            val giftInfo = wishGiftInfo
            if (giftInfo != null) {
                val giftTotal = giftInfo.giftTotal
                var step = giftTotal - (giftInfo.currentStageTotal ?: 0)
                if (step < 0) step = 0
                var total = giftInfo.nextStageTotal?.let { it - (giftInfo.currentStageTotal ?: 0) }
                // Without a next stage the divisor is 1, so a step of 1 or more gives at least 100
                // percent and the bar is clamped full. If nextStageTotal equals currentStageTotal
                // and step is positive, dividing by 0.0 gives infinity, which also clamps to 100.
                if (total == null) total = 1
                val value: Float = (step.toDouble() / total.toDouble() * 100.0).toFloat()

                if (value > progressValue) {
                    progressValue += 0.6f
                    if (progressValue > 100f) {
                        progressValue = 100f
                    }
                } else {
                    // The bar never moves backwards here; a lower target leaves it where it is.
                    return
                }
                progressView?.setProgress(progressValue)
            }
        }
    }

    /**
     * 根据剩余次数切换各区域的显示
     */
    fun updateRemainingTimes(realumber: Int) {
        try {
            Logger2.debug(
                TAG,
                AppUtils.unscramble("ueipIsU=tta edm") + realumber +
                        AppUtils.unscramble(" oT=lmniFswoealc") + wishGiftModel?.canFollowTimes,
            )
            // A positive count shows either the count, container, progress bar and follow button,
            // once the model reports the follow gift as shown, or only the entry animation before
            // that. Zero or less hides everything.
            if (realumber > 0) {
                val hasSvgaPlayed = wishGiftModel?.isShowFollowGift() == true
                if (hasSvgaPlayed) {
                    // Re-arms sending each time the count layout is shown, including after a
                    // successful gift result from sendGiftEvent.
                    pendingFollowGift = true
                    countText?.text = realumber.toString()
                    ViewHelper.hideView(entryAnimView)
                    ViewHelper.showView(countText)
                    ViewHelper.showView(containerView)
                    ViewHelper.showView(progressView)
                    ViewHelper.showView(followButton)
                } else {
                    // The count text is set in both branches; here it is hidden until the follow
                    // gift has been shown.
                    countText?.text = realumber.toString()
                    ViewHelper.hideView(countText)
                    ViewHelper.showView(entryAnimView)
                    ViewHelper.hideView(containerView)
                    ViewHelper.hideView(progressView)
                    ViewHelper.hideView(followButton)
                }
            } else {
                hideAllViews()
            }
        } catch (e: Exception) {
            Logger2.error(TAG, AppUtils.unscramble("uerpIrU=eta odr"), e)
        }
    }

    /**
     * 送关注/心愿礼物；checkSwitchAllowed 为 false 时提示并打开支付
     */
    fun triggerWishGift(source: String, isSvga: Boolean) {
        // The lock check comes first, so a locked room never sends. statusCode 2 picks the
        // PartyPartOpen pay scene, and any other value picks LiveRoomPay.
        if (!viewModel.checkSwitchAllowed()) {
            ToastUtils.showShort(host.getString(R.string.t1s))
            // 锁定 → 弹支付
            val statusValue = viewModel.statusCode.value
            val payScene = if (statusValue == 2) EventScene.PartyPartOpen else EventScene.LiveRoomPay
            RechargeRewardHolder.PayLauncher.tryShow(host, payScene)
            return
        }

        if (pendingFollowGift) {
            // The flag is cleared before sending, so a second click before the result arrives
            // takes the toast branch instead. It is set again by refreshFollowState,
            // updateRemainingTimes, or a non-matching receiver in sendGiftEvent.
            pendingFollowGift = false
            // isSvga true selects followGiftInfo and false selects wishGiftInfo. A null gift or
            // panel sends nothing, and the flag still stays cleared.
            val gift = if (isSvga) wishGiftModel?.followGiftInfo else wishGiftModel?.wishGiftInfo
            if (gift != null) {
                giftPanel?.run {
                    recordGiftCombo(gift, 1)
                    LiveGiftPanel.sendGift(
                        this, gift, source,
                        SendGiftFromType.WishGiftPanel.type, 1, 1,
                        roomParams?.from,
                        null,
                        null,
                        AppUtils.unscramble("seigln"),
                        1,
                    )
                }
            }
        } else {
            // With no pending send, a null model does nothing. Otherwise the intent event and
            // toast are chosen by whether remainingTimes is still positive.
            val model = wishGiftModel
            if (model != null) {
                if (model.remainingTimes > 0) {
                    EventReporter.reportIntentEvent(
                        AppUtils.unscramble("clcki"),
                        viewModel.currentUserId.value ?: AppUtils.unscramble(""),
                        AppUtils.unscramble("aslcaciserefu_"),
                        "${roomParams?.roomType ?: -1}",
                        "${viewModel.roomModeValue}",
                    )
                    ToastUtils.showShort(AppResources.getAppString(R.string.sis))
                } else {
                    EventReporter.reportIntentEvent(
                        AppUtils.unscramble("clcki"),
                        viewModel.currentUserId.value ?: AppUtils.unscramble(""),
                        AppUtils.unscramble("edioetxinmeitcla_"),
                        "${roomParams?.roomType ?: -1}",
                        "${viewModel.roomModeValue}",
                    )
                    ToastUtils.showShort(AppResources.getAppString(R.string.nz5))
                }
            }
        }
    }

    companion object {
        private val TAG = AppUtils.unscramble("RifCoohtroinrtlstGeonlWBm")
    }
}
