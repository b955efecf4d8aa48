/*
 * Drives the recharge reward entry in a live room. It loads reward info through
 * RechargeRewardLoader, shows or hides the pay layout, and runs up to three countdown jobs
 * (display, ring timeout, start timeout) on the lifecycle owner's scope. The latest info lives in
 * the companion rewardInfo. Countdown state is shared through OfflineResourceUtils.enabled and
 * retryCount, which the event handlers, PayLauncher and the callback classes read and write.
 * Successful payment stops the jobs and reloads rewards, and release resets the shared flags.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.call.state.PayFinishEvent
import app.chat.compose.ChatUtils
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.gift.send.RechargeRewardLoader
import app.live.BoolOptions
import app.live.features.ErrorWrapper
import app.live.model4.EventSceneInfo
import app.live.notify2.CallStateTransferChain
import app.live.room3.PictureInPictureUtils
import app.live.room6.BaseLiveRoomActivity
import app.live2.RechargeRewardHandler
import app.collections.MessageConverter
import trackparams.StringParam
import app.offline.support.OfflineResourceUtils
import app.prefs.UserPrefs
import app.analytics2.EventBuilder
import app.log.Logs
import androidx.lifecycle.lifecycleScope
import app.settings2.PrefStore
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.support.CommonHelpers
import app.ui.theme.DebugFlags
import app.util3.ActivityStack
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.data.RechargeRewardInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@RegisterEventBus
internal class RechargeRewardHolder(val rootView: View, owner: LifecycleOwner) : BaseRoomPresenter(rootView, owner) {
    // RechargeReward 充值奖励
    var countdownJob: Job? = null
    /**
     * Set only in onRelease; RingTimeoutHandler checks it so no reload happens after release.
     */
    var released: Boolean = false
    /**
     * Starts true and is cleared once the layout is hidden for a refresh or game; after that,
     * later updates may show the layout even with game info present.
     */
    var layoutVisible: Boolean = true
    /**
     * Set on a successful payment and never reset here; RetryOnError and RingTimeoutHandler do
     * nothing once it is true.
     */
    var payFinished: Boolean = false
    var iconView: ImageView? = null
    /**
     * Copied from AppConfig in bindView and replaced by CallStateTransferChain events; a positive
     * value makes a layout click post the LiveMeldeLor scene instead of the reward dialog.
     */
    var meldeLorCount: Int = 0
    var refreshCallback: Function0<Unit>? = null
    var timerText: TextView? = null
    /**
     * Each job field is null while no countdown of that kind runs; the null checks before
     * launching keep at most one per kind, and cancelJobs nulls all three so they can start again.
     */
    var ringTimeoutJob: Job? = null
    var startTimeoutJob: Job? = null
    var payLayout: ConstraintLayout? = null
    var viewModel24: RechargeRewardLoader? = null
    /**
     * Cleared when a reward update arrives while a non-live-room activity is on top, so onResumed
     * shows the deferred dialog and sets it back to true.
     */
    var canShowPay: Boolean = true

    /**
     * Any of the three views may be missing, and every later use checks for null.
     */
    override fun bindView(itemView: View) {
        iconView = itemView.findViewById(R.id.k7o)
        timerText = itemView.findViewById(R.id.j44)
        payLayout = itemView.findViewById(R.id.iny)
        val localPayLayout = payLayout
        if (localPayLayout != null) {
            localPayLayout.setOnClickListener(PayLayoutClickListener(localPayLayout, this))
        }
        // Only a positive count changes the icon; otherwise the layout's own image stays.
        meldeLorCount = AppConfig.meldeLorCount
        if (meldeLorCount > 0) {
            val iconRes = if (meldeLorCount > 0) R.mipmap.ni7 else R.mipmap.ne9
            val localIconView = iconView
            if (localIconView != null) {
                localIconView.setImageResource(iconRes)
            }
        }
    }

    /**
     * Acts only with enabled reward info, a positive displayTtl and a non-zero shared count; debug
     * mode always hides the layout, otherwise it is shown only when the event's enabled flag is
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        val rewardInfo = rewardInfo ?: return
        if (!rewardInfo.enable || rewardInfo.displayTtl <= 0 || OfflineResourceUtils.retryCount == 0) return
        if (DebugFlags.isDebugEnabled()) {
            val localPayLayout = payLayout
            if (localPayLayout != null) {
                UiUtils.setVisibleIfTrue(localPayLayout, false)
            }
        } else {
            val localPayLayout = payLayout
            if (localPayLayout != null) {
                UiUtils.setVisibleIfTrue(localPayLayout, !event.enabled)
            }
        }
    }

    /**
     * Keeps meldeLorCount in step with the latest actType, which the click listener reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayActCmd(event: CallStateTransferChain) {
        if (meldeLorCount != event.actType) {
            meldeLorCount = event.actType
        }
    }

    /**
     * On success it reports the payment, with a value chosen by the enabled flag, stops all
     * countdowns, reloads with argument 0, clears the flag, hides the layout and posts
     * ErrorWrapper(4131, false); on failure it finishes the host only while the flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        if (event.success) {
            if (OfflineResourceUtils.enabled) {
                reportEvent(AppUtils.unscramble("rre_c_dhwyreregaaap"), AppUtils.unscramble("pcWiysLSitsahectium"))
            } else {
                reportEvent(AppUtils.unscramble("rre_c_dhwyreregaaap"), AppUtils.unscramble("pcaeuScsys"))
            }
            payFinished = true
            cancelJobs()
            // Requires observeLiveData to have created viewModel24 before a successful payment
            // event arrives.
            viewModel24!!.loadRewards(0)
            OfflineResourceUtils.enabled = false
            val localPayLayout = payLayout
            if (localPayLayout != null) {
                UiUtils.setVisibleIfTrue(localPayLayout, false)
            }
            EventBus.post(ErrorWrapper(4131, false))
        } else {
            if (OfflineResourceUtils.enabled) {
                host!!.finish()
            }
        }
    }

    override fun observeLiveData() {
        // The loader is scoped to host, so the same instance is returned on later calls.
        if (viewModel24 == null) {
            viewModel24 = ViewModelProvider(host!!).get(RechargeRewardLoader::class.java)
        }
        viewModel24!!.rewards.observeNonNull(lifecycleOwner) { rewardInfo: RechargeRewardInfo ->
            Companion.rewardInfo = rewardInfo
            if (rewardInfo.enable && !DebugFlags.isDebugEnabled()) {
                // With the enabled flag already set, the update skips layout and countdown
                // handling and goes to the pay dialog branch below.
                if (!OfflineResourceUtils.enabled) {
                    if (rewardInfo.displayTtl > 0) {
                        // A refreshing voice room, or game info present while the layout was never
                        // hidden, hides the layout and clears layoutVisible.
                        val isRefreshing = isVoiceRoom() && viewModel.isRefreshing.getValue() == true
                        val roomParams = roomParams
                        if (!isRefreshing && (roomParams?.getGameInfo() == null || !layoutVisible)) {
                            val localPayLayout = payLayout
                            if (localPayLayout != null) {
                                UiUtils.setVisibleIfTrue(localPayLayout, true)
                            }
                        } else {
                            val localPayLayout = payLayout
                            if (localPayLayout != null) {
                                UiUtils.setVisibleIfTrue(localPayLayout, false)
                            }
                            layoutVisible = false
                        }
                        // The display countdown starts once; CountdownTextUpdater2 gets each tick
                        // and HideLayoutOnError the error callback.
                        if (countdownJob == null) {
                            countdownJob = CountdownTimers.launchFlowWithCallbacks(rewardInfo.displayTtl, lifecycleOwner.lifecycleScope, CountdownTextUpdater2(this), HideLayoutOnError(this))
                        }
                    } else {
                        // Without a positive displayTtl, the layout is hidden and the shared count
                        // zeroed, which blocks onGameStatusEvent and sends showPayDialog to its
                        // event branch.
                        val localPayLayout2 = payLayout
                        if (localPayLayout2 != null) {
                            UiUtils.setVisibleIfTrue(localPayLayout2, false)
                        }
                        OfflineResourceUtils.retryCount = 0
                    }
                    val function0 = refreshCallback
                    if (function0 != null) {
                        function0.invoke()
                    }
                    // Unconsumed rewards start the ring timeout, with its length read from
                    // preferences (default 35), and RingTimeoutHandler is passed as its Throwable
                    // callback.
                    if (!rewardInfo.hadConsumed) {
                        reportEvent(AppUtils.unscramble("rre_ac_dnaargeerhtwrneec"), AppUtils.unscramble("show"))
                        if (ringTimeoutJob == null) {
                            val timeoutSeconds = PrefStore.prefsLazy.value.getInt(AppUtils.unscramble("ssdeanot_cy"), 35)
                            ringTimeoutJob = CountdownTimers.launchFlowWithCallbacks(timeoutSeconds, lifecycleOwner.lifecycleScope, null, RingTimeoutHandler(this))
                        }
                    }
                    // When the reward cannot be entered, the enabled flag is set and the pay
                    // dialog is shown outside picture-in-picture, then the start timeout begins.
                    if (!rewardInfo.canEnter) {
                        reportEvent(AppUtils.unscramble("rre_ac_dnaargeerhtwrneec"), AppUtils.unscramble("cnnreaEtt"))
                        OfflineResourceUtils.enabled = true
                        EventBus.post(ErrorWrapper(4131, true))
                        if (!PictureInPictureUtils.isInPipMode(host)) {
                            PayLauncher.showPayDialog((lifecycleOwner as Fragment).getChildFragmentManager(), EventScene.LiveRoomPay)
                        } else {
                            Logger2.debug(AppUtils.unscramble("xeganl-rrrhadlcweethoeRsRorC"), AppUtils.unscramble("an sti  nwpctp ooih"))
                        }
                        startTimeoutCountdown(this)
                    }
                    // PayLauncher.tryShow reads the same preference key, with true as its default.
                    UserPrefs.prefs.getInstance().putBoolean(AppUtils.unscramble("hoecds_dnmau"), rewardInfo.hadConsumed)
                } else {
                    EventBus.post(ErrorWrapper(4131, true))
                    val currentActivity = ActivityStack.currentActivity
                    // When a non-live-room activity is on top, the dialog is deferred to onResumed
                    // through canShowPay.
                    if (currentActivity != null && currentActivity !is BaseLiveRoomActivity) {
                        canShowPay = false
                    }
                    if (canShowPay) {
                        if (!PictureInPictureUtils.isInPipMode(host)) {
                            val childFragmentManager = (lifecycleOwner as Fragment).getChildFragmentManager()
                            // Voice rooms with the switch enabled use PartyPartOpen; every other
                            // room uses LiveRoomPay.
                            val scene = if (isVoiceRoom() && viewModel.isSwitchEnabled) EventScene.PartyPartOpen else EventScene.LiveRoomPay
                            PayLauncher.showPayDialog(childFragmentManager, scene)
                        } else {
                            Logger2.debug(AppUtils.unscramble("xeganl-rrrhadlcweethoeRsRorC"), AppUtils.unscramble("an sti  nwpctp ooih"))
                        }
                    }
                    startTimeoutCountdown(this)
                }
            }
        }
        // Initial load with argument 0, and its result arrives through the observer above.
        viewModel24!!.loadRewards(0)
    }

    /**
     * After release, RingTimeoutHandler skips its reload, and the shared flags read as no active
     * countdown.
     */
    override fun onRelease() {
        released = true
        cancelJobs()
        OfflineResourceUtils.enabled = false
        OfflineResourceUtils.retryCount = 0
    }

    /**
     * Cancels and then nulls each job, so the launch checks allow a new run, and clears the timer
     * text.
     */
    fun cancelJobs() {
        val ringTimeoutJob = ringTimeoutJob
        if (ringTimeoutJob != null) {
            ringTimeoutJob.cancel(null)
        }
        val startTimeoutJob = startTimeoutJob
        if (startTimeoutJob != null) {
            startTimeoutJob.cancel(null)
        }
        val countdownJob = countdownJob
        if (countdownJob != null) {
            countdownJob.cancel(null)
        }
        this.ringTimeoutJob = null
        this.startTimeoutJob = null
        this.countdownJob = null
        val timerText = timerText
        if (timerText != null) {
            timerText.setText(AppUtils.unscramble(""))
        }
    }

    /**
     * Shows the dialog that observeLiveData deferred, then re-arms canShowPay.
     */
    override fun onResumed() {
        if (!canShowPay) {
            val childFragmentManager = (lifecycleOwner as Fragment).getChildFragmentManager()
            val scene = if (isVoiceRoom() && viewModel.isSwitchEnabled) EventScene.PartyPartOpen else EventScene.LiveRoomPay
            PayLauncher.showPayDialog(childFragmentManager, scene)
        }
        canShowPay = true
    }

    /**
     * StringParam.put adds value to the builder and returns the key under which the room type is
     * stored as text, with -1 when room params are absent.
     */
    fun reportEvent(key: String, value: String) {
        val builder = EventBuilder(key)
        val paramKey = StringParam.put("ssttua", builder, value, "rtoepo_ym")
        val roomParams = roomParams
        val roomType = roomParams?.getRoomType() ?: -1
        builder.putParam(paramKey, roomType.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    companion object {
        /**
         * Shared across holders, so it keeps the last loaded info for PayLauncher and the click
         * listener.
         */
        @JvmField
        var rewardInfo: RechargeRewardInfo? = null

        /**
         * Reports the start event on every call but launches only when no start timeout runs; its
         * length comes from preferences (default 60), and RetryOnError is its Throwable callback.
         */
        @JvmStatic
        fun startTimeoutCountdown(holder: RechargeRewardHolder) {
            holder.reportEvent(AppUtils.unscramble("rre_c_dhwyreregaaap"), AppUtils.unscramble("strta"))
            if (holder.startTimeoutJob != null) return
            val timeoutSeconds = PrefStore.prefsLazy.value.getInt(AppUtils.unscramble("peaos_cdyn"), 60)
            holder.startTimeoutJob = CountdownTimers.launchFlowWithCallbacks(
                timeoutSeconds,
                holder.lifecycleOwner.lifecycleScope,
                null,
                RetryOnError(holder)
            )
        }
    }

    /**
     * Posted 600 ms after each click to make the pay layout clickable again.
     */
    class ReenableClickTask(private val view: View) : Runnable {
        override fun run() {
            view.setClickable(true)
        }
    }

    /**
     * Disables the layout on click to drop repeated taps; with reward info present it either posts
     * the LiveMeldeLor scene or asks RechargeRewardHandler to show the reward, then reports the
     * click.
     */
    class PayLayoutClickListener(private val layout: ConstraintLayout, private val holder: RechargeRewardHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            layout.setClickable(false)
            val mExtraInfo = app.live.gift2.RechargeRewardHolder.rewardInfo
            if (mExtraInfo != null) {
                val childFragmentManager = (holder.lifecycleOwner as Fragment).getChildFragmentManager()
                if (holder.meldeLorCount > 0) {
                    EventBus.post(ErrorWrapper(4116, EventSceneInfo(EventScene.LiveMeldeLor, AppUtils.unscramble(""))))
                } else {
                    ChatUtils.getJointService(RechargeRewardHandler::class.java).showRechargeReward(childFragmentManager, mExtraInfo)
                }
                holder.reportEvent(AppUtils.unscramble("rre_ac_dnaargeerhtwrneec"), AppUtils.unscramble("clcki"))
            }
            layout.postDelayed(ReenableClickTask(layout), 600L)
        }
    }

    object PayLauncher {
        /**
         * Proceeds only when the stored consumed flag is false, the user is not an interviewee and
         * live mode holds; it returns false for a finishing top activity, or a non-live-room top
         * activity while the count is not positive.
         */
        @JvmStatic
        fun tryShow(fragment: FragmentActivity, scene: EventScene): Boolean {
            if (!UserPrefs.prefs.getInstance().getBoolean(AppUtils.unscramble("hoecds_dnmau"), true) && !CommonHelpers.isInterviewee() && OfflineResourceUtils.isLiveMode()) {
                val currentActivity = ActivityStack.currentActivity
                if (currentActivity != null &&
                    (currentActivity !is BaseLiveRoomActivity && OfflineResourceUtils.retryCount <= 0 ||
                        ActivityUtils.isFinishing(currentActivity))) {
                    return false
                }
                showPayDialog(fragment.getSupportFragmentManager(), scene)
                return true
            }
            return false
        }

        @JvmStatic
        fun tryShowDefault(fragment: FragmentActivity): Boolean {
            return tryShow(fragment, EventScene.LiveRoomPay)
        }

        /**
         * A positive count, zero meldeLor count and no debug mode show the reward dialog, which
         * does nothing without rewardInfo; e.g. a count of 0 posts ErrorWrapper(4116) with the
         * given scene.
         */
        @JvmStatic
        fun showPayDialog(fragmentManager: FragmentManager, scene: EventScene) {
            if (OfflineResourceUtils.retryCount > 0 && AppConfig.meldeLorCount == 0 && !DebugFlags.isDebugEnabled()) {
                val rewardInfo = app.live.gift2.RechargeRewardHolder.rewardInfo ?: return
                val service = ChatUtils.getJointService(RechargeRewardHandler::class.java)
                service.showRechargeReward(fragmentManager, rewardInfo)
            } else {
                EventBus.post(ErrorWrapper(4116, EventSceneInfo(scene, AppUtils.unscramble(""))))
            }
        }
    }
}
