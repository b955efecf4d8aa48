/*
 * Hosts an audio or video call screen. It reads call parameters from a BaseCallActivity2 host into
 * lazy values, and for some statuses asks the activity-scoped CallViewModel to request a call.
 * initListeners then builds a CallState, copies it into the view model, and assembles a
 * SwappableFlow chain from FlowFactory providers. It drives the resulting callController through
 * its lifecycle in a fixed order, and onResume, onPause and onDestroy forward to rtcSession and
 * callController. A sticky CallPayload event rebuilds the CallState from server data and pushes it
 * as an update, and a matching SystemCallCmd cancellation hangs up the call.
 */
package call.ui

import app.call3.BaseCallActivity2
import android.app.ActivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.base.BaseFragment
import app.call.CallViewModel
import app.call.privatecall.VideoChatProvider
import app.call.state.CallPayload
import app.call.ui2.VideoCallView
import app.call2.NimManager
import events2.EventCallback
import events2.LifecycleListener
import app.callstate.CallState
import app.config2.AccountEvent
import app.config2.CallMediaType
import app.config2.CallScene
import app.core.App
import app.data.UserSession
import app.diagnostics.CallDiagnostics
import app.diagnostics.CallMonitor
import app.diagnostics.LogConfig2 as CallSessionLog
import app.diagnostics.LogConfig2
import app.events5.Subscribe as RegisterEventBus
import app.events4.EventReporter
import app.flow2.FlowFactory
import app.flow2.SwappableFlow
import app.identity.AppInfo
import app.live.control.PlayerControl
import app.camera.dispatch.FieldAppender
import app.strategy.CallStrategy
import app.params.ParamHelper
import app.support.CommonHelpers
import org.greenrobot.eventbus.Subscribe
import app.log.Logs
import app.util3.AppUtils
import app.live.rtc.AppConfig as DebugConfig
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.msg.nimsdk.customcmd.SystemCallCmd
import com.normetra.lib.ralratia.RalraTia
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * 音视频通话界面
 */
@RegisterEventBus
class CallFragment : BaseFragment() {

    /**
     * Assigned in initListeners from the base flow provider; onPause and onResume dereference it,
     * so a lateinit access before initListeners runs throws UninitializedPropertyAccessException.
     */
    lateinit var rtcSession: VideoCallView

    /**
     * Head of the SwappableFlow chain, null until initListeners assigns it; every use goes through
     * a safe call, so lifecycle calls and events that arrive earlier are dropped.
     */
    @JvmField
    var callController: LifecycleListener<CallState>? = null
    /**
     * Obtained with ViewModelProvider(requireActivity()), so it is shared by everything scoped to
     * the same activity; it is set in initViews and read by initListeners and both event handlers.
     */
    private lateinit var callViewModel: CallViewModel
    /**
     * Attached to the flow chain only when CommonHelpers.isInterviewee() is false.
     */
    private lateinit var sessionLog: VideoChatProvider

