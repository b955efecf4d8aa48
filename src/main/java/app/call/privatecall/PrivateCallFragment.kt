/*
 * Runs the screen of a one-to-one private video call on top of CallChatFragment. onCreated
 * attaches the floating and toolbox panels and looks up every view. onStart then starts collectors
 * on the room view model for the intimacy package and the peer's status. Bus handlers marked
 * OnEvent and the string-keyed acceptsEvent react to pay-guide marks, face-detection results,
 * intimacy updates and call lifecycle events. Most of those events lead to showCallUI, which
 * clickGuard lets run once, or to the finish path, which reads that same flag to choose between
 * finishing the activity and opening a settlement fragment. onDestroy cancels the animators and
 * the tips countdown started along the way.
 */
package app.call.privatecall

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.call.state.RtcEventMessage
import app.chatitem.MessageItem
import app.util3.KeyCodes
import app.util3.ActivityStack
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.DensityUtils
import app.util3.Logger2
import app.config2.CallScene
import app.currency2.SpecieSettleScene
import app.anchor.util.AnchorConfigHelper
import app.data.UserSession
import app.events5.EventBus
import app.events5.Subscribe as AppBusSubscriber
import app.text.MessageBuilder
import app.gift.attachment.DeeplinkMessage
import app.main.live.feature.chat.call.CallActivity
import app.ui3.ActionDispatcher
import app.live.control.PlayerControl
import app.live.gift2.LiveRoomOverlay
import app.live.model3.PurchaseStatus
import app.live.model4.CountdownEvent
import app.live.notify2.IntimacyUpdateCmd
import app.live.model3.PackagePurchase
import app.image.ImageLoader
import app.live.room4.FloatingContainerHolder
import app.live.room4.LiveToolboxPanel
import app.live.settle2.SettleFragment
import app.live.status.RemoteStatus
import video.VideoEncoderConfigs
import appmode.AppMode
import app.support.CommonHelpers
import app.config3.DefaultConfig
import app.region.AnchorRegion
import app.log.Logs
import app.storage.UiUtils
import V2.ErrorDispatcher
import settings.Options
import app.support.LogLines
import app.support.LogText
import app.text.LogAppend
import app.analytics2.EventTracker
import app.ui2.ViewHelper
import app.userdata.Markers
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.intimacy.IntimacyRelationCallView
import com.normetra.app.live.lib_commons.model.live.FinishFrom
import com.normetra.app.live.lib_commons.model.live.LiveCallEndInfo
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.normetra.app.live.tracking.EventParams
import com.normetra.lib.ralratia.RalraTia
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * The methods marked OnEvent are greenrobot EventBus subscribers, delivered on the main thread;
 * acceptsEvent handles the events sent with post(source, event, data).
 */
@AppBusSubscriber
class PrivateCallFragment : CallChatFragment() {

    /**
     * Set only in onCreated, when both inputToggle and the activity exist. ToggleClickListener
     * does nothing with the overlay while it is null.
     */
    var callControls: LiveRoomOverlay? = null

    /**
     * Written from the bus handler as the timer's seconds plus the command's extra seconds, and
     * reset to 0 on mark 3. Volatile makes each write visible to other threads at once.
     */
    @Volatile
    var remainingSeconds: Int = 0
    var hintText: TextView? = null
    /**
     * Replaced on every qualifying onResume and cancelled in onDestroy, so at most one pulse
     * animator runs at a time.
     */
    var pulseAnimator: ValueAnimator? = null
    var tipsLayout: ConstraintLayout? = null
    var countdownText: TextView? = null
    /**
     * onDestroy removes its listeners before cancelling it, so the cancel and end callbacks do not
     * reach a destroyed fragment.
     */
    @JvmField var fadeAnimator: ValueAnimator? = null
    var tipsText: TextView? = null
    var durationText: TextView? = null
    var balanceText: TextView? = null
    var effectView: AnimEffectView? = null
    var svgaView: SVGAImageView? = null
    var actionButton: TextView? = null
    var styleIcon: ImageView? = null
    var bottomBar2: View? = null
    var subtitleText: TextView? = null
    var intimacyView: IntimacyRelationCallView? = null
    var backgroundLayout: ConstraintLayout? = null
    @JvmField var titleText2: TextView? = null
    /**
     * The countdown job started by showCallUI for the tips banner; it is cancelled in onDestroy.
     */
    var tipsCountdownTask: Job? = null
    /**
     * Each of these two jobs is cancelled and replaced in onStart, so repeated starts leave only
     * one collector of each kind running.
     */
    private var chatStateJob: Job? = null
    private var peerStatusJob: Job? = null

