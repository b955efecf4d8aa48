/*
 * Watches for the streamer's face while live and runs an auto-stop timer when no face is seen.
 * onAttached reads config flags into enabled, prefFlag and the two countdown lengths. Face events
 * with code 20481 set faceDetected and canCountdown through setFaceState. A true canCountdown
 * reposts autoStopTask on mainHandler after countdownSeconds; a false one, while resumed, cancels
 * both tasks through stopCountdown. updateCountdown shows remainingSeconds and reposts
 * countdownTick each second until the value reaches 0, then posts RoomCmdEvent 8197. Room events
 * toggle liveStopped, and reportEvent sends the shared state as one analytics event. bindView must
 * run before anything reads the three lateinit views.
 */
package app.live.room4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.lib.ralratia.RalraTia
import app.settings.Config
import app.call.state.RtcEventMessage
import flags.BoolParam
import app.camera.dispatch.ActionTask
import Hashing.ListAppender as BoolAppender
import app.util.StringFieldAppender
import app.image.ImageLoader
import logging.LogHelper
import logging.FieldAppenders
import metrics.IntAppender
import metrics.IntParam
import app.live.common.LiveCounters
import app.live.control.PlayerControl
import room.presenter.BaseRoomPresenter
import app.live.event.RoomCmdEvent
import app.monitor.ListenerRegistry
import app.monitor.Analytics
import app.anchor.util.AnchorConfigHelper
import app.log.Reporter.Defaults
import app.live.features.ErrorWrapper
import app.util3.ActivityStack
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import trackparams.StringParam
import app.util3.AppResources
import util.AppUtils
import app.util3.Logger2
import video.VideoEncoderConfigs
import app.storage.UiUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class FaceCountdownPresenter(view: View, owner: LifecycleOwner)
    : BaseRoomPresenter(view, owner, false) {

    /**
     * Assigned in bindView; reading any of these three views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countdownContainer: View
    lateinit var avatarView: ImageView
    lateinit var countdownText: TextView

    /**
     * faceDetected holds the last face state seen. liveStopped blocks countdowns while true;
     * onResumed and codes 4098 and 4112 clear it.
     */
    var faceDetected: Boolean = false
    var liveStopped: Boolean = false
    /**
     * Set only in onAttached. onFaceEvent, onPushRoomEvent, observeLiveData, onPaused, onResumed
     * and startAutoStop all return early while it is false.
     */
    val enabled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Written only by setFaceState. onFaceEvent reads it to choose between scheduling the stop and
     * cancelling the countdown.
     */
    var canCountdown = false
    /**
     * Posted by startAutoStop after countdownSeconds. It is removed before each repost, when
     * canCountdown is false while resumed, and on pause once liveStopped is set.
     */
    val autoStopTask = FaceAutoStopTask(this, 13)

    @SubscribeEvent(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFaceEvent(event: RtcEventMessage) {
        Logger2.d(TAG, AppUtils.unscramble("mtbenRao=emEle") + enabled.get() + AppUtils.unscramble(",nnu=DoCtwmo") + remainingSeconds)
        // Events are dropped while disabled or in a voice or special room, which have no solo video
        // to watch for a face (the room check reads the base's flags).
        if (!enabled.get() || isPkOrSpecial()) return
        // Only code 20481 is handled. Its data must be a Boolean, or the cast throws
        // ClassCastException.
        if (event.code == 20481) {
            val detected = event.data as Boolean
            setFaceState(detected)
            // Logs only on the first event since the count was reset, or when the state flips,
            // e.g. false after true.
            if (faceEventCount == 0 || faceDetected != detected) {
                val builder = StringBuilder()
                BoolAppender.appendPair("maa=eHFcs", builder, detected, "\uff0cpTsi=is")
                StringFieldAppender.appendBooleanAndText(builder, canCountdown, ",lCoa=Tl")
                LogHelper.logWith(builder, liveStopped, TAG)
            }
            faceDetected = detected
            faceEventCount++
            if (canCountdown) {
                startAutoStop()
                // Seconds since startTime, which is set by code 8193 or at construction. For
                // example, 12,500 ms ago gives 12 after integer division.
                elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
                reportEvent(AppUtils.unscramble("ncae_fo"))
                // Cleared after the first eligible report, so later reports carry false.
                firstEvent = false
            } else if (resumed) {
                stopCountdown()
                mainHandler.removeCallbacks(autoStopTask)
                mainHandler.removeCallbacks(countdownTick)
            }
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // 4098 and 4112 clear liveStopped and 4099 sets it; other codes are ignored. Unlike the
        // other handlers, this one runs even while disabled.
        when (event.code) {
            4098, 4112 -> liveStopped = false
            4099 -> {
                liveStopped = true
                Logger2.info(TAG, AppUtils.unscramble("E_EMLRN_TOVAOEEV"))
            }
        }
    }

    fun setFaceState(detected: Boolean) {
        // No face, app in foreground and liveStopped false gives true. A face, background state or
        // a stopped live each gives false.
        canCountdown = !detected && ActivityStack.appInForeground && !liveStopped
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // intentionally empty
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: RoomCmdEvent) {
        // Same gate as onFaceEvent. Code 8193 restarts the session clock and the face count; code
        // 8202 marks live stopped, but only while enabled.
        if (!enabled.get() || isPkOrSpecial()) return
        when (event.code) {
            8193 -> {
                startTime = System.currentTimeMillis()
                startAutoStop()
                Logger2.info(TAG, AppUtils.unscramble("s ,Ftia=vatsleHmcrea") + faceDetected)
                // Reset so the next face event counts as the first and is logged.
                faceEventCount = 0
                reportEvent(AppUtils.unscramble("init"))
            }
            8202 -> liveStopped = true
        }
    }

    /**
     * enabled is read once here, so the avatar observer is registered only if onAttached already
     * set it true. Each later room info update then reloads the avatar.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        if (!enabled.get()) return
        viewModel.roomInfo.observe(lifecycleOwner) { info: LiveRoomInfo ->
            val url = info.anchorInfo?.avatarUrl
            ImageLoader.loadThumbnail(avatarView, url, placeholderRes)
        }
    }

    override fun bindView(view: View) {
        val root = view
        countdownContainer = root.findViewById(R.id.inf)
        avatarView = root.findViewById<ImageView>(R.id.ks7)
        countdownText = root.findViewById<TextView>(R.id.j2y)
    }

    override fun onAttached() {
        // All config reads pass the same two arguments. Each boolean defaults to true and each int
        // to 10.
        val cfg1 = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("aip_up"), AppUtils.unscramble("lfdtveceen_iecato_i"))
        val enableKey = AppUtils.unscramble("ia_elsnbe")
        val defaultEnabled = true
        val mMKVBeautifyEnable: Boolean = cfg1.getBoolean(enableKey, defaultEnabled)

        val cfg2 = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("aip_up"), AppUtils.unscramble("lfdtveceen_iecato_i"))
        val faceKey = AppUtils.unscramble("a__caocebaenftgtrede_eal")
        val defaultFaceEnabled = true
        val mMKVTimeAutoFaceEnable: Boolean = cfg2.getBoolean(faceKey, defaultFaceEnabled)

        Logger2.info(TAG, FieldAppenders.appendTwo("feautec=nteElDb", StringBuilder(), mMKVBeautifyEnable, ",aDtloeE=acaebceeFrtagn", mMKVTimeAutoFaceEnable))
        val cfg3 = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("aip_up"), AppUtils.unscramble("lfdtveceen_iecato_i"))
        val autoStopKey = AppUtils.unscramble("dlsetfa_ucahaf_e")
        val defaultAutoStop = true
        val mMKVAutoStop: Boolean = cfg3.getBoolean(autoStopKey, defaultAutoStop)
        // prefFlag seeds faceDetected here, and again in every onResumed before
        // checkFaceDetectionState runs.
        prefFlag = mMKVAutoStop
        faceDetected = prefFlag
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("remetamRDHe eaeolofct=uemaFts"))
        StringFieldAppender.appendBooleanAndText(builder, prefFlag, ",Fmcsaa=He")
        Logger2.info(TAG, builder.append(faceDetected).toString())

        // Only one flag counts, chosen by the beauty setting. For example, beauty off and the
        // second flag true gives showTip true, so enabled is true; with beauty on, the first flag
        // decides.
        showTip = !VideoEncoderConfigs.isBeautyEnabled() && mMKVTimeAutoFaceEnable
        flagEnabled = VideoEncoderConfigs.isBeautyEnabled() && mMKVBeautifyEnable
        if ((flagEnabled || showTip)) enabled.set(true) else enabled.set(false)

        // maxCountdown is where the countdown starts and what stopCountdown resets to;
        // countdownSeconds is the delay before autoStopTask.
        maxCountdown = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("aip_up"), AppUtils.unscramble("lfdtveceen_iecato_i")).getInt(AppUtils.unscramble("c__nnnddctowuooess"), 10)
        countdownSeconds = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("aip_up"), AppUtils.unscramble("lfdtveceen_iecato_i")).getInt(AppUtils.unscramble("fc_aemhek_ecict"), 10)
        remainingSeconds = maxCountdown
        Logger2.info(TAG, AppUtils.unscramble("mtbenRao=emEle") + enabled + AppUtils.unscramble(",nnu=DoCtwmo") + remainingSeconds)
        // When disabled, the avatar is not loaded.
        if (!enabled.get()) return
        val urlStr = resolveAvatarUrl()
        ImageLoader.loadThumbnail(avatarView, urlStr, placeholderRes)
    }

    override fun onPaused() {
        if (!enabled.get() || isPkOrSpecial()) return
        // Hides the countdown. Tasks are cancelled only when live has stopped; otherwise they stay
        // posted.
        UiUtils.setVisibleIfTrue(countdownContainer, false)
        Logger2.d(TAG, AppUtils.unscramble("osselaIT= vnLamlaeueCPo") + liveStopped)
        if (liveStopped) {
            mainHandler.removeCallbacks(autoStopTask)
            mainHandler.removeCallbacks(countdownTick)
        }
    }

    override fun onResumed() {
        // Cleared before the gate, so every resume clears a stop mark, even when disabled.
        liveStopped = false
        if (!enabled.get() || isPkOrSpecial()) return
        // Order matters here. faceDetected is reset to prefFlag and then overwritten by
        // checkFaceDetectionState, and only that final value feeds setFaceState.
        faceDetected = prefFlag
        Logger2.info(TAG, AppUtils.unscramble("res= auFmeaHcsme") + faceDetected)
        checkFaceDetectionState()
        setFaceState(faceDetected)
        Logger2.d(TAG, AppUtils.unscramble("ouHcememFsa Rnes=a") + faceDetected)
        // Starts the auto-stop timer on every foreground resume, whatever canCountdown is.
        if (ActivityStack.appInForeground) startAutoStop()
    }

    override fun onRelease() {
        // Reset before reporting, so the release report carries a count of 0.
        faceEventCount = 0
        reportEvent(AppUtils.unscramble("osnredty_o"))
    }

    /**
     * Property initializers run in declaration order, so remainingSeconds starts at 10, taken from
     * maxCountdown.
     */
    var maxCountdown = 10
    var remainingSeconds = maxCountdown

    /**
     * Posted by updateCountdown each second while remainingSeconds is above 0. stopCountdown,
     * onPaused and the face handler remove it.
     */
    val countdownTick = ActionTask(this, 7)

    var countdownSeconds = 10

    fun startAutoStop() {
        Logger2.info(TAG, AppUtils.unscramble("cFehcya=Dkceael") + enabled.get()
            + AppUtils.unscramble("\uff0cFmcsaa=He") + faceDetected)
        if (!enabled.get() || isPkOrSpecial()) return
        // Removing first keeps at most one autoStopTask pending. The 1000L makes the product a
        // Long, e.g. 10 gives 10000 ms.
        mainHandler.removeCallbacks(autoStopTask)
        mainHandler.postDelayed(autoStopTask, countdownSeconds * 1000L)
    }

    /**
     * Push code 8193 resets faceEventCount and startTime; onRelease also resets faceEventCount.
     */
    var faceEventCount = 0
    var startTime: Long = System.currentTimeMillis()
    var firstEvent: Boolean = true
    var elapsedSeconds: Long = 0

    fun updateCountdown() {
        Logger2.info(TAG, AppUtils.unscramble("see nnMTCoweuhgtsmooa=wstDx") + remainingSeconds)
        countdownText.setText(AppResources.formatString(R.string.sea, remainingSeconds.toString()))
        // remainingSeconds is read here, not changed. At 0 or below, RoomCmdEvent 8197 is posted
        // and a final report is sent instead of another tick.
        if (remainingSeconds > 0) {
            mainHandler.postDelayed(countdownTick, 1000)
        } else {
            EventBus.postRequest(RoomCmdEvent(8197, AppUtils.unscramble("ncae_fo")))
            reportEvent(AppUtils.unscramble("ncvde_feanile__o"))
        }
    }

    var showTip = false
    var sourceType = 0
    var prefFlag = true
    var flagEnabled = true

    fun stopCountdown() {
        Logger2.d(TAG, AppUtils.unscramble("hnTIAiio reUsdhpc") + canCountdown)
        UiUtils.setVisibleIfTrue(countdownContainer, false)
        mainHandler.removeCallbacks(countdownTick)
        // Reports only if the countdown has moved off its start, e.g. max 10 with 4 remaining,
        // then resets to max. autoStopTask is not removed here.
        if (maxCountdown != remainingSeconds) reportEvent(AppUtils.unscramble("revrcoe"))
        remainingSeconds = maxCountdown
    }

    fun checkFaceDetectionState() {
        // With both encoder flags on, a playback volume above 0 (or debug mode) counts as a face.
        // Otherwise the PK room controller's engine tells whether it sees a face.
        if (VideoEncoderConfigs.isNoiseSuppressionEnabled() && VideoEncoderConfigs.isBeautyEnabled()) {
            LogHelper.logWith(StringBuilder().append(AppUtils.unscramble("cIc,eaekkamcsndaTcscc=iFgeH hahr")), Config.debugEnabled, TAG)
            val playerControl = RalraTia.ServiceLocator.getService(PlayerControl::class.java) as PlayerControl?
            val volume = playerControl?.getVolume() ?: 0
            faceDetected = volume > 0 || Config.debugEnabled
            val builder = StringBuilder()
            IntAppender.append("cIc,Bykkauciehaesfecr=tTgan", builder, volume, ",Fmcsaa=He")
            LogHelper.logWith(builder, faceDetected, TAG)
        } else {
            val live = ListenerRegistry.instance.findByClass(PkRoomController::class.java) as PkRoomController?
            val rtc = live?.rtcEngine
            // A missing controller or engine counts as no face.
            faceDetected = live != null && rtc != null && rtc.hasFace()
            LogHelper.logWith(StringBuilder().append(AppUtils.unscramble("cIc as=sioahrAHek,enFTmacrgakgc")), faceDetected, TAG)
        }
    }

    /**
     * Prefers roomParams' anchor avatar, then the view model's room info; returns null when
     * neither has one.
     */
    fun resolveAvatarUrl(): String? = roomParams?.anchorInfo?.avatarUrl ?: viewModel.roomInfo.value?.anchorInfo?.avatarUrl

    fun reportEvent(type: String) {
        // The first chain passes type, sourceType, faceDetected, flagEnabled, faceEventCount,
        // firstEvent, remainingSeconds, maxCountdown and countdownSeconds in that order, then the
        // echo-cancel flag as a string.
        val eventData = EventBuilder(AppUtils.unscramble("lfdtatee_c_eevci"))
        // each put stores one value and returns the key for the next one
        val sourceTypeKey = StringParam.put("type", eventData, type, "ncufoatc_n_eo")
        val faceDetectedKey = IntParam.put(sourceType, eventData, sourceTypeKey, "ha_sfeac")
        val flagEnabledKey = BoolParam.put(faceDetected, eventData, faceDetectedKey, "ia_ytseub")
        val faceEventCountKey = BoolParam.put(flagEnabled, eventData, flagEnabledKey, "c__oacckltnlaub")
        val firstEventKey = IntParam.put(faceEventCount, eventData, faceEventCountKey, "irf_itss")
        val remainingKey = BoolParam.put(firstEvent, eventData, firstEventKey, "codrtu_cnw_nou")
        val maxCountdownKey = IntParam.put(remainingSeconds, eventData, remainingKey, "renwtteonuoodmc__")
        val countdownSecondsKey = IntParam.put(maxCountdown, eventData, maxCountdownKey, "recmtkeheeoitmc__")
        eventData.putParam(IntParam.put(countdownSeconds, eventData, countdownSecondsKey, "l__lleoceeabacanf"), VideoEncoderConfigs.isEchoCancelEnabled().toString())
        // A second chain starts from a fresh key. It adds faceEventCount again, Config.maxRetries,
        // elapsedSeconds, LiveCounters.counter and prefFlag, and ends with the live id.
        val countKey = AppUtils.unscramble("c__oacckltnlaub")
        val retriesKey = IntParam.put(faceEventCount, eventData, countKey, "t_ukstcastra")
        val elapsedKey = IntParam.put(Config.maxRetries, eventData, retriesKey, "diartnuo")
        val counterKey = app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(elapsedSeconds, eventData, elapsedKey, "lsstvuti_ae")
        val prefFlagKey = IntParam.put(LiveCounters.counter, eventData, counterKey, "dlsetfa_ucahaf_e")
        val sessionModeKey = BoolParam.put(prefFlag, eventData, prefFlagKey, "li_dvei")
        eventData.putParam(sessionModeKey, Analytics.liveId.toString())
        // The source type sent here comes from Analytics, not from the sourceType field.
        eventData.putParam(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType.toString())
        Defaults.report(eventData, false, 3)
    }

    companion object {
        /**
         * TAG is a prefix plus the class's simple name; placeholderRes is the placeholder for both
         * avatar loads.
         */
        val TAG = AppUtils.unscramble("d-q") + FaceCountdownPresenter::class.java.simpleName
        val placeholderRes = R.mipmap.mh7
    }
}