    /**
     * When the fragment is not hosted by BaseCallActivity2, every value below falls back to its
     * default. Being lazy, each is fixed at its first read, so reading before attach locks in the
     * defaults.
     */
    private val hostActivityState: BaseCallActivity2? by lazy { activity as? BaseCallActivity2 }
    /**
     * getCallId() returns this value, which comes from the host's userId.
     */
    private val callIdState: String? by lazy { hostActivityState?.userId }
    /**
     * If there is no host, or the host's callExtraInfo is null, a new CallExtraInfo with only
     * callType VIDEO is used, so callTypeState always has a value.
     */
    private val callInfoState: CallExtraInfo by lazy {
        hostActivityState?.callExtraInfo
            ?: CallExtraInfo(
                callType = CallMediaType.VIDEO, // 默认为视频通话
            )
    }
    /**
     * Defaults to -1 without a host; initViews compares it with 4130 and 4132, and initListeners
     * compares it with 1 and copies it into the view model's retryCount.
     */
    private val callStatusState: Int by lazy {
        hostActivityState?.roomMode ?: -1
    }
    /**
     * Derived from getCallInfo(), so it inherits the VIDEO fallback.
     */
    private val callTypeState: CallMediaType by lazy {
        getCallInfo().callType
    } // 通话类型
    /**
     * getPeerId() returns this value, taken from the host's callId.
     */
    private val peerIdState: String? by lazy { hostActivityState?.callId }
    private val retryCountState: Int? by lazy { hostActivityState?.callFrom }
    /**
     * isSpeaker() returns this value, read from the host's muteOnStart; it picks the scene flow
     * and becomes CallState.isVideo.
     */
    private val sentFlagState: Boolean by lazy { hostActivityState?.muteOnStart ?: false }
    /**
     * Read from the host's videoEnabled and copied into CallState.isMuted and then into the view
     * model's isSpeakerOn.
     */
    private val speakerState: Boolean by lazy { hostActivityState?.videoEnabled ?: false }
    private val callTokenState: String? by lazy { hostActivityState?.sessionKey }
    /**
     * Start time used by the first CallState; callWaitSuc replaces it with the payload's servTime.
     */
    private val serverTimeState: Long by lazy { hostActivityState?.startTime4 ?: -1L }
    private val sceneCodeState: String? by lazy { hostActivityState?.callRoomName }
    private val durationState: Int by lazy { hostActivityState?.timeoutSeconds ?: 0 }
    private val mediaConfigState: CallStrategy? by lazy { hostActivityState?.callStrategy }
    /**
     * Becomes the first CallState's errorCode; callWaitSuc uses the payload's signal instead.
     */
    private val signalCodeState: Int by lazy { hostActivityState?.callSource ?: 0 }
    private val customFlagState: Boolean by lazy { hostActivityState?.autoAnswer ?: false }

    override fun getLayoutId(): Int {
        return R.layout.ova
    }

