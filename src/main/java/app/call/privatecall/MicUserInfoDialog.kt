/*
 * Runs the controls of a one-to-one call: it binds its views in onCreated, answers call-state keys
 * in acceptsEvent, and on event-bus messages walks the user through paying when the balance runs
 * low. The stateKey field, changed through changeState, picks both the page CacheRegistry records
 * and the analytics event reportState sends, and the last-minute commands, pay events and
 * pay-finish events move it between its keys. payPending and payStarted carry the pay flow across
 * callbacks: registerPayListener opens payment only while payPending is set, and a successful pay
 * finish or mark 3 clears both. startTimer starts the timer whose seconds feed remainingSec and
 * the durations in reportState. Each nested click listener disables its view and re-enables it 600
 * ms later.
 */
package app.call.privatecall

import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.call.state.CallWaitEvent
import app.live.features.ErrorWrapper
import app.call.state.PayEvent
import app.call.state.PayFinishEvent
import app.call.state.RandomMatchEndEvent
import app.live.call.voice.LiveRoomActivity
import appcontext.AppContext.context as appContext
import app.live.dispatch.RoomUtils
import app.events5.Subscribe as AutoSubscribe
import app.events5.EventBus
import app.chat.msg.CacheRegistry
import callinfo.CallConfig
import app.config2.CallScene
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.netease.nim.base.common.util.NetworkUtil
import app.util3.ActivityStack
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.Logger2 as Logger
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import app.config3.DefaultConfig
import env.AppEnv
import app.share.util.ShareUtil
import app.support.CommonHelpers
import app.image.ImageLoader
import app.live.notify2.IntimacyUpdateCmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.call.incoming.CallEventListener
import logging.LogHelper
import app.event.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.torraren.reward.PayLauncher
import app.sound.LiveState
import app.sound.RandomMatchController
import permission.hasAllPermissions
import permission.showPermissionRequestDialog
import com.normetra.app.live.internal.dialog.PermissionDialogs
import app.storage.KvStore
import app.events4.EventReporter
import app.data.UserSession
import sound.SoundEvents
import app.stats.StatsReporter
import app.settings2.PrefStore
import app.ui5.DispatchListener
import app.analytics2.EventBuilder
import app.ui2.ViewHelper

@AutoSubscribe
open class MicUserInfoDialog: CallChatFragment() {

    /**
     * Starts at the key that changeState maps to the session page and for which reportState sends
     * nothing.
     */
    var stateKey: String = AppUtils.unscramble("revrcoe")

    /**
     * Read once when the dialog is built and reused as the page each time changeState returns to
     * the initial key.
     */
    val sessionId = CacheRegistry.sessionId()

    /**
     * Set by mark 1 and by onBalanceNotEnough, and cleared by mark 3 and a successful pay finish;
     * the pay listener and the hint click listener act only while it is true.
     */
    var payPending = false
    /**
     * Set when a PayEvent with code 24577 arrives and cleared by the first success report after
     * it, so one started payment gives at most one success report.
     */
    var payStarted = false

    var rootLayout: ConstraintLayout? = null

    /**
     * Shown only to subscribed users who are not interviewees; its clicks go through
     * SoundPermissionClickListener.
     */
    var soundCheck: CheckBox? = null

    /**
     * Its checked state is posted on every click by MuteClickListener.
     */
    var muteCheck: CheckBox? = null


    /**
     * Shows soundOn, which onCreated loads from KvStore before setting this box.
     */
    var speakerCheck: CheckBox? = null

    /**
     * Its visibility is chosen in onBalanceNotEnough from the call's random-match flag and
     * balanceLevel.
     */
    var balanceHint: View? = null

    /**
     * Made visible by startTimer; clicks go to PayClickListener.
     */
    var payButton: View? = null

    @JvmField
    var giftIcon: ImageView? = null
    @JvmField
    var intimacyIcon: ImageView? = null
    /**
     * Plays the intimacy-gain animation in onIntimacyUpdate.
     */
    var effectView: AnimEffectView? = null

    @JvmField
    var levelIcon: ImageView? = null

    @JvmField
    var hintText: TextView? = null

