/*
 * Shows a gem-box entry with a progress bar and an animated badge for a live room, opens a status
 * dialog when the entry is tapped, and flies a gem image across the screen at most once per day.
 * Views are bound in bindView for voice rooms, and in onRoomInfo or findViewsFromHost for the
 * bottom set. gGameVM is lateinit and assigned in onAttached, so any member that reads it throws
 * if it runs earlier. Room info resets the status and starts a coroutine that waits for
 * isAutoSwitch to turn true before it observes round data. statusLiveData drives applyState, which
 * picks the main or bottom set through isTwo; playFlyAnimation reads isTwo and flyFromEntry, and
 * EventBus events restart or cancel the shared loadJob and the gGameVM job.
 */
package app.live.room3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.GemBoxAnimView
import com.normetra.lib.images.wrapper.ImageViewWrapper
import app.support.CommonHelpers
import app.call.state.BaseMessage
import app.events4.EventReporter
import app.events5.EventBus
import app.events5.Subscribe
import app.gift.send.RoundProgressViewModel
import app.gift.send.RankViewModel
import app.live.BoolOptions
import app.live.features.ErrorWrapper
import app.live.model4.RoomRoundInfo
import app.live.room6.BaseLiveRoomActivity
import app.live.ui2.AnimatorEndListener
import app.live.ui3.LiveStatusDialog
import app.settings2.PrefStore
import app.share.util.ShareUtil
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.setVisible
import app.ui2.hide
import app.ui2.setSize
import app.ui2.show
import app.userdata.StateResult
import app.util.isValidCoordinates
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import view.ScreenMetrics
import java.lang.ref.WeakReference

@Subscribe
class GameGemPanel(host: View, lifecycle: LifecycleOwner) : BaseRoomPresenter(host, lifecycle) {

    /**
     * Main-set container, bound only in voice rooms, so it stays null in other rooms and every use
     * goes through ?.
     */
    var layoutMain: ConstraintLayout? = null
    /**
     * Bottom-set container. findViewsFromHost looks up the bottom views only while this is null,
     * so onRoomInfo clears it for type-zero rooms to force a fresh lookup.
     */
    var layoutBottom: ConstraintLayout? = null

    var mainLottie: LottieAnimationView? = null
    var bottomLottie: LottieAnimationView? = null
    var mainProgress: ProgressBar? = null
    var bottomProgress: ProgressBar? = null
    var mainTrigger: View? = null
    var bottomTrigger: View? = null
    /**
     * Overlay that hosts the flying gem image; it is looked up for every room type, unlike the
     * main views.
     */
    var gemBoxAnimView: GemBoxAnimView? = null
    var lRoomVM: RankViewModel? = null
    lateinit var gGameVM: RoundProgressViewModel
    /**
     * Selects the active set: true means the bottom views and false the main ones. applyState sets
     * it and playFlyAnimation reads it.
     */
    var isTwo = false
    /**
     * Held weakly so the panel does not keep a dialog fragment alive; get() returns null once the
     * dialog has been collected.
     */
    var dialogRef: WeakReference<LiveStatusDialog>? = null
    /**
     * false runs the reverse path, from the screen centre back to the entry; showGemDialog sets it
     * after the dialog returns "active".
     */
    var flyFromEntry = true // 记录宝石动画的起始方向 true-从 UI 飞到屏幕中心
    /**
     * Cleared by the first 4139 event, so the reload in that branch is skipped the first time.
     */
    var isFirst = true
    /**
     * One handle for the wait-then-observe coroutine. Every restart cancels the previous job
     * before it assigns a new one.
     */
    var loadJob: Job? = null

    /**
     * Main views exist only in voice rooms; the gem overlay is bound in all rooms. The Lottie view
     * gets ClickDebouncer, while the progress bar and trigger get ClickDebounceListener through
     * setClickListener.
     */
    override fun bindView(host: View) {
        if (isVoiceRoom()) {
            mainProgress = host.findViewById(R.id.iki)
            mainTrigger = host.findViewById(R.id.ikg)
            mainLottie = host.findViewById(R.id.ie_)
            layoutMain = host.findViewById(R.id.kpr)
            mainLottie?.let { it.setOnClickListener(ClickDebouncer(it, this)) }
            setClickListener(mainProgress)
            setClickListener(mainTrigger)
        }
        gemBoxAnimView = host.findViewById(R.id.kpt)
    }