    /**
     * This is the first place the lazy values are read, so it fixes them for the fragment's life.
     */
    override fun initViews() {
        Logger2.info(
            AppUtils.unscramble("CegaFnwtaNlrelm"),
            AppUtils.unscramble("cehInnl=ad") + getCallId() +
                AppUtils.unscramble(",EIctox=allrfan") + getCallInfo() +
                AppUtils.unscramble(",Tcplly=ae") + callTypeState +
                AppUtils.unscramble(",e=taditgUr") + getPeerId() +
                AppUtils.unscramble(",otnaidgcloaidWe=S") + retryCountState
        )
        callViewModel = ViewModelProvider(requireActivity()).get(CallViewModel::class.java) // 获取viewModel
        MessageFilter.postEvent(4099, null)
        // If the service locator returns a PlayerControl it is stopped; if it returns null nothing
        // happens.
        RalraTia.ServiceLocator.getService(PlayerControl::class.java)?.let {
            AppUtils.unscramble("call")
            it.stop()
        }
        Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("cflulena_nl")).apply {
            putParam(ParamHelper.putExtraAndGetKey("12", this, AppUtils.unscramble("ext0"), "ci_dath"), getCallId())
            putParam(AppUtils.unscramble("ctdali_a_gl"), getCallInfo().callTagId)
        }, false, 3)
        // A call is requested only when getCallId() is null or empty, the status is 4130 or 4132,
        // and a peer id exists. For example, status 4130 with an empty id and peer "p" requests a
        // call unless skipNextRequest is set, while status 1 never requests one here.
        if (getCallId().isNullOrEmpty() && (getCallStatus() == 4130 || getCallStatus() == 4132) && getPeerId() != null) {
            val viewModel = callViewModel
            val callType = callTypeState
            val peerId = getPeerId()
            val callId = getCallId()
            val callScene = getCallInfo().callScene
            val callTagId = getCallInfo().callTagId
            // 标记为跳过时只消费一次标记，不发起请求
            if (viewModel.skipNextRequest) {
                viewModel.skipNextRequest = false
            } else {
                // Runs in viewModelScope, so the request is tied to the activity-scoped view model
                // rather than to this fragment's view.
                viewModel.viewModelScope.launch {
                    viewModel.requestCall(callTagId, callType, peerId, false, callId, callScene)
                }
            }
        }
        if (callViewModel.isSysCall()) {
            CallSessionLog.setIds(
                null,
                AppUtils.unscramble("smytes"),
                1
            )
        }
    }

    /**
     * Needs callViewModel from initViews. It logs memory figures, builds the initial CallState,
     * mirrors it into the view model, builds the flow chain, and starts the controller.
     */
    override fun initListeners() {
        val clickView = rootView.findViewById<View>(R.id.inj)
        // Taps on this view are debounced by CallClickListener.
        clickView.setOnClickListener(CallClickListener(clickView))
        Logger2.info(
            AppUtils.unscramble("CegaFnwtaNlrelm"),
            AppUtils.unscramble("iihli eta=cnnwendVI") + getCallId() +
                AppUtils.unscramble(",Cg=oaICnlnilsmi") + isSpeaker() +
                AppUtils.unscramble(",EIctox=allrfan") + getCallInfo()
        )
        // Cancels any job NimManager still holds; if there is none, the safe call does nothing.
        NimManager.pendingJob?.cancel()
        // 获取内存信息
        val ams =
            App.instance.getSystemService(AppUtils.unscramble("aiitvyct")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        ams.getMemoryInfo(memoryInfo)
        // Dividing by 1024 * 1024 converts bytes to megabytes as a float.
        val thresholdInMB =
            memoryInfo.threshold.toFloat() / (1024 * 1024) // 阈值
        val maxInMB =
            Runtime.getRuntime().maxMemory().toFloat() / (1024 * 1024) // 最大内存
        val totalInMB =
            Runtime.getRuntime().totalMemory()
                .toFloat() / (1024 * 1024) // 已分配内存
        val freeInMB =
            Runtime.getRuntime().freeMemory().toFloat() / (1024 * 1024) // 空闲内存
        // The heap that can still be used is the maximum, minus what is already allocated, plus
        // what is free inside it. For example, max 512, total 200 and free 50 give 362 MB.
        val availableInMB = maxInMB - totalInMB + freeInMB // 可用内存

        Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("anoimoyemrt_c")).apply {
            putParam(AppUtils.unscramble("thrdlhsoe"), thresholdInMB.toString())
            putParam(AppUtils.unscramble("mxa"), maxInMB.toString())
            putParam(AppUtils.unscramble("aaldelcto"), totalInMB.toString())
            putParam(AppUtils.unscramble("free"), freeInMB.toString())
            putParam(AppUtils.unscramble("rneaim"), availableInMB.toString())
        }, false, 3)
        Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("cnaaaw_h_u_lecegnlpl")).apply {
            putParam(AppUtils.unscramble("ci_dath"), getCallId())
            putParam(AppUtils.unscramble("icgo_nisnmi"), isSpeaker().toString())
            putParam(AppUtils.unscramble("ctdali_a_gl"), getCallInfo().callTagId)
            putParam(AppUtils.unscramble("ccau_lotln"), DebugConfig.getLogLevel().toString())
        }, false, 3)
        // channelName takes getCallId() and isVideo takes isSpeaker(); the other fields come
        // straight from the lazy host values.
        val callState = CallState().apply {
            this.channelName = this@CallFragment.getCallId()
            this.extraInfo = this@CallFragment.getCallInfo()
            this.isVideo = this@CallFragment.isSpeaker()
            this.peerId = this@CallFragment.getPeerId()
            this.sessionToken = callTokenState
            this.isMuted = speakerState
            this.startTime = serverTimeState
            this.roomId = sceneCodeState
            this.nickname = CallSessionLog.primaryId
            this.retryCount = durationState
            this.stateCode = mediaConfigState
            this.errorCode = signalCodeState
            this.isCaller = customFlagState
        }
        // The mapping into the view model is not one-to-one by name. callId receives
        // CallState.peerId, peerUserId receives channelName, and retryCount receives the call
        // status rather than durationState.
        callViewModel.apply {
            callExtraInfo = callState.extraInfo
            callType = callState.extraInfo.callType
            callStartTime = callState.startTime
            callId = callState.peerId
            peerUserId = callState.channelName
            isAnswered = callState.isVideo
            isSpeakerOn = callState.isMuted
            callScene = callState.roomId
            retryCount = this@CallFragment.getCallStatus()
            isVideoEnabled = customFlagState
        }
        // Chooses digit 1 for an interviewee and 2 otherwise in both provider keys, and is passed
        // to every createFlow call.
        val isCaptureEnabled = CommonHelpers.isInterviewee()
        val factory = FlowFactory()
        // The !! throws NullPointerException if no base provider exists for the key, and the cast
        // throws ClassCastException if the flow is not a VideoCallView.
        val baseFlow = factory.baseProviders[AppUtils.unscramble("cyllTeap")]!!.invoke()
        rtcSession = baseFlow as VideoCallView
        val connectType = FlowFactory.ConnectType.NormalConnect
        // The key joins the interviewee digit and NormalConnect's type; componentProviders must
        // contain it, or the !! below throws.
        val connectKey = AppUtils.unscramble("iipnyt_Tyeetd") + (if (isCaptureEnabled) 1 else 2) +
            AppUtils.unscramble("_epnyn_Tteocc") + connectType.type
        FieldAppender.appendAndLog("k e =y", StringBuilder(), connectKey, AppUtils.unscramble("CnaopnpmeMot"))
        val flowProviders = factory.componentProviders
        val connectFlow = flowProviders[connectKey]!!.invoke()
        // The checks run in a fixed priority: SYS_CALL scene first, then isSpeaker(), then
        // MeetMatch, then the default. For example, a MeetMatch call with isSpeaker() true gets
        // type 1, or 6 for an interviewee whose saved uid is special, and never type 4.
        val sceneFlow = if (getCallInfo().callScene == CallScene.SYS_CALL) {
            factory.createFlow(7, isCaptureEnabled)
        } else if (isSpeaker()) {
            val flowType = if (isCaptureEnabled && app.util3.AppConfig.isSpecialUid(UserSession.getSavedUid())) 6 else 1
            factory.createFlow(flowType, isCaptureEnabled)
        } else if (getCallInfo().callScene == CallScene.MeetMatch) {
            factory.createFlow(4, isCaptureEnabled)
        } else {
            factory.createFlow(2, isCaptureEnabled)
        }
        // baseFlow stays the head, and sceneFlow, connectFlow, the optional scene component and
        // sessionLog are attached in that order.
        val swappable = SwappableFlow<CallState>()
        swappable.flow = baseFlow
        swappable.attachTo(sceneFlow)
        swappable.attachTo(connectFlow)
        // Only these four scene codes add a scene component; any other code, including null, adds
        // nothing.
        val sceneType = when (sceneCodeState) {
            EventScene.FakeMatch.sceneCode -> FlowFactory.SceneType.FakeMatch
            EventScene.CallBackByFinish.sceneCode -> FlowFactory.SceneType.Callback
            EventScene.IncomingCall.sceneCode -> FlowFactory.SceneType.NormalIncoming
            EventScene.LiveRoomIncomingCall.sceneCode -> FlowFactory.SceneType.LiveInComing
            else -> null
        }
        if (sceneType != null) {
            // Reads CommonHelpers.isInterviewee() again rather than the value cached above.
            val sceneKey = AppUtils.unscramble("iipnyt_Tyeetd") + (if (CommonHelpers.isInterviewee()) 1 else 2) +
                AppUtils.unscramble("_ipayd_Tgeonl") + sceneType.type
            FieldAppender.appendAndLog("k e =y", StringBuilder(), sceneKey, AppUtils.unscramble("CnaopnpmeMot"))
            swappable.attachTo(flowProviders[sceneKey]!!.invoke())
        }
        sessionLog = VideoChatProvider()
        if (!CommonHelpers.isInterviewee()) {
            swappable.attachTo(sessionLog)
        }
        // The controller gets its lifecycle in a fixed order: attached to this fragment, the state,
        // rootView, launch, created, init, ready (as CallRoomActivity gives it). Events follow, then onStart.
        callController = swappable.flow
        callController?.onFragmentAttached(this)
        callController?.onCallState(callState)
        callController?.onViewCreated(rootView)
        callController?.onLaunch()
        callController?.onCreated()
        callController?.onInit()
        callController?.onReady()
        // Status 1 with isSpeaker() false sends two events, and a CallBack scene adds a third with
        // the flag true; if the controller is not an EventCallback, nothing is sent.
        if (getCallStatus() == 1 && !isSpeaker()) {
            val controller = callController
            if (controller is EventCallback) {
                controller.onEvent(
                    AppUtils.unscramble("v_oadidioue"),
                    AppUtils.unscramble("inniEtgein"),
                    false
                )
                (callController as EventCallback).onEvent(
                    AppUtils.unscramble("v_oadidioue"),
                    AppUtils.unscramble("sCallttar"),
                    false
                )
                if (getCallInfo().callScene == CallScene.CallBack) {
                    (callController as EventCallback).onEvent(
                        AppUtils.unscramble("all"),
                        AppUtils.unscramble("arnwes"),
                        true
                    )
                }
            }
        }
        Logger2.info(
            AppUtils.unscramble("CegaFnwtaNlrelm"),
            AppUtils.unscramble("dliisma-igIn= nClleicngnnaoEqltiC ") + isSpeaker()
        )
        // When isSpeaker() is true, only the first of those events is sent.
        if (isSpeaker()) {
            val controller = callController
            if (controller is EventCallback)
                controller.onEvent(
                    AppUtils.unscramble("v_oadidioue"),
                    AppUtils.unscramble("inniEtgein"),
                    false
                )
        }
        // onStart comes after every startup event above.
        callController?.onStart()
        // A system call with isSpeaker() false reports its end right after onStart.
        if (callViewModel.isSysCall() && !isSpeaker()) {
            callViewModel.reportCallEnd()
        }
    }

    override fun initData() {
    }

    override fun initOthers() {
    }

    /**
     * Resets LogConfig2.secondaryId and sets the CallMonitor singleton's running flag to false,
     * then destroys the controller before the base class tears down.
     */
    override fun onDestroy() {
        Logger2.info(AppUtils.unscramble("CegaFnwtaNlrelm"), AppUtils.unscramble("doryste"))
        LogConfig2.secondaryId = AppUtils.unscramble("")
        CallMonitor.Holder.getInstance().running.set(false)
        callController?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger2.info(AppUtils.unscramble("CegaFnwtaNlrelm"), AppUtils.unscramble("dlPq slenacou-a"))
        // Pause is forwarded to rtcSession.
        rtcSession.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger2.info(
            AppUtils.unscramble("CegaFnwtaNlrelm"),
            AppUtils.unscramble("dlRedsaq unueasle-eemoarmmnChlc,eaR")
        )
        // The camera state is refreshed before the controller resumes.
        rtcSession.updateCameraState()
        callController?.onResume()
    }

    // 点击事件
    class CallClickListener(
        private val view: View
    ) : View.OnClickListener {
        /**
         * The captured view is disabled, not the v argument; while it is not clickable, further
         * taps in the 600 ms window are dropped.
         */
        override fun onClick(v: View) {
            view.apply {
                // 点击后立刻禁用，0.6s后启用
                isClickable = false
                Logger2.d(AppUtils.unscramble("CegaFnwtaNlrelm"), AppUtils.unscramble("ict teuercn noevetthp"))
                view.postDelayed(ReenableClickRunnable(this), 600)
            }
        }

        // 重新启用点击
        class ReenableClickRunnable(private val view: View) : Runnable {
            /**
             * Restores clickability on the view captured at construction.
             */
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * 来电成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun callWaitSuc(waitResult: CallPayload) {
        val callData = waitResult.data
        callData?.let {
            // A payload without channelId only logs an event with the launch callTagId; no
            // CallState update is sent.
            if (callData.channelId == null) {
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("cwcaisae__ltoll")).apply {
                    putParam(AppUtils.unscramble("ctdali_a_gl"), getCallInfo().callTagId)
                }, false, 3)
                return
            }
            CallDiagnostics.record(
                callData.channelId,
                getPeerId(),
                getCallInfo().callTagId ?: AppUtils.unscramble("")
            )
            // Type, scene, callTagId and randomMatch stay as at launch, and the token, priority,
            // transfer and per-minute figures come from the payload.
            val callExtraInfo =
                CallExtraInfo(
                    getCallInfo().callType,
                    getCallInfo().callScene,
                    oppToken = callData.oppositeToken,
                    priority = callData.priority,
                    transfer = callData.transfer,
                    callTagId = getCallInfo().callTagId,
                    randomMatch = getCallInfo().randomMatch,
                    speciePerMin = callData.speciePerMin,
                    callRebateMinute = callData.callRebateMinute
                )
            // Compared with initListeners, channelName, extraInfo, sessionToken, startTime and
            // errorCode now come from the payload, and the other fields repeat the launch values.
            val callState = CallState().apply {
                this.channelName = callData.channelId
                this.extraInfo = callExtraInfo
                this.isVideo = this@CallFragment.isSpeaker()
                this.peerId = this@CallFragment.getPeerId()
                this.sessionToken = callData.agoraToken
                this.isMuted = speakerState
                this.startTime = callData.servTime
                this.roomId = sceneCodeState
                this.nickname = CallSessionLog.primaryId
                this.retryCount = durationState
                this.stateCode = mediaConfigState
                this.errorCode = callData.signal
                this.isCaller = customFlagState
            }
            // Sent before the events below; if callController is still null, the update is
            // dropped.
            callController?.onCallStateUpdated(callState)
            // Launched in the fragment's lifecycle scope, so the events are not sent once the
            // lifecycle is destroyed.
            lifecycle.coroutineScope.launch {
                val controller = callController
                if (controller is EventCallback) {
                    controller.onEvent(
                        AppUtils.unscramble("v_oadidioue"),
                        AppUtils.unscramble("inniEtgein"),
                        false
                    )
                    (callController as EventCallback).onEvent(
                        AppUtils.unscramble("v_oadidioue"),
                        AppUtils.unscramble("sCallttar"),
                        false
                    )
                }
            }
        }
    }

    /**
     * 系统官方打电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSystemCall(systemCall: SystemCallCmd) {
        // Only cancellations act, and only when matchId equals the view model's. If callExtraInfo
        // is null, the comparison is against null, so a command whose matchId is also null still
        // matches.
        if (systemCall.isCancel()) {
            if (systemCall.matchId == callViewModel.callExtraInfo?.matchId) {
                callViewModel.hangUpWithReason(
                    AccountEvent.OppositeHangup,
                    null
                )
                // For an interviewee the saved uid comes first and callId second; otherwise the
                // two are swapped.
                EventReporter.reportAreaEvent(
                    AppUtils.unscramble("aclatecu_no"),
                    if (CommonHelpers.isInterviewee()) UserSession.getSavedUid() else callViewModel.callId,
                    if (CommonHelpers.isInterviewee()) callViewModel.callId else UserSession.getSavedUid(),
                    AppInfo.getVersionName(requireContext()),
                    CallScene.SYS_CALL.code(),
                    callViewModel.getElapsedSinceCreation().toString(),
                    callViewModel.callExtraInfo?.callTagId ?: AppUtils.unscramble(""),
                )
            }
        }
    }

    fun getPeerId(): String? = peerIdState

    /**
     * Returns -1 when no host supplied roomMode.
     */
    fun getCallStatus(): Int = callStatusState

    fun getCallInfo(): CallExtraInfo = callInfoState

    /**
     * Returns the host's muteOnStart value, not a speaker setting.
     */
    fun isSpeaker(): Boolean = sentFlagState

    fun getCallId(): String? = callIdState

}