    @JvmField
    var container: LinearLayout? = null

    /** The gift row beside the sound switch, shown to subscribed users who have granted the microphone. */
    var giftContainer: View? = null

    var countdownText: TextView? = null
    /**
     * Set to true when a payment succeeds or mark 3 arrives.
     */
    @JvmField
    var finishFlag = false
    /**
     * Timer seconds captured at mark 2; reportState subtracts it to get the time since that guide
     * showed.
     */
    var elapsedSec: Int = 0
    /**
     * Timer seconds plus the seconds sent in a last-minute command, or 0 after mark 3.
     */
    @JvmField
    var remainingSec: Int = 0

    var job: Job? = null

    /**
     * Used by mark 4 to start matching, with a Bridge back to this dialog.
     */
    val hostRegistry = RandomMatchController()

    /**
     * Defaults to true; onCreated replaces it with the stored value and SoundToggleClickListener
     * flips and stores it.
     */
    var soundOn = true

     /**
      * Sends one analytics event whose name and keys depend on stateKey, with s stored under the
      * same key in every branch; a missing timer counts as 0 seconds, and a key with no branch
      * sends nothing.
      */
     fun reportState(s:String) {

         when(stateKey){
             AppUtils.unscramble("swhdoa")->{
                 // Seconds since mark 2: with the timer at 300 and elapsedSec 240 this gives 60,
                 // while the total field below reads "300".
                 val dtime = (timer?.second?:0L)-elapsedSec
                 val talkID=content?.channelName?:AppUtils.unscramble("")
                 val dtime2 = (timer?.second?:0L).toString()

                 val evt = EventBuilder(AppUtils.unscramble("cs5l__sdn0lea"))
                 evt.put(AppUtils.unscramble("e_otncneaivt"),s)
                 evt.put(AppUtils.unscramble("ctdali_a_gl"),talkID)
                 evt.put(AppUtils.unscramble("sctnle__emdlia"),dtime.toString())
                 evt.put(AppUtils.unscramble("ctlema_il"),dtime2)
                 EventReporter.report(evt)


             }
             AppUtils.unscramble("last")->{
                 val talkID=content?.channelName?:AppUtils.unscramble("")
                 val dtime2 = (timer?.second?:0L).toString()
                 val evt=EventBuilder(AppUtils.unscramble("cl1_altnr_mharailc__eesg"))
                 evt.put(AppUtils.unscramble("e_otncneaivt"),s)
                 evt.put(AppUtils.unscramble("ctdali_a_gl"),talkID)
                 evt.put(AppUtils.unscramble("ctlema_il"),dtime2)
                 EventReporter.report(evt)
             }
             AppUtils.unscramble("swpd_oynuaa_h")->{
                 val talkID=content?.channelName?:AppUtils.unscramble("")
                 val dtime2 = (timer?.second?:0L).toString()
                 val evt=EventBuilder(AppUtils.unscramble("fcellr_ae"))
                 evt.put(AppUtils.unscramble("e_otncneaivt"),s)
                 evt.put(AppUtils.unscramble("ceh_nnldai"),talkID)
                 evt.put(AppUtils.unscramble("ctlema_il"),dtime2)
                 EventReporter.report(evt)
             }
             // No event for the initial key, so callers report before switching back to it.
             AppUtils.unscramble("revrcoe")->{


             }
         }
    }
    /**
     * Compared with 61 in onBalanceNotEnough: at 61 or more the balance hint shows even on
     * random-match calls.
     */
    @JvmField
    var balanceLevel= 0

    /**
     * Called from onCreated after levelIcon is bound and again from onRoomReset, so the check runs
     * again when the room resets.
     */
    fun refreshLevelIcon() {
        // The elvis operators bind tighter than ||, so either the self info or the session user
        // being an exotic anchor turns this on; release builds never do.
        val level = if (AppEnv.isDebug()) {
            //测试模式且设置了集团主播，则打开
            selfUserInfo?.isExoticAnchor()?:false || UserSession.getUserInfo2()?.isExoticAnchor()?:false
        } else {
            false
        }
        // A missing config key reads as false, which leaves the icon hidden unless the debug-build
        // check above passed.
        val enable = DefaultConfig.store.getBool(AppUtils.unscramble("otlnrtna_osnieap"), false) || level
        if (enable) {
            ViewHelper.show(levelIcon)
        } else {
            ViewHelper.hide(levelIcon)
        }
    }