    override fun onAttached() {
        // ViewModelProvider(host) scopes both view models to the host, so other components using
        // the same host share these instances.
        gGameVM = ViewModelProvider(host).get(RoundProgressViewModel::class.java)
        lRoomVM = ViewModelProvider(host).get(RankViewModel::class.java)
        // The fallback applies when roomParams or its liveId is null; onRoomInfo overwrites this
        // keyword later.
        gGameVM.keyword = roomParams?.liveId ?: AppUtils.unscramble("")
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 切换状态值
        viewModel.isRefreshing.observe(lifecycleOwner) {
            // Only voice rooms copy the refresh flag into enabled; other rooms set enabled in
            // onRoomInfo.
            if (isVoiceRoom()) {
                gGameVM.enabled.update(it)
            }
        }

        // 状态变化时刷新入口
        gGameVM.statusLiveData.observeNonNull(lifecycleOwner) {
            // While isMelraRaActive() is true, status changes leave the views as they are.
            // Otherwise a refreshing or special room passes state true, which selects the bottom
            // set.
            if (!viewModel.isMelraRaActive()) {
                applyState(viewModel.isRefreshing.value == true || isSpecialRoom())
            }
        }

        // 进度更新
        gGameVM.progressLiveData.observeNonNull(lifecycleOwner) {
            // Both bars get the same value, so whichever set is visible shows the current
            // progress.
            val max = it.toInt()
            mainProgress?.progress = max
            bottomProgress?.progress = max
        }

        // 宝石轮次信息
        gGameVM.stateLiveData.observeNonNull(lifecycleOwner) {
            // This branch runs only when the room is not refreshing, roomParams is null or of type
            // two, and the round carries defaultGameInfo.
            if (viewModel.isRefreshing.value != true) {
                val room = roomParams
                if (room == null || room.isRoomTypeTwo()) {
                    it.round?.let { round ->
                        round.defaultGameInfo?.let { winner ->
                            val roomGameInfo = viewModel.roomInfo.value?.gameInfo
                            val selectedGameId = viewModel.selectedGameId.value
                            // With no selected game, the target is the room's own game, unless
                            // that game is missing or a normal theme; then the round's default
                            // game is used. For example, a null roomGameInfo sends winner.gameId
                            // to refreshRanks.
                            if (selectedGameId.isNullOrBlank()) {
                                Logger2.d(
                                    AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                                    AppUtils.unscramble("herBc oeedaoeap:RecsGnGs  dsneuamnwoSlaxemr") + winner.gameId +
                                        AppUtils.unscramble(" eItaoG=ememfhn") + roomGameInfo?.gameId
                                )
                                var targetGame = roomGameInfo
                                if (targetGame == null || targetGame.isNormalTheme()) {
                                    targetGame = winner
                                }
                                lRoomVM?.refreshRanks(targetGame?.gameId ?: AppUtils.unscramble(""))
                                val params = roomParams
                                // A null roomParams still refreshes ranks but posts no
                                // StateResult; only type-two params post it.
                                if (params != null && params.isRoomTypeTwo()) {
                                    EventBus.post(StateResult(77842, targetGame))
                                }
                            } else {
                                // A selected game skips the rank refresh and posts a BoolOptions
                                // instead, the event type that onGameStatusEvent takes.
                                EventBus.post(BoolOptions(true, true, 4))
                            }
                        }
                    }
                }
            }
        }

        // 每日首次检测
        gGameVM.finished.observeNonNull(lifecycleOwner) {
            // A stored 0 means no time has been saved yet, and the check below treats it as due.
            val lastShowTime = KvStore.getLong(AppUtils.unscramble("kexahi_orwebdtmwm_o__egyrse_"))
            val dialog = dialogRef?.get()
            // Nothing is stored while the dialog is visible, so a later emission can still trigger
            // the animation that day.
            if (dialog?.isVisible != true) {
                // The current time is stored before the animation plays, so a second emission on
                // the same day fails the ShareUtil.isToday check and does nothing.
                if (lastShowTime == 0L || !ShareUtil.isToday(lastShowTime)) {
                    KvStore.putValue(System.currentTimeMillis(), AppUtils.unscramble("kexahi_orwebdtmwm_o__egyrse_"))     // 存储本地
                    flyFromEntry = true                                  // 动画方向true-从UI到屏幕中心
                    playFlyAnimation()
                }
                Logger2.d(
                    AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                    AppUtils.unscramble("fht OinunpeCweiDtilmo=snoaTsn") + lastShowTime
                )
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Status is reset to 0 first, so an applyState that runs before new data arrives hides
        // both sets.
        gGameVM.statusLiveData.update(0)
        gGameVM.keyword = info.liveId ?: AppUtils.unscramble("")
        // Type-zero rooms take the bottom views from the host activity, and clearing layoutBottom
        // is what lets findViewsFromHost look them up again. Type-one rooms take them from this
        // panel's own view. Other types keep whatever was bound before.
        if (info.isTypeZero) {
            layoutBottom = null
            findViewsFromHost()
        } else if (info.isTypeOne) {
            bottomProgress = view.findViewById(R.id.ikh)
            bottomTrigger = view.findViewById(R.id.ikf)
            bottomLottie = view.findViewById(R.id.ie8)
            layoutBottom = view.findViewById(R.id.kps)
            bottomLottie?.let { it.setOnClickListener(ClickDebouncer(it, this)) }
            setClickListener(bottomProgress)
            setClickListener(bottomTrigger)
        }
        // Both sets start hidden and any running gGameVM job is stopped; the sets reappear only
        // when a status change drives applyState.
        layoutMain?.hide()
        layoutBottom?.hide()
        gGameVM.cancelJob()

        // A null liveId starts no load, but the enabled update at the end still runs.
        val keyword = info.liveId
        if (keyword != null) {
            loadJob?.cancel()
            // first { it } suspends until isAutoSwitch emits true, so the fetch waits for the
            // switch. Replacing loadJob cancels a wait that is still pending.
            loadJob = lifecycleOwner.lifecycleScope.launch {
                // 等待开关开启后再拉取
                viewModel.switchStateHolder.isAutoSwitch.first { it }
                gGameVM.observeSearch(keyword).data.observe<RoomRoundInfo?>(lifecycleOwner) {
                    // Only a round with hasRound triggers the delayed fly check and the show
                    // report.
                    if (it != null && it.hasRound) {
                        // 延迟检测是否播放宝石飞行动画
                        view.postDelayed({
                            val lastShowTime = if (info.isTypeZero) {
                                KvStore.getLong(AppUtils.unscramble("p__bpitmonaoxtr_mgeo_myreoe_"))
                            } else if (info.isTypeOne) {
                                KvStore.getLong(AppUtils.unscramble("grgoem_e_tempa_noxmomeiob__"))
                            } else {
                                System.currentTimeMillis()
                            }
                            // A stored 0, or a time that isToday rejects, starts the animation
                            // from the entry toward the centre.
                            if (lastShowTime == 0L || !ShareUtil.isToday(lastShowTime)) {
                                flyFromEntry = true
                                playFlyAnimation()
                            }
                            Logger2.d(
                                AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                                AppUtils.unscramble("cFOlpmctanhssii eperTnkeeO=t") + lastShowTime
                            )
                        }, 1000)
                        // 事件上报
                        EventReporter.reportRatingEvent(
                            AppUtils.unscramble("show"),
                            it.round?.boxType.toString(),
                            info.roomType.toString(),
                            viewModel.resolveGameId,
                            viewModel.roomName
                        )
                    }
                }
            }
        }
        // Type-two rooms leave enabled unchanged here. Other rooms enable it if they are special;
        // otherwise it is true only when game info exists and is not a normal theme, so a null
        // gameInfo gives false.
        if (!info.isTypeTwo) {
            if (isSpecialRoom()) {
                gGameVM.enabled.update(true)
            } else {
                val gameInfo = info.gameInfo
                gGameVM.enabled.update(gameInfo != null && !gameInfo.isNormalTheme())
            }
        }
    }

    override fun onRelease() {
        // A dialog that is still visible is closed on release, and the gGameVM job is stopped.
        dialogRef?.get()?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        gGameVM.cancelJob()
    }

    /**
     * Does nothing once layoutBottom is bound, so the repeated calls from applyState cost little.
     * If the host is not a BaseLiveRoomActivity or has no bottomRootView, the bottom views stay
     * null and the bottom set can never show.
     */
    fun findViewsFromHost() {
        layoutBottom ?: run {
            val h = host as? BaseLiveRoomActivity
            val bottom = h?.bottomRootView
            if (bottom != null) {
                bottomProgress = bottom.findViewById(R.id.ikh)
                bottomTrigger = bottom.findViewById(R.id.ikf)
                bottomLottie = bottom.findViewById(R.id.ie8)
                layoutBottom = bottom.findViewById(R.id.kps)
                bottomLottie?.let { it.setOnClickListener(ClickDebouncer(it, this)) }
                setClickListener(bottomProgress)
                setClickListener(bottomTrigger)
            }
        }
    }

    /**
     * Null views are skipped, so findViewById results can be passed straight in.
     */
    fun setClickListener(v: View?) {
        v ?: return
        v.setOnClickListener(ClickDebounceListener(v, this))
    }

    /**
     * Turns off clicks on the target, opens the dialog as a user click, and turns clicks back on
     * 600 ms later, so repeat taps in that window are ignored. The listener holds the panel for as
     * long as the view keeps it.
     */
    class ClickDebounceListener(private val target: View, private val panel: GameGemPanel) : View.OnClickListener {

        override fun onClick(v: View) {
            target.isClickable = false
            panel.showGemDialog(false)
            target.postDelayed({ target.isClickable = true }, 600)
        }
    }

    /**
     * 展示宝石弹窗
     */
    fun showGemDialog(dayCheck: Boolean) {
        val roomName = viewModel.roomName
        val roomType = viewModel.statusCode.value ?: 0
        val gameId = viewModel.resolveGameId
        // dayCheck chooses which type string goes into the dialog arguments; it also decides
        // whether the click is reported further down.
        val dialogType = AppUtils.unscramble(if (dayCheck) "aecivt" else "iicatenv")
        var dialog: LiveStatusDialog? = null
        // No transaction runs while the activity is finishing or in picture-in-picture mode. In
        // that case dialog stays null and only the click report can still run.
        if (!ActivityUtils.isFinishing(host) && !PictureInPictureUtils.isInPipMode(host)) {
            val fragmentManager = host.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            (fragmentManager.findFragmentByTag(AppUtils.unscramble("ReGxoReiodawomDrogaBlm")) as? LiveStatusDialog)?.let { existing ->
                transaction.show(existing)
                // A fragment already under the tag is shown again and its dismissCallback is
                // cleared. Its arguments are not touched, so it keeps the values it was created
                // with.
                dialog = existing
                existing.dismissCallback = null
            } ?: run {
                // A new dialog gets the room name, the room type (statusCode, or 0 if unset), the
                // game id and the dialog type in its arguments.
                LiveStatusDialog().also {
                    val bundle = Bundle()
                    bundle.putString(AppUtils.unscramble("kidvyi_ele_"), roomName)
                    bundle.putInt(AppUtils.unscramble("rtoepo_ym"), roomType)
                    bundle.putString(AppUtils.unscramble("rgi_dmmoa_oe"), gameId)
                    bundle.putString(AppUtils.unscramble("kr_yfmeo"), dialogType)
                    it.arguments = bundle
                    it.dismissCallback = null
                    dialog = it
                    transaction.add(it, AppUtils.unscramble("ReGxoReiodawomDrogaBlm"))
                }
            }
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved, at the cost of the change being dropped on restore.
            transaction.commitAllowingStateLoss()
        }
        // 弹框创建的同时保持弱引用
        dialog?.let { dialogRef = WeakReference(it) }
        // The callback is attached to both new and reused dialogs. An "active" result sets
        // flyFromEntry to false, so the gem flies from the screen centre back to the entry.
        dialog?.resultCallback = { result ->
            if (result == "active") {
                flyFromEntry = false
                playFlyAnimation()
            }
        }
        // 如果是用户点击, 则上报
        if (!dayCheck) {
            // Calling toString on a null boxType gives the text "null", so the report carries that
            // text when there is no round.
            val lGem = gGameVM.stateLiveData.current()?.round?.boxType.toString()  // 宝石数
            val lRoomType = viewModel.statusCode.value.toString()          // 房间样式类型
            val lGameInterest = viewModel.resolveGameId                   // 用户响应游戏id
            val lRoomId = viewModel.roomName
            EventReporter.reportRatingEvent(AppUtils.unscramble("clcki"), lGem, lRoomType, lGameInterest, lRoomId)
        }
    }

    /**
     * Moves a gem image between the active entry's screen position and the screen centre while
     * fading it over 666 ms. flyFromEntry sets the direction and isTwo picks the entry. If either
     * point fails isValidCoordinates, nothing animates and onEnd gets false at once.
     */
    fun playFlyAnimation() {
        // Both points default to (0, 0). getLocationOnScreen fills the array in place, so a null
        // animView leaves its point at (0, 0).
        var startPos = intArrayOf(0, 0)
        var endPos = intArrayOf(0, 0)
        val animView = if (isTwo) bottomLottie else mainLottie
        if (flyFromEntry) {
            animView?.getLocationOnScreen(startPos)
            // The centre uses integer halves; for example, a 1080 x 2340 screen gives (540, 1170).
            endPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
        } else {
            animView?.getLocationOnScreen(endPos)
            startPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
        }
        // The gem copies the entry's size; a null view gives 0 x 0.
        val width = animView?.width ?: 0
        val height = animView?.height ?: 0
        gemBoxAnimView?.let { gemBoxAnimView ->
            val onEnd = GemFlyEndCallback(this)
            var showH = false
            if (!startPos.isValidCoordinates() || !endPos.isValidCoordinates()) {
                showH = true
            } else {
                var addView = false
                // The image is created once and reused on later runs. addView records that it
                // still has to be added after its constraints are set up.
                if (gemBoxAnimView.gemImage == null) {
                    val image = ImageViewWrapper(gemBoxAnimView.context)
                    image.setImageResource(R.mipmap.nem)
                    image.setSize(width, height)
                    image.id = View.generateViewId()
                    gemBoxAnimView.gemImage = image
                    addView = true
                }

                val gem = gemBoxAnimView.gemImage!!
                val cs = ConstraintSet()
                cs.let { cs1 ->
                    cs1.clone(gemBoxAnimView)
                    cs1.getParameters(gem.id).let {
                        it.layout.mWidth = width                  // 起始宽
                        it.layout.mHeight = height                // 起始高
                    }
                    // The margins place the gem's top-left at the start point.
                    cs1.connect(gem.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startPos[0])    // 起始点 x
                    cs1.connect(gem.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, startPos[1])
                }
                // A new image is added before applyTo so that the constraint set finds it among
                // the overlay's children.
                if (addView) {
                    gemBoxAnimView.addView(gem)
                    Logger2.d(AppUtils.unscramble("GxVmiemoweBniA"), AppUtils.unscramble("ioedv twMdiVaien"))
                }
                cs.applyTo(gemBoxAnimView)
                val vv = gem
                val posMap = gemBoxAnimView.viewPositions
                // The first run stores the gem's translation as its origin in viewPositions. Each
                // later run resets translation, scale and alpha to that origin, so a moved, faded
                // gem starts fresh.
                val origin = posMap[vv] ?: PointF(vv.translationX, vv.translationY)
                posMap[vv] = origin
                vv.scaleY = 1f
                vv.scaleX = 1f
                vv.translationY = origin.y
                vv.translationX = origin.x
                vv.alpha = 1f
                vv.show()
                val animatorSet = AnimatorSet()
                val icon = AppUtils.unscramble("tlnsXtnaaori")    // 轨迹 x
                // Offsets are measured from the pinned start point. Example: start (100, 300), a
                // 60 x 60 entry, end (540, 1170) and iconSize 20 give x = 540 - (100 + 30) - 20 =
                // 390 and y = 1170 - (300 + 30) = 840. Only the x offset subtracts iconSize.
                val distance1 = endPos[0] - (startPos[0] + width / 2) - gemBoxAnimView.iconSize
                // Each animator starts from the gem's current value, which was just reset to the
                // stored origin.
                val animator1 = ObjectAnimator.ofFloat(vv, icon, vv.translationX, distance1.toFloat())
                animator1.duration = 666L
                val movement = AppUtils.unscramble("tlnsYtnaaori") // 轨迹 y
                val distance2 = endPos[1] - (startPos[1] + height / 2)
                val animator2 = ObjectAnimator.ofFloat(vv, movement, vv.translationY, distance2.toFloat())
                animator2.duration = 666L
                val fade = AppUtils.unscramble("alhap")           // 淡出
                val animator3 = ObjectAnimator.ofFloat(vv, fade, 1f, 0f).apply {
                    duration = 666L
                }
                // All three animators share the 666 ms duration and start together, so they finish
                // together; onEnd is attached to the set.
                animatorSet.playTogether(*arrayOf(animator1, animator2, animator3))
                animatorSet.addListener(AnimatorEndListener(onEnd))
                animatorSet.start()
                log(startPos, endPos, gemBoxAnimView)
            }
            if (showH) {
                // 坐标无效时直接回调结束
                onEnd.invoke(false)
            }
        }
    }

    /**
     * 日志打印
     */
    private fun log(startPos: IntArray, endPos: IntArray, gemBoxAnimView: GemBoxAnimView) {
        // Nothing is built unless the flag is on. When it is, the line records start, end and the
        // gem image's width and height; a missing image appends null.
        if (PrefStore.isHlsEnabled()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(AppUtils.unscramble("pantoyAa=isliPcs gMmtar"))
            stringBuilder.append(startPos[0]).append('-').append(startPos[1]).append(AppUtils.unscramble(",Pe=s don"))
            stringBuilder.append(endPos[0]).append('-').append(endPos[1]).append(AppUtils.unscramble(" Vmeevi=ow"))
            stringBuilder.append(gemBoxAnimView.gemImage?.width).append(AppUtils.unscramble("-Vmeevi=ow"))
                .append(gemBoxAnimView.gemImage?.height)
            Logger2.d(AppUtils.unscramble("GxVmiemoweBniA"), stringBuilder.toString())
        }
    }

    /**
     * With ThreadMode.MAIN, greenrobot EventBus delivers this on the main thread, where launching
     * in lifecycleScope and observing LiveData are allowed.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(event: BaseMessage) {
        Logger2.d(
            AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
            AppUtils.unscramble("ohvdl=olelrpvcaneeUne AetL") + event.value
        )

        // Restarts loading with roomName as the keyword and replaces any pending loadJob. Like
        // onRoomInfo, it waits for isAutoSwitch first.
        val roomName = viewModel.roomName
        loadJob?.cancel()
        loadJob = lifecycleOwner.lifecycleScope.launch {
            viewModel.switchStateHolder.isAutoSwitch.first { it }
            gGameVM.observeSearch(roomName).data.observe<RoomRoundInfo?>(lifecycleOwner) {
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(r_: BoolOptions) {
        // Only voice rooms react; a true enabled value selects the bottom set.
        if (isVoiceRoom()) {
            applyState(r_.enabled)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Codes not listed here are ignored.
        when (event.code) {
            4098 -> {
                Logger2.d(
                    AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                    AppUtils.unscramble("oeE t=TE_nonnEREMoed_RieoEOmC_LvNveReOEtvVTRN")
                )
                // Same restart as onAnchorLevelUpdate, keyed by roomName.
                val roomName = viewModel.roomName
                loadJob?.cancel()
                loadJob = lifecycleOwner.lifecycleScope.launch {
                    viewModel.switchStateHolder.isAutoSwitch.first { it }
                    gGameVM.observeSearch(roomName).data.observe<RoomRoundInfo?>(lifecycleOwner) {
                    }
                }
            }
            4099 -> {
                Logger2.d(
                    AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                    AppUtils.unscramble("oeE t=TVOvvvdNEnoeeLOoeV_Rn_LtEmEiEnMReoAC")
                )
                // Stops the gGameVM job and leaves loadJob as it is.
                gGameVM.cancelJob()
            }
            4109 -> {
                // Also closes a visible dialog, as onRelease does.
                dialogRef?.get()?.let {
                    if (it.isVisible) {
                        it.dismiss()
                    }
                }
                gGameVM.cancelJob()
            }

            4139 -> {
                Logger2.d(
                    AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
                    AppUtils.unscramble("oeE t=TNNSSd3FE=Reee_CLEe srotoNHUc9tLvCJNS1nvvEEoiinICsoE_imO=n_rd4Ve CteAn") + isFirst
                )

                // The first 4139 event only clears isFirst. From the second event on, a restart
                // happens when CommonHelpers.isInterviewee() is true.
                if (CommonHelpers.isInterviewee() && !isFirst) {
                    val roomName = viewModel.roomName
                    loadJob?.cancel()
                    loadJob = lifecycleOwner.lifecycleScope.launch {
                        viewModel.switchStateHolder.isAutoSwitch.first { it }
                        gGameVM.observeSearch(roomName).data.observe<RoomRoundInfo?>(lifecycleOwner) {
                        }
                    }
                }
                isFirst = false
            }

            4147 -> {
                // Restarts only when isSpecialRoom() or isLocked() is true.
                if (isSpecialRoom() || isLocked()) {
                    val roomName = viewModel.roomName
                    loadJob?.cancel()
                    loadJob = lifecycleOwner.lifecycleScope.launch {
                        viewModel.switchStateHolder.isAutoSwitch.first { it }
                        gGameVM.observeSearch(roomName).data.observe<RoomRoundInfo?>(lifecycleOwner) {
                        }
                    }
                }
            }

            4158 -> {
                // Same condition as 4147, but this stops the job instead of restarting it.
                if (isSpecialRoom() || isLocked()) {
                    gGameVM.cancelJob()
                }
            }
        }
    }

    /**
     * 根据状态切换入口显示
     */
    fun applyState(state: Boolean) {
        // isTwo is recorded before anything else so a later playFlyAnimation uses this set.
        // findViewsFromHost binds the bottom views if the host has them.
        isTwo = state
        findViewsFromHost()
        Logger2.d(
            AppUtils.unscramble("RimoloGClLoovnoxmrBetree"),
            AppUtils.unscramble("cerwueegdtomRisaeSnna=VGeap hatw") + state +
                AppUtils.unscramble(" rtetraa=swSud") + gGameVM.statusLiveData.current()
        )

        // Status 0 hides both containers. Status 1 shows progress and trigger and resets the
        // Lottie to frame 0. Status 2 plays the Lottie and hides progress and trigger. Any other
        // value changes only isTwo. For example, state false with status 2 plays mainLottie, and
        // layoutMain shows only if the switch is on.
        when (gGameVM.statusLiveData.current()) {
            0 -> {
                layoutMain?.hide()
                layoutBottom?.hide()
            }
            1 -> {
                updateControlsVisibility(state)
                if (state) {
                    bottomProgress?.show()
                    bottomTrigger?.show()
                    bottomLottie?.cancelAnimation()
                    bottomLottie?.frame = 0
                } else {
                    mainProgress?.show()
                    mainTrigger?.show()
                    mainLottie?.cancelAnimation()
                    mainLottie?.frame = 0
                }
            }
            2 -> {
                updateControlsVisibility(state)
                if (state) {
                    bottomLottie?.playAnimation()
                    bottomProgress?.hide()
                    bottomTrigger?.hide()
                } else {
                    mainLottie?.playAnimation()
                    mainProgress?.hide()
                    mainTrigger?.hide()
                }
            }
        }
    }

    /**
     * 根据状态切换下控件显示
     */
    fun updateControlsVisibility(state: Boolean) {
        // A container shows only when its set is selected and isAutoSwitch is currently true. With
        // the switch off, both stay hidden even at status 1 or 2; with state true and the switch
        // on, only the bottom set shows.
        val isKR = viewModel.switchStateHolder.isAutoSwitch.value
        layoutMain?.setVisible(!state && isKR)
        layoutBottom?.setVisible(state && isKR)
    }
}