    /**
     * Derived from the player volume in reportCallState or from RTC event 20481. While it is
     * false, showCallUI asks reportCallState to re-evaluate it.
     */
    var faceRecognized: Boolean = false

    /**
     * When false, the face-detection-result event is consumed without touching any view. This
     * class never sets it to false itself.
     */
    var faceRecognitionEnabled: Boolean = true

    /**
     * Acts only when both encoder flags are on. The volume comes from the PlayerControl service
     * and is 0 when that service is missing. For example, a volume of 0 leaves faceRecognized
     * false, and a volume of 35 sets it true. The outcome is then logged under the class tag.
     */
    fun reportCallState() {
        if (VideoEncoderConfigs.isSpeakerphoneEnabled() && VideoEncoderConfigs.isNoiseSuppressionEnabled()) {
            val volume = (RalraTia.ServiceLocator.getService(
                PlayerControl::class.java
            )?.getVolume() ?: 0)
            faceRecognized = volume > 0
            val tag = AppUtils.unscramble("AroCncdleoaoVonlhpCemtin")
            val builder = StringBuilder()
            LogText.appendInt("ccIc=hTn rakgsliklcae", builder, volume, ",Fmcsaa=He")
            LogAppend.appendAndLog(builder, faceRecognized, tag)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.p2p
    }

    /**
     * All view fields stay nullable, because rootView or an id may be missing; each later use
     * null-checks its field.
     */
    override fun onCreated() {
        super.onCreated()
        // The floating container, the overlay and the toolbox panel are built only when both
        // inputToggle and the activity are present. Otherwise callControls stays null.
        inputToggle?.let { listenerHandler ->
            activity?.let { activity ->
                FloatingContainerHolder(
                    listenerHandler,
                    activity,
                    AppUtils.unscramble("call"), false
                ).attach()
                callControls = LiveRoomOverlay(
                    listenerHandler,
                    activity
                )
                LiveToolboxPanel(
                    listenerHandler,
                    activity,
                    AppUtils.unscramble("call"),
                    false
                ).attach()
            }
        }

        // Check changes on this box are handed to CheckedChangeListener together with this
        // fragment.
        rootView?.findViewById<CheckBox>(R.id.idc)?.setOnCheckedChangeListener(CheckedChangeListener(this))

        hintText = rootView?.findViewById(R.id.jgn)
        countdownText = rootView?.findViewById(R.id.jgo)
        tipsText = rootView?.findViewById(R.id.j_z)
        durationText = rootView?.findViewById(R.id.j46)
        tipsLayout = rootView?.findViewById(R.id.k9l)
        balanceText = rootView?.findViewById(R.id.j6_)
        titleText2 = rootView?.findViewById(R.id.kcx)
        backgroundLayout = rootView?.findViewById(R.id.kcq)
        svgaView = rootView?.findViewById(R.id.kcs)
        actionButton = rootView?.findViewById(R.id.kcp)
        styleIcon = rootView?.findViewById(R.id.kcy)
        intimacyView = rootView?.findViewById(R.id.jto)
        effectView = rootView?.findViewById(R.id.l10)
        subtitleText = rootView?.findViewById(R.id.j9f)
        bottomBar2 = rootView?.findViewById(R.id.jt6)

        // Taps on this image open the call overlay through ToggleClickListener, which ignores
        // further taps for 600 ms.
        rootView?.findViewById<ImageView>(R.id.kzr)?.let { imageView ->
            imageView.setOnClickListener(ToggleClickListener(imageView, this))
        }
        // Loads the peer and, for a new peer who qualifies, fades in the hint on titleText2.
        activity?.lifecycleScope?.launch(block = UserCheckCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Runs on every start. It re-applies the style icon, refreshes the room view model and
     * restarts both state collectors.
     */
    override fun onStart() {
        super.onStart()

        // Any missing link in content, extraInfo or styleCtrl passes false.
        styleIcon?.let {
            UiUtils.setVisibleIfTrue(
                it,
                (content?.extraInfo?.styleCtrl?.visible ?: false)
            )
        }

        // The refresh runs in the view model's own scope, so it is tied to the view model's
        // lifetime rather than to this fragment.
        roomViewModel?.let { viewModel ->
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }

        chatStateJob?.cancel()
        // The collector runs in the activity's lifecycleScope on Main.immediate, so values emitted
        // on the main thread are bound without a re-dispatch. When chatState is null the coroutine
        // ends at once.
        chatStateJob = activity?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            chatState?.collectLatest { bindChatState(it) }
        }

        peerStatusJob?.cancel()
        // The subtitle is visible only for a non-null status with non-empty text. Its text is
        // still set in every case, using the status text inside the R.string.sbg format.
        peerStatusJob = activity?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            roomViewModel?.peerStatus?.collectLatest { status: RemoteStatus? ->
                subtitleText?.let {
                    UiUtils.setVisibleIfTrue(
                        it,
                        (status != null && status.text().isNotEmpty())
                    )
                }
                subtitleText?.let {
                    it.text = AppResources.getString3(
                        R.string.sbg,
                        *arrayOf<Any>(
                            status?.text()
                                ?: AppUtils.unscramble("")
                        )
                    )
                }
            }
        }
    }

    /**
     * Mark 1 shows the countdown and hides the avatar. Mark 2 also opens the pay guide and shows
     * the avatar. Mark 3 zeroes the remaining time and hides all three views. Any other mark is
     * only logged.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun lastMinuteGuidePay(cmd: LastMinuteGuidePayCmd) {
        val mark = cmd.mark
        Logger2.info(
            AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
            AppUtils.unscramble("dlcie=lorl  aasqhlrcCe-nFa") + (content?.extraInfo?.randomMatch ?: false) +
                AppUtils.unscramble(",=mrka") + mark
        )
        when (mark) {
            1 -> {
                // For example, a timer at 240 seconds with cmd.sec 60 gives 300; with a null timer
                // it is just cmd.sec.
                remainingSeconds = (timer?.second ?: 0L).toInt() + cmd.sec
                avatarImage?.visibility = View.GONE
                countdownText?.visibility = View.VISIBLE
            }

            2 -> {
                showPayGuide()
                avatarImage?.visibility = View.VISIBLE
                countdownText?.visibility = View.VISIBLE
                remainingSeconds = (timer?.second ?: 0L).toInt() + cmd.sec
            }

            3 -> {
                remainingSeconds = 0
                avatarImage?.visibility = View.GONE
                hintText?.visibility = View.GONE
                countdownText?.visibility = View.GONE
            }
        }
    }


    /**
     * Face recognition is wanted when either the session or the anchor config requires it. Only
     * then is the detection request posted. The pulse animator is restarted only when the
     * speakerphone flag is also on.
     */
    override fun onResume() {
        super.onResume()
        if (UserSession.isFaceRecognitionRequired()
            || AnchorConfigHelper.config?.privateCallConfig?.enableFaceRecognition == true
        ) {
            post(
                AppUtils.unscramble("vieod"),
                AppUtils.unscramble("eeDtaccbeneneaFtoli"),
                true
            )
            if (VideoEncoderConfigs.isSpeakerphoneEnabled()) {
                reportCallState()
                // The old animator is cancelled before a new one is made, so resuming several
                // times never leaves extra pulses running.
                pulseAnimator?.cancel()
                // The int values are not used; the animator only serves as a 2000 ms linear clock
                // that repeats without end. RepeatListener receives its callbacks on each cycle.
                pulseAnimator = ValueAnimator.ofInt(0, 1).apply {
                    addListener(RepeatListener(this@PrivateCallFragment))
                    interpolator = LinearInterpolator()
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                }
                pulseAnimator?.start()
            }
        }
    }

    /** The intimacy package of this call (CallViewModel.uiState); null without a view model. */
    private val chatState: StateFlow<PackagePurchase?>?
        get() = roomViewModel?.uiState

    /**
     * Shows the intimacy package row only while the call has one, with the package's icon, as the
     * other call screens (MicUserInfoDialog, the private room's status collector) show it.
     */
    internal fun bindChatState(purchase: PackagePurchase?) {
        // The row is shown exactly when a package exists. On a later null the row hides, but the
        // icon keeps the image it already loaded.
        rootView?.findViewById<View>(R.id.i_x)?.visibility = if (purchase != null) View.VISIBLE else View.GONE
        val icon = rootView?.findViewById<ImageView>(R.id.kwy)
        val host = activity
        if (purchase != null && icon != null && host != null) {
            ImageLoader.loadImage(host, icon, purchase.description)
        }
    }

    /**
     * The last-minute pay guide: opens the call's pay panel through the event that
     * PayOverlayFragment shows it on (the same pay/show event the coin prompt's purchase posts).
     */
    private fun showPayGuide() {
        post(AppUtils.unscramble("pya"), AppUtils.unscramble("gaPyfti"), true)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onDisplayStyleCtrl(b: Options) {
        Logger2.d(
            AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
            AppUtils.unscramble("opttvnaeeDSl=yel ytrCnsli") + b
        )

        styleIcon?.let {
            UiUtils.setVisibleIfTrue(
                it, b.visible
            )
        }
    }

    /**
     * Every event is logged first. Sources other than anchor, anchor_user and all are refused with
     * false. Handled events return true even when they change nothing, and unknown events return
     * false.
     */
    override fun acceptsEvent(source: String, event: String, data: Any?): Boolean {
        logEvent(source, event, data)
        if (source != "anchor" && source != "anchor_user" && source != "all") {
            return false
        }
        when (event) {
            // This branch and the other tracking branches send the channel name and call tag id,
            // then reveal the call UI. showCallUI ignores repeats, so several of these events
            // showing up still reveal it only once.
            AppUtils.unscramble("uioseeddJVronei") -> {
                val eventMsg = EventBuilder(AppUtils.unscramble("oujdsioo_e_rnpep"))
                eventMsg.put(AppUtils.unscramble("ci_dath"), content?.channelName)
                eventMsg.put(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                Logs.Defaults.flush(eventMsg, false, 3)
                showCallUI()
                return true
            }

            AppUtils.unscramble("fVFidmieotsearr") -> {
                val eventMsg = EventBuilder(AppUtils.unscramble("oue_tm_nirotsp__sfprreaerfe"))
                eventMsg.put(AppUtils.unscramble("ci_dath"), content?.channelName)
                eventMsg.put(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                Logs.Defaults.flush(eventMsg, false, 3)
                showCallUI()
                return true
            }

            // True data shows the recognised background, hides the SVGA view and sets the first
            // label and left icon. False data shows the other background, the SVGA view and the
            // second label, with no icon. Any other data only makes the background layout visible.
            AppUtils.unscramble("heDteaaeRneotesFnclicultd") -> {
                if (!faceRecognitionEnabled) {
                    return true
                }
                backgroundLayout?.visibility = View.VISIBLE
                if (data == true) {
                    backgroundLayout?.background = activity?.let {
                        ContextCompat.getDrawable(it, R.drawable.hkf)
                    }
                    svgaView?.visibility = View.GONE
                    actionButton?.text = activity?.getString(R.string.say)
                    // Without activity resources, null is passed for the left drawable, which
                    // removes it.
                    actionButton?.setCompoundDrawablesWithIntrinsicBounds(
                        if (activity?.resources != null) AppResources.getDrawable(R.mipmap.mtr) else null,
                        null, null, null
                    )
                    return true
                }
                if (data == false) {
                    backgroundLayout?.background = activity?.let {
                        ContextCompat.getDrawable(it, R.drawable.hkh)
                    }
                    svgaView?.visibility = View.VISIBLE
                    actionButton?.text = activity?.getString(R.string.sax)
                    actionButton?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    return true
                }
                return true
            }

            AppUtils.unscramble("uinirIedrVvoeseewt") -> {
                showCallUI()
                post(
                    AppUtils.unscramble("iiocmgnn"),
                    AppUtils.unscramble("ivirwneoetVvwdViiweePiree"),
                    java.lang.Boolean.TRUE
                )
                return true
            }

            // Interviewees and SmartMatch calls skip settlement and finish at once. Other calls
            // that ended before any active time with the UI never shown also just finish. The rest
            // open the settlement screen when a top activity exists, or finish when none does.
            AppUtils.unscramble("piaiFenhgs") -> {
                if (!CommonHelpers.isInterviewee() && content?.extraInfo?.callScene != CallScene.SmartMatch) {
                    val topActivity = ActivityStack.findTopActivity()
                    // This is true only when at least two activities are on the stack; a lone call
                    // activity gives false.
                    val isLive = ActivityStack.activities.size >= 2
                    // Reads the flag showCallUI sets, so this branch can tell whether the call UI
                    // was ever revealed.
                    val isShown = clickGuard.get()
                    val activeSeconds = roomViewModel?.activeSeconds ?: 0
                    Logger2.info(
                        AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
                        AppUtils.unscramble("idLsaeB=keecvNi") + isLive + AppUtils.unscramble(",eo=tctxn") + topActivity +
                            AppUtils.unscramble(" lndaeio=nCetsCcl") + isShown + AppUtils.unscramble(",tdoari=un") +
                            activeSeconds
                    )
                    // For example, 0 active seconds before the UI showed finishes directly. 0
                    // seconds after the UI showed, or 45 seconds in either case, goes on to
                    // settlement.
                    if (activeSeconds <= 0 && !isShown) {
                        LogLines.logInt(
                            "PFH sCotadiGIYhlefunIE Cd,=Snl=a_insAfnr_atilKesNEieoc",
                            StringBuilder(),
                            activeSeconds,
                            AppUtils.unscramble("AroCncdleoaoVonlhpCemtin")
                        )
                        activity?.finish()
                    } else {
                        val endInfo = LiveCallEndInfo()
                        endInfo.isLive = isLive
                        endInfo.uid = UserSession.getSavedUid()
                        endInfo.avatar = UserSession.getUserProperties()?.avatarUrl ?: AppUtils.unscramble("")
                        val finishFrom = FinishFrom.VideoFinish
                        endInfo.from = finishFrom
                        if (topActivity != null) {
                            // If the host activity is not a CallActivity, no settlement fragment
                            // is added and the activity is not finished here.
                            val hostActivity = activity as? CallActivity
                            if (hostActivity != null) {
                                val callId = content?.peerId
                                val finishSource = endInfo.from.toString()
                                val premiumStyleProtrude = content?.extraInfo?.premiumStyleProtrude ?: false
                                val eventMsg = EventBuilder(AppUtils.unscramble("s___avlrcdetlilante"))
                                eventMsg.put(AppUtils.unscramble("from"), finishSource)
                                Logs.Defaults.flush(eventMsg, false, 3)
                                val builder = StringBuilder()
                                LogAppend.appendPairs(
                                    "silFehloCdnn=er IvaawnnatLcEhdlmeg",
                                    builder,
                                    callId,
                                    ",=fomr",
                                    finishSource
                                )
                                val message = MessageBuilder.build(
                                    ",mtrdrSo=uP yumeeielrpt",
                                    builder,
                                    premiumStyleProtrude
                                )
                                val hostTag = CallActivity.TAG
                                Logger2.info(hostTag, message)
                                val settleFragment = SettleFragment.newInstance(
                                    SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL,
                                    callId,
                                    finishFrom,
                                    showHint = premiumStyleProtrude
                                )
                                // The settlement fragment goes into container k5u.
                                // commitAllowingStateLoss also commits after the state has been
                                // saved, and the result may then be lost on restore. No back stack
                                // entry is added, so the returned id is negative and is only
                                // logged.
                                val commitId = hostActivity.supportFragmentManager.beginTransaction()
                                    .add(R.id.k5u, settleFragment, AppUtils.unscramble("LadmvEgeFtniallrnCe"))
                                    .commitAllowingStateLoss()
                                LogLines.logInt(
                                    "silFeoAiaswartiwt=ed lSsCgmghEcnoalomtlonLtmevnL",
                                    StringBuilder(),
                                    commitId,
                                    hostTag
                                )
                            }
                        } else {
                            Logger2.e(
                                AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
                                AppUtils.unscramble("PFH eslIKniAIc G_xlE NtSuton_YE")
                            )
                            activity?.finish()
                        }
                    }
                    // This tracking event is sent for both the settlement path and the direct
                    // finish. Its key is whatever LogLines.putInt returns after being given
                    // activeSeconds and the event, and its value is the shown flag.
                    val eventMsg = EventBuilder(AppUtils.unscramble("oln_fniahsc_il"))
                    eventMsg.put(
                        LogLines.putInt(activeSeconds, eventMsg, AppUtils.unscramble("diartnuo"), "ilneanscdoctc__el"),
                        isShown.toString()
                    )
                    Logs.Defaults.flush(eventMsg, false, 3)
                    return true
                }
                Logger2.info(
                    AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
                    AppUtils.unscramble("PFH slnESf cG_nlAKheIc_i=iNeSIYaE") + content?.extraInfo?.callScene
                )
                activity?.finish()
                return true
            }

            AppUtils.unscramble("fVFDetrcrooieseeiddmda") -> {
                val eventMsg = EventBuilder(AppUtils.unscramble("oue_tmcpeesed_t_dpnforrer__eisofadr"))
                eventMsg.put(AppUtils.unscramble("ci_dath"), content?.channelName)
                eventMsg.put(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                Logs.Defaults.flush(eventMsg, false, 3)
                showCallUI()
                return true
            }

            else -> return false
        }
    }

    /**
     * As a sticky subscriber it also receives the last posted RtcEventMessage when it registers.
     * For code 20481 the data must be a Boolean, or the cast throws a ClassCastException.
     */
    @OnEvent(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFaceEvent(n7: RtcEventMessage) {
        if (n7.code == 20481) {
            Logger2.d(
                AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
                AppUtils.unscramble("oeteen:an tsF e nfc eicd tv iEcoa") + n7.data
            )
            faceRecognized = n7.data as Boolean
            if ((UserSession.isFaceRecognitionRequired()
                        || AnchorConfigHelper.config?.privateCallConfig?.enableFaceRecognition == true)
            ) {
                // The result is re-posted under the same event key that acceptsEvent's
                // face-detection branch handles. It is posted only when recognition is required.
                post(
                    AppUtils.unscramble("all"), AppUtils.unscramble("heDteaaeRneotesFnclicultd"),
                    faceRecognized
                )
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onIntimacyUpdate(pw: IntimacyUpdateCmd) {
        intimacyView?.let {
            it.bind(
                pw.targetUid,
                pw.currencyScore.toInt(),
                pw.nextScore.toInt(),
                when (pw.bonusCurrency) {
                    PurchaseStatus.NONE -> IntimacyRelationCallView.Reward.None
                    PurchaseStatus.BEAN -> IntimacyRelationCallView.Reward.Bean(pw.bonusValue.toInt())
                    PurchaseStatus.SPECIE -> IntimacyRelationCallView.Reward.Specie(pw.bonusValue.toInt())
                }
            )
        }

        activity?.let {
            // The label is white, anti-aliased and 10 dp tall. For example, at density 3 that
            // gives a 30 px text size, and an addScore of 5 is drawn as +5.
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            paint.textSize = DensityUtils.toPx(it, 10f)
            effectView?.let { animView ->
                val view = AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._").hashCode().toString()
                animView.startPlayback(
                    1,
                    view,
                    AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._")),
                    true,
                    AnimEffectView.TextMediaSource(
                        AppUtils.unscramble("sihzhu"),
                        "+" + pw.addScore,
                        paint,
                        Layout.Alignment.ALIGN_CENTER,
                        1
                    )
                )
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(ai: CountdownEvent) {
        if (ai.code == 81924) {
            // Code 81924 events whose data is not an ImageView are ignored.
            val imageView = ai.data as? ImageView ?: return
            // The selected state flips and picks between two images. The new state is then sent
            // both as a CountdownEvent with code 81928 and through post.
            imageView.isSelected = !imageView.isSelected
            if (imageView.isSelected) {
                imageView.setImageResource(R.mipmap.n2q)
            } else {
                imageView.setImageResource(R.mipmap.n2p)
            }
            EventBus.post(CountdownEvent(81928, imageView.isSelected))
            post(AppUtils.unscramble("v_oadidioue"), AppUtils.unscramble("vMdetioue"), imageView.isSelected)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Logger2.info(AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"), AppUtils.unscramble("otDyonsre"))
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        pulseAnimator?.cancel()
        tipsCountdownTask?.cancel(null)
    }

    /**
     * clickGuard makes the body run only once per fragment; later calls only log. The steps reveal
     * the input and timer, start the tick listener, post the connected signals, collect intimacy
     * updates, show the tips countdown when configured and may add the premium notice.
     */
    fun showCallUI() {
        Logger2.info(AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"), AppUtils.unscramble("v edcctSoVinuceoednio"))
        if (clickGuard.get()) {
            // do nothing
        } else {
            clickGuard.set(true)
            if (!faceRecognized) {
                reportCallState()
            }
            inputToggle?.visibility = View.VISIBLE
            timer?.visibility = View.VISIBLE
            // Setting the base to the current elapsed time makes the chronometer count from zero
            // at the moment the UI is revealed.
            timer?.setBase(SystemClock.elapsedRealtime())
            timer?.setOnChronometerTickListener(ActionDispatcher(this, 8))
            timer?.let {
                it.started = true
                it.updateRunning()
            }

            post(AppUtils.unscramble("all"), AppUtils.unscramble("cccnuocessnSet"), java.lang.Boolean.TRUE)
            post(
                AppUtils.unscramble("benfoenrtcoce_"),
                AppUtils.unscramble("beeiirweoSVeirtdifceVnhewvnecCotPwo"),
                java.lang.Boolean.TRUE
            )
            EventBus.post(Markers())
            activity?.lifecycleScope?.launch {
                // Because of the guard, only one intimacy collector is launched. It lives in the
                // activity's lifecycleScope and forwards each update to onIntimacyUpdate.
                intimacyRelation.updates.collectLatest { onIntimacyUpdate(it) }
            }
            val privateCallConfig = AnchorConfigHelper.config?.privateCallConfig
            // A missing config or a countdown of 0 seconds skips the banner, its tracking event
            // and its countdown.
            if (privateCallConfig != null && privateCallConfig.tipsCountDownSec > 0) {
                val eventMsg = EventBuilder(AppUtils.unscramble("vctdli_ospelia"))
                EventParams.putTwoEntries(
                    "e_otncneaivt",
                    eventMsg,
                    AppUtils.unscramble("show"),
                    "arnuoh_dci",
                    UserSession.getSavedUid()
                )
                Logs.Defaults.flush(eventMsg, false, 3)
                ViewHelper.show(tipsLayout)
                val spannableStringBuilder = SpannableStringBuilder(tipsText?.text)
                val tips = AppResources.getString(R.string.s99)
                // The search is case-sensitive and starts from index 0 of the current tips text.
                val tipsStartIndex = spannableStringBuilder.indexOf(tips!!, 0, false)
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the color also covers text
                // inserted at either edge of the span.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor(AppUtils.unscramble("#876FFF"))),
                    tipsStartIndex,
                    tipsStartIndex + tips.length,
                    18
                )
                tipsText?.text = spannableStringBuilder
                activity?.let { lifecycleOwner ->
                    tipsCountdownTask = CountdownTimers.launchFlowWithCallbacks(
                        AnchorConfigHelper.config?.privateCallConfig?.tipsCountDownSec ?: 0,
                        lifecycleOwner.lifecycleScope,
                        TipsCountdownTick(this),
                        TipsCountdownFinish(this)
                    )
                }
            }

            // A missing view model counts as not visible, so the bottom bar is hidden.
            bottomBar2?.visibility = if (roomViewModel?.isEntryVisible() == true) View.VISIBLE else View.GONE

            // This early return is safe because the premium notice is the last step. Both the key
            // check (the one PremiumCallAnswerFragment makes) and premium style are required.
            if (!KeyCodes.anyTargetKey(6) || !AppMode.isPremiumStyle()) {
                return
            }
            Logger2.d(
                AppUtils.unscramble("AroCncdleoaoVonlhpCemtin"),
                AppUtils.unscramble("sirNrermerhsgormytootsiPeFW tdHhuuisrpp=toUTlSweeh") +
                    content?.extraInfo?.premiumStyleProtrude
            )
            if (content?.extraInfo?.premiumStyleProtrude == true) {
                val callStateData = DeeplinkMessage()
                callStateData.setMsg(AppResources.getString(R.string.sbl))
                // The notice is inserted at position 0, the top of the subtitle adapter's list.
                subtitleAdapter().addData(0, MessageItem(callStateData))
            }
        }
    }

    /**
     * onClick's parameter shadows the stored image. The body always uses the stored one via
     * this.view, disabling it at once and re-enabling it after 600 ms.
     */
    class ToggleClickListener(private val view: ImageView, private val owner: PrivateCallFragment) :
        View.OnClickListener {

        override fun onClick(view: View) {
            this.view.isClickable = false
            owner.callControls?.let { liveRoomOverlay ->
                liveRoomOverlay.overlayLayout?.let {
                    UiUtils.setVisibleIfTrue(
                        it,
                        true
                    )
                }
                // The stored flag defaults to false when absent.
                val isTesting = DefaultConfig.store.getBool(
                    AppUtils.unscramble("otlnrtna_osnieap"),
                    false
                )
                var isExoticUser = false
                // When the exotic feature is on, the room's anchor decides if it is exotic. If the
                // room or anchor is missing or not exotic, the user's own properties decide. With
                // the feature off, the value stays false.
                if (AnchorRegion.isExoticEnabled()) {
                    val roomInfo = liveRoomOverlay.viewModel.roomInfo.value
                    val anchor = roomInfo?.anchorInfo
                    if (roomInfo == null || anchor == null || !anchor.isExoticAnchor()) {
                        isExoticUser = UserSession.getUserProperties()?.isExoticAnchor() == true
                    } else {
                        isExoticUser = true
                    }
                }
                Logger2.d(
                    AppUtils.unscramble("MtnrriolUnateCnloiBtl"),
                    ErrorDispatcher.append(
                        "saionioUhsnislhlawwo =rtnTtMa",
                        StringBuilder(),
                        isTesting,
                        " Ecsooil=onsTitnaxwrtha",
                        isExoticUser
                    )
                )
                // The show event is tracked only when the user is in testing or is an exotic user.
                // The overlay itself has already been made visible either way.
                if (isTesting || isExoticUser) {
                    EventTracker.logSimpleEvent(
                        AppUtils.unscramble("show"),
                        AppUtils.unscramble("v_iaoecldl"),
                        AppUtils.unscramble("")
                    )
                }
            }
            // Clicks on the image are not delivered for these 600 ms, so a quick double tap opens
            // the overlay only once.
            this.view.postDelayed({ this.view.isClickable = true }, 600)
        }
    }
}