    /**
     * Several acceptsEvent branches call this. The clickGuard flag makes every call after the
     * first return early.
     */
    open fun startTimer(){
        Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("v edcctSoVinuceoednio"))
        // clickGuard is also read in acceptsEvent's random-match branch, where true means this
        // method has already run past this point.
        val started = clickGuard.get()
        if (started) {
            Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("v edcuenerinotcirc oeVodtunS"))
            return
        }

        clickGuard.set(true)
        // The chronometer runs while hidden, and the pay button is shown in its place.
        timer?.visibility = View.GONE
        // Setting base to the current elapsed-realtime makes the count start from zero now.
        timer?.base = SystemClock.elapsedRealtime()
        timer?.apply {
            this.started = true
            updateRunning()
        }
        payButton?.visibility = View.VISIBLE
        timer?.setOnChronometerTickListener(DispatchListener(this,8))
        // Both posts come after clickGuard is set, so they go out once each time the guard is set.
        post(AppUtils.unscramble("all"),AppUtils.unscramble("cccnuocessnSet"),true)
        post(AppUtils.unscramble("benfoenrtcoce_"),AppUtils.unscramble("beeiirweoSVeirtdifceVnhewvnecCotPwo"),true)

        // Runs in the fragment's lifecycle scope; with no fragment, nothing is launched and the
        // sound switch stays as it was.
        if (!CommonHelpers.isInterviewee()) {
            fragment?.lifecycleScope?.launch {
                if (PrefStore.isSubscribed()) {
                    soundCheck?.visibility = View.VISIBLE
                }
            }
        }

        fragment?.apply {
            // Uses request code 10071, the code onRequestPermissionsResult checks and
            // SoundPermissionClickListener also uses.
            if (!CommonHelpers.isInterviewee() && !hasAllPermissions(AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))) {
                lifecycleScope.launch {
                    showPermissionRequestDialog(getString(R.string.tpi), 10071, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))
                }
            }
        }
        //记录权限状态
        roomViewModel?.let {
            // The state is stored on the view model before it is reported, so both hold the same
            // value.
            it.permissionState = AppUtils.unscramble(if (isPermissionGranted()) "open" else "clseo")
            StatsReporter.reportCall(permissionStatus = it.permissionState)
        }

    }

    /**
     * GONE rather than INVISIBLE, so the hint takes no layout space while hidden.
     */
    fun setHintVisible(visible: Boolean) {
        hintText?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * Turns on the gift row and checks the sound switch once the permission is granted and the
     * user is subscribed; it never hides or unchecks them. Dispatchers.Main.immediate runs the
     * block at once when already on the main thread.
     */
    fun refreshSoundState(){
        if (CommonHelpers.isInterviewee()) {
            return
        }
        fragment?.apply {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                if (!this@MicUserInfoDialog.isPermissionGranted()) {
                    return@launch
                }
                val subscribed = PrefStore.isSubscribed()
                if (!subscribed) {
                    return@launch
                }
                giftContainer?.visibility = View.VISIBLE
                soundCheck?.isChecked = true
            }
        }
    }

    /**
     * An unknown key is still stored in stateKey but leaves the CacheRegistry page unchanged.
     */
    fun changeState(s: String) {
        stateKey = s
        when (s) {
            AppUtils.unscramble("swhdoa") -> {
                CacheRegistry.setPage(page = AppUtils.unscramble("f5aec_l_sle0r"))
            }
            AppUtils.unscramble("last") -> {
                CacheRegistry.setPage(page = AppUtils.unscramble("l1csna__lltiam"))
            }
            AppUtils.unscramble("swpd_oynuaa_h") -> {
                CacheRegistry.setPage(page = AppUtils.unscramble("fcellr_ae"))
            }
            AppUtils.unscramble("revrcoe") -> {
                CacheRegistry.setPage(page = sessionId)
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        // super runs first, so the base class sees every result whatever its request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used by the permission dialogs in this class records that the
        // permission was asked for (the flag the permission dialogs read to send a later denial to
        // the settings page) and refreshes the sound state.
        if (requestCode == 10071) {
            PrefStore.resetErrorFlag()
            refreshSoundState()
        }
    }


    /**
     * Adds a one-shot listener: it removes itself on its first event even when payPending is
     * false, so payment opens only if payPending is set at that moment.
     */
    fun registerPayListener() {
        LiveState.listeners.add(object : CallEventListener {

            override fun onEvent() {
                LiveState.listeners.remove(this)

                if (payPending) {
                    Logger.d(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("ciOv n=nslnasaalbcdeeihhIeblFrl") + content?.channelName)

                    // Reported whenever payment is pending; the second event below goes out only
                    // when payment is actually launched.
                    val evt=EventBuilder(AppUtils.unscramble("nn_tgoheme_ugo"))
                    evt.put(AppUtils.unscramble("e_vytnteep"),AppUtils.unscramble("sdw_oohhlsu"))
                    EventReporter.report(evt)

                    // The peer id is passed as the last argument to startPayment.
                    val meetMatch = content?.peerId
                    val isMeetMatchCall = content?.extraInfo?.callScene == CallScene.MeetMatch
                    val callTagId = content?.extraInfo?.callTagId ?: AppUtils.unscramble("")
                    val channel = content?.channelName ?: AppUtils.unscramble("")

                    val context = ActivityStack.topActivity()
                    val userId = UserSession.getUserInfo2()
                    RoomUtils.logPrefixed("noedeaaIEGekClnshldg l=m eMhuchnccntoo", channel, Logger, AppUtils.unscramble("CalllieloraaHDygePp"))
                    // Payment needs a top activity and a session user who is neither an anchor nor
                    // an interviewee; otherwise only the first event is reported.
                    if (context != null && userId != null && !userId.isAnchor && !userId.isInterviewee) {

                        Logger.d(AppUtils.unscramble("CalllieloraaHDygePp"), AppUtils.unscramble("cNalokygePSeacodhweihD"))

                        val payEvt=EventBuilder(AppUtils.unscramble("nn_tgoheme_ugo"))
                        payEvt.put(AppUtils.unscramble("e_vytnteep"),AppUtils.unscramble("ph_yswao"))
                        EventReporter.report(payEvt)


                        // Records whether the call came from MeetMatch, plus its tag and channel,
                        // for the payment screen.
                        val payExtraInfo = PayExtraInfo().apply {
                            isPayFromMeetMatchFinish = isMeetMatchCall
                            this.callTagId = callTagId
                            callChannelId = channel
                        }
                        PayLauncher.startPayment(context, payExtraInfo, EventScene.NotEnoughGemsBannerByServer, meetMatch)

                    }
                }
            }
        })
    }

    /**
     * False when there is no fragment, so every permission-gated path is skipped before the
     * fragment exists.
     */
    fun isPermissionGranted(): Boolean {
        return fragment?.hasAllPermissions(AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))?:false
    }

    /**
     * Asks the view model for the special gift list and shows the guide tip on the main thread.
     */
    override fun onInit() {
        super.onInit()
        roomViewModel?.let {
            it.getSpecialGiftList()
        }
        fragment?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            with(GuideTipCoroutine()) { showGuideTip(this@MicUserInfoDialog) }
        }
        // The camera-off prompt to the peer, some seconds into the connected call.
        activity?.let { host ->
            fragment?.lifecycleScope?.launch(block = DelayedPromptTask(host, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.p2w
    }

    /**
     * If rootView is null, it logs and returns with every view field left null, so later ?. calls
     * on them do nothing.
     */
    override fun onCreated() {
        super.onCreated()
        val root = rootView
        if (root == null) {
            Logger.e(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("risll  Vo lenooi,eotnarV iw t tueisiwpe"))
            return
        }
        muteCheck = root.findViewById(R.id.kar)
        speakerCheck = root.findViewById(R.id.kao)
        levelIcon = root.findViewById(R.id.kat)
        refreshLevelIcon()
        // Defaults to true when never written; SoundToggleClickListener writes the same key.
        soundOn = KvStore.getBooleanOrDefault(AppUtils.unscramble("supsoon_de_nl"), true)

        speakerCheck?.isChecked = soundOn

        soundCheck = root.findViewById(R.id.kap)
        balanceHint = root.findViewById(R.id.j9q)
        payButton = root.findViewById(R.id.jlb)
        giftIcon = root.findViewById(R.id.kvn)
        hintText = root.findViewById(R.id.jgn)
        container = root.findViewById(R.id.i_x)
        giftContainer = root.findViewById(R.id.call_gift_container)
        intimacyIcon = root.findViewById(R.id.kwy)
        effectView = root.findViewById(R.id.l10)

        rootLayout = root.findViewById(R.id.ko_)

        countdownText = root.findViewById(R.id.kn9)

        // The !! only runs when payButton is non-null, because Kotlin skips a ?. call's arguments
        // when its receiver is null; the same holds for the listeners below.
        payButton?.setOnClickListener(PayClickListener(payButton!!,this@MicUserInfoDialog))

        hintText?.setOnClickListener(PayHintClickListener(hintText!!,this@MicUserInfoDialog))

        muteCheck?.setOnClickListener(MuteClickListener(muteCheck!!,this@MicUserInfoDialog))


        speakerCheck?.setOnClickListener(SoundToggleClickListener(speakerCheck!!,this@MicUserInfoDialog))

        levelIcon?.setOnClickListener(RetryClickListener(levelIcon!!,this@MicUserInfoDialog))


        // A click on the root posts BaseEvent 32770 and hides the layout.
        rootLayout?.setDebouncedClick {
            EventBus.post(BaseEvent(32770, null))
            ViewHelper.hide(rootLayout)
        }

        // Non-subscribers get the sound switch hidden and no listener on it; subscribers also see
        // the gift row, but only once the permission is granted.
        if (!CommonHelpers.isInterviewee()) {
            fragment?.lifecycleScope?.launch {
                val subscribed = PrefStore.isSubscribed()
                soundCheck?.visibility = if (subscribed) View.VISIBLE else View.GONE
                if (subscribed) {
                    giftContainer?.visibility = if (isPermissionGranted()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    soundCheck?.let {
                        it.setOnClickListener(SoundPermissionClickListener(it, this@MicUserInfoDialog))
                    }
                }
            }
        }
    }


    /**
     * logEvent sees every event, including those in scopes this method then rejects.
     */
    override fun acceptsEvent(s1: String, s2: String, any: Any?): Boolean {
        logEvent(s1, s2, any)
        // Only user-side scopes are handled here
        if (
            s1 != "user" && s1 != "anchor_user" && s1 != "all"
        ) {
            return false
        }
        // Each recognised key returns true to claim the event; any other key returns false.
        val x = when (s2) {
            AppUtils.unscramble("uioseeddJVronei")->{
                true
            }
            // This key and the one further down report different analytics events with the channel
            // and tag, then call startTimer, which does its work only for the first of them.
            AppUtils.unscramble("fVFidmieotsearr")->{
                val evt = EventBuilder(AppUtils.unscramble("oue_tm_nirotsp__sfprreaerfe"))
                evt.put(AppUtils.unscramble("ci_dath"), content?.channelName)
                evt.put(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                EventReporter.report(evt)

                startTimer()
                true
            }
            AppUtils.unscramble("hpagun")->{
                reportState(AppUtils.unscramble("clseo"))
                true
            }
            AppUtils.unscramble("uinirIedrVvoeseewt")->{
                startTimer()
                post(AppUtils.unscramble("iiocmgnn"),AppUtils.unscramble("ivirwneoetVvwdViiweePiree"),true)
                true
            }
            // RandomMatchEndEvent is posted only when startTimer already ran and the call is a
            // random match.
            AppUtils.unscramble("piaiFenhgs")->{
                if (ActivityStack.hasActivityOfClass(LiveRoomActivity::class.java)) {
                    EventBus.post(ErrorWrapper(4098, AppUtils.unscramble("fcollr_am")))
                }
                if (clickGuard.get() && content?.extraInfo?.randomMatch == true) {
                    EventBus.post(RandomMatchEndEvent())
                }
                true
            }
            AppUtils.unscramble("fVFDetrcrooieseeiddmda")->{
                val evt = EventBuilder(AppUtils.unscramble("oue_tmcpeesed_t_dpnforrer__eisofadr"))
                evt.put(AppUtils.unscramble("ci_dath"), content?.channelName)
                evt.put(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                EventReporter.report(evt)


                startTimer()
                true
            }

            else -> {
                false
            }
        }
        return x
    }


            /**
             * Marks 1, 2 and 4 each switch stateKey, report the show event and reset the avatar,
             * and mark 3 ends the guide; any other mark is ignored.
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun lastMinuteGuidePay(cmd: LastMinuteGuidePayCmd) {
                when (cmd.mark) {
                    1 -> {
                        changeState(AppUtils.unscramble("last"))
                        reportState(AppUtils.unscramble("show"))
                        payPending = true
                        // For example, cmd.sec 60 with the timer at 240 gives remainingSec 300.
                        remainingSec = cmd.sec + (timer?.second?.toInt() ?: 0)
                        avatarImage?.visibility = View.GONE
                    }
                    2 -> {
                        // Mark 2 leaves payPending unchanged, so on its own it does not arm the
                        // pay listener.
                        // The calling guide tip and its ticker go before the pay guide shows.
                        CancelTimerAction(this@MicUserInfoDialog).invoke()
                        // Captured before reportState, so the first report's elapsed field is
                        // about 0: with the timer at 240, elapsedSec is 240 and the report reads
                        // 0.
                        elapsedSec = timer?.second?.toInt() ?: 0

                        changeState(AppUtils.unscramble("swhdoa"))
                        reportState(AppUtils.unscramble("show"))
                        remainingSec = cmd.sec + elapsedSec
                        avatarImage?.visibility = View.VISIBLE
                    }
                    3 -> {
                        finishFlag = true
                        // The success report is sent before changeState switches back, because
                        // reportState sends nothing for the initial key.
                        if (payStarted) {
                            payStarted = false
                            reportState(AppUtils.unscramble("puscyseasc_"))
                        }
                        changeState(
                            AppUtils.unscramble("revrcoe")
                        )
                        payPending = false
                        remainingSec = 0
                        avatarImage?.visibility = View.GONE
                        setHintVisible(false)
                    }
                    4 -> {
                        // With the guide disabled, the command changes nothing.
                        if (!CallConfig.guideEnabled) {
                            return
                        }
                        // The calling guide tip and its ticker go before the pay guide shows.
                        CancelTimerAction(this@MicUserInfoDialog).invoke()
                        changeState(AppUtils.unscramble("swpd_oynuaa_h"))
                        reportState(AppUtils.unscramble("show"))
                        hintText?.text = AppResources.getString(R.string.ts6)
                        setHintVisible(true)
                        avatarImage?.visibility = View.VISIBLE
                        fragment?.apply {
                            // requireActivity needs the fragment to be attached to an activity
                            // when this runs.
                            hostRegistry.startMatching(requireActivity(),
                                AppUtils.unscramble("fcedrr_ae"),
                                Bridge(this@MicUserInfoDialog))}
                    }
                }
            }


            /**
             * Runs for every ErrorWrapper, whatever its code. The hint is hidden only on a
             * random-match call with balanceLevel below 61: random match at 30 hides it, at 61
             * shows it, and a call without content or extra info shows it.
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onBalanceNotEnough(event: ErrorWrapper) {

                if (balanceHint != null) {
                    val payInfo = content?.extraInfo
                    val modifier = if (content == null || payInfo == null
                        || !payInfo.randomMatch || balanceLevel >= 61
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    balanceHint?.visibility = modifier
                }
                post(AppUtils.unscramble("v_oadidioue"),AppUtils.unscramble("nothgonuE"),true)
                // Arms the next pay-listener event to open payment.
                payPending = true

                val evt = EventBuilder(AppUtils.unscramble("nn_tgoheme_ugo"))
                evt.put(AppUtils.unscramble("e_vytnteep"),AppUtils.unscramble("nyoift"))
                EventReporter.report(evt)
            }

    /**
     * The level icon is loaded before the fragment check; the animation below needs the fragment
     * to turn 10 into pixels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyUpdate(cmd: IntimacyUpdateCmd) {
        val fragment = fragment
        ImageLoader.loadImage(fragment, intimacyIcon, cmd.levelIcon)
        if (fragment == null) return

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = DensityUtils.toPx(fragment, 10f)
        }
        // The animated text is the added score with a plus sign, so addScore 5 shows "+5".
        effectView?.startPlayback(
            1,
            AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._").hashCode().toString(),
            AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._")),
            true,
            AnimEffectView.TextMediaSource(AppUtils.unscramble("sihzhu"), "+${cmd.addScore}", paint, Layout.Alignment.ALIGN_CENTER, 1)
        )
    }

    /**
     * Only successful payments are handled. The reset sits in try, and the two posts below still
     * go out if it throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        if (event.success) {
            try {
                // The success report is sent before changeState, as in mark 3.
                if (payStarted) {
                    payStarted = false
                    reportState(AppUtils.unscramble("puscyseasc_"))
                }
                changeState(
                    AppUtils.unscramble("revrcoe")
                )
                finishFlag = true
                payPending = false
                hintText?.visibility = View.GONE
                avatarImage?.visibility = View.GONE
                balanceHint?.visibility = View.GONE
            } catch (e: Exception) {
                Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("slnen eilxcoo otprcci"))
            }
            post(AppUtils.unscramble("user"),AppUtils.unscramble("uaceuscPssrSey"),true)
            post(AppUtils.unscramble("vieod"),AppUtils.unscramble("cpoaUndeit"),true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payEvent(event: PayEvent) {
        // Only code 24577 marks a payment as started.
        if (event.code == 24577) {
            payStarted = true
            reportState(AppUtils.unscramble("ceetroae_drr"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCalLWait(event: CallWaitEvent) {
        // Events for other channels are ignored.
        if (event.channelId == content?.channelName) {
            ToastUtils.showShortRes(R.string.tx8)
        }
    }

    final override fun onRoomReset() {
        refreshLevelIcon()
    }

    /**
     * Lets a permission granted while the screen was paused show the gift row on return.
     */
    final override fun onResume() {
        super.onResume()
        refreshSoundState()
    }


    /**
     * Disables the box for 600 ms, so a quick second tap posts nothing.
     */
    class MuteClickListener(
        private val view: CheckBox,
        private val dialog: MicUserInfoDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            view.isClickable = false
            Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("mute"))
            // Posts the checked state of muteCheck, which onCreated binds to the same box this
            // listener holds.
            dialog.post(AppUtils.unscramble("v_oadidioue"),AppUtils.unscramble("vMdetioue"),dialog.muteCheck?.isChecked)
            view.postDelayed(ClickRestoreTask(view), 600)
        }

        /**
         * Runs 600 ms after the click to re-enable the view.
         */
        class ClickRestoreTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }

        }

    }

    /**
     * Reports and posts a pay request on every click, whether or not payment is pending, unlike
     * PayHintClickListener.
     */
    class PayClickListener(
        private val view: View,
        private val dialog: MicUserInfoDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("pya"))


            val evt = EventBuilder(AppUtils.unscramble("cpll_ac_kclyia"))
            evt.put(AppUtils.unscramble("ci_dath"),dialog.content?.channelName)
            EventReporter.report(evt)

            dialog.post(AppUtils.unscramble("pya"),AppUtils.unscramble("vAPeooyidadui"),true)
            view.postDelayed(ClickRestoreTask(view), 600)
        }

        class ClickRestoreTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    class PayHintClickListener(
        private val view: TextView,
        private val dialog: MicUserInfoDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            // Outside a pending payment, the tap only disables the hint for 600 ms.
            if (dialog.payPending) {
                Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("plykcaco "))
                val evt = EventBuilder(AppUtils.unscramble("cplcaykk_l__acciolcl"))
                evt.put(AppUtils.unscramble("ci_dath"),dialog.content?.channelName)
                EventReporter.report(evt)

                dialog.post(AppUtils.unscramble("pya"),AppUtils.unscramble("vAPeooyidadui"),true)

            }
            view.postDelayed(ClickRestoreTask(view), 600)
        }

        class ClickRestoreTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }

        }
    }


        /**
         * Picks the toast from soundOn before flipping it, then logs, stores and announces the new
         * value.
         */
        class SoundToggleClickListener(
            private val view: CheckBox,
            private val dialog: MicUserInfoDialog
        ): View.OnClickListener  {

            override fun onClick(v: View?) {
                view.isClickable = false
                ToastUtils.showShortRes(
                    if (dialog.soundOn) {
                        R.string.txm
                    } else {
                        R.string.txl
                    }
                )

                dialog.soundOn = !dialog.soundOn
                LogHelper.logWith(StringBuilder().append(AppUtils.unscramble("stsfn:elte fbuelSlEmaE Icm")), dialog.soundOn, AppUtils.unscramble("UiamnVloeCndorposteCel"))
                KvStore.putValue(dialog.soundOn, AppUtils.unscramble("supsoon_de_nl"))
                // Every listener on SoundEvents.changed hears of each toggle.
                SoundEvents.changed.post(Any())

                view.postDelayed(ClickRestoreTask(view), 600)
            }

            class ClickRestoreTask(private val view: View) : Runnable {
                override fun run() {
                    view.isClickable = true
                }
            }
        }


        /**
         * Attached to levelIcon in onCreated.
         */
        class RetryClickListener(
            private val view: ImageView,
            private val dialog: MicUserInfoDialog
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                view.isClickable = false

                // With no network only a toast is shown. Otherwise the call's switch is toggled
                // off the main thread (RoomJoinTask).
                if (!NetworkUtil.isNetAvailable(appContext)) {
                    ToastUtils.showShortRes(R.string.tmm)
                } else {

                    // Runs on the dialog's lifecycle scope; with no scope nothing is sent.
                    dialog.lifecycleScope?.launch(Dispatchers.IO, block = RoomJoinTask(dialog, null) as suspend CoroutineScope.() -> Unit)
                }

                view.postDelayed(ClickRestoreTask(view), 600)
            }

            class ClickRestoreTask(private val view: View) : Runnable {
                override fun run() {
                    view.isClickable = true
                }
            }
        }


    /**
     * With a fragment and no permission, the tap asks for it: through the dialog with request code
     * 10071, or through PermissionDialogs when PrefStore reports a pending error. With no
     * fragment, or with the permission granted, it posts the checked state instead, or true when
     * soundCheck is null.
     */
    class SoundPermissionClickListener(
        private val view: CheckBox,
        private val dialog: MicUserInfoDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            view.isClickable = false
            Logger.w(AppUtils.unscramble("UiamnVloeCndorposteCel"), AppUtils.unscramble("c rekalmnecpoia c"))

            val activity = dialog.fragment
            if (activity != null && !dialog.isPermissionGranted()) {
                //判断是否已经拒绝过，且拒绝的是永久拒绝，此时不在弹框，引导去设置里面手动开启
                if (!PrefStore.hasPendingError()) {
                    ShareUtil.logCameraEvent(AppUtils.unscramble("call"), AppUtils.unscramble("show"))
                    activity.showPermissionRequestDialog(activity.getString(R.string.tpi), 10071, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))
                } else {
                    PermissionDialogs.startAction(activity.requireActivity())
                }
                // 复原
                dialog.soundCheck?.let {
                    // A CheckBox toggles itself before its click listener runs, so this flip
                    // undoes the tap while permission is missing.
                    it.isChecked = !it.isChecked
                }

            } else {
                dialog.post(AppUtils.unscramble("vieod"),AppUtils.unscramble("oapeCnmaer"),dialog.soundCheck?.isChecked ?: true)
            }

            view.postDelayed(ClickRestoreTask(view), 600)
        }

        class ClickRestoreTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

}
