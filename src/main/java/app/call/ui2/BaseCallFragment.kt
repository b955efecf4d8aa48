/*
 * Provides the shared base for call screens that binds to an activity-scoped CallViewModel, ends
 * the call on bus events and builds the RTC engine when a particular event label arrives. The
 * steps run in order: onInit gets the view model and posts its timeout task, and onLaunch
 * registers for bus events and adds the overlay layout. onCreated finds the two video containers,
 * and acceptsEvent later reads those containers, the call content and the A/B flag to configure
 * the engine and store it in the view model. The logout and call-record subscribers end the call
 * through hangUpWithReason, and onDestroy leaves the engine's channel, hangs up, removes the
 * timeout task and unregisters.
 */
package app.call.ui2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.config6.AbTestGroup
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.call.BooleanConsumer
import app.config2.AccountEvent
import app.config2.CallKind
import app.config2.CallScene
import app.call.CallViewModel
import app.call.state.CallRecord
import app.call.state.LevelConfigStore
import app.callstate.CallState
import app.chat.msg.AbTestGate
import app.chat.msg.CacheRegistry
import app.events5.EventBus as EventBusHelper
import app.live.room4.CallRoomPanel
import logging.LogAppender
import video.VideoEncoderConfigs
import app.sound.ReportSender
import app.rtc.VideoRtcEngine
import app.rtc2.RenderConfig
import app.rtc2.RtcStreamController
import app.proxy.EngineHolder
import app.proxy.ProxyHandler
import app.data.CoinSync
import app.data.UserSession
import app.live.rtc.AppConfig
import app.stats.DiagnosticsReporter
import app.util3.AppUtils.Companion.scramble
import app.util3.Logger2
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.thirdlib.agora_ui.handler.AgoraVideoEventHandler
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses only supply the event handler through getEventHandler; onInit and onLaunch are final,
 * so their steps always run for every call screen.
 */
abstract class BaseCallFragment : FragmentBridge<CallState>() {
    /**
     * Comes from the activity's ViewModelProvider, so it is shared with that activity and outlives
     * this fragment; null until onInit runs.
     */
    @JvmField
    var viewModel: CallViewModel? = null
    /**
     * Log tag shared with FinishActivityAction, which reads it through its outer reference.
     */
    val logTag12 = scramble("AloVonCtplameCn")

    /**
     * Set in onCreated; in acceptsEvent it becomes the CallRoomPanel target for video calls or
     * with the gate on, and it is passed to the stream params as remoteView.
     */
    @JvmField
    var localContainer: ViewGroup? = null

    /**
     * Set in onCreated; acceptsEvent passes it to the stream params as localView.
     */
    @JvmField
    var remoteContainer: ViewGroup? = null

    /**
     * Filled in onLaunch; onCreated pads it for window insets only if it is already non-null at
     * that point.
     */
    @JvmField
    var overlayView: ViewGroup? = null

    @JvmField
    val isTransitioning = AtomicBoolean(false)
    /**
     * Starts from the cached config value at construction; onLaunch later overwrites it from the
     * A/B gate, so early reads may see the cached result.
     */
    var isAbTestEnabled: Boolean = CacheRegistry.cache[scramble("aetgl_onesolr_biuagugy_r")] == AbTestGroup.AB_TEST_GROUP_TEST

    /**
     * Requires an attached activity because of activity!!; hasStarted is cleared before
     * timeoutTask is posted on the view model's handler, and onDestroy removes that same task.
     */
    final override fun onInit() {
        super.onInit()
        this.viewModel = ViewModelProvider(this.activity!!).get(
            CallViewModel::class.java
        )
        // The view model calls this when the call ends; FinishActivityAction finishes the host
        // activity unless the interviewee check holds.
        this.viewModel?.onCallEnd = FinishActivityAction(this)
        this.viewModel?.let {
            it.hasStarted.set(false)
            it.handler.post(it.timeoutTask)
        }
    }

    final override fun onLaunch() {
        super.onLaunch()
        // Paired with the unregister call in onDestroy.
        EventBusHelper.registerIfAnnotated(this)
        // Main.immediate runs inline when already on the main thread, so the flag can be updated
        // before onLaunch returns.
        lifecycleScope?.launch(Dispatchers.Main.immediate) {
            this@BaseCallFragment.isAbTestEnabled = (CacheRegistry.lazyEn.value as AbTestGate).isEnabled()
        }
        // Inflated without a parent, then added to the overlay with MATCH_PARENT in both
        // directions.
        val inflate = InflaterProvider.inflater(this.activity).inflate(R.layout.p2r, null)
        // A missing id or a non-ViewGroup view leaves overlayView null, and the addView call below
        // is then skipped.
        overlayView = rootView?.findViewById<View?>(R.id.id_) as ViewGroup?
        overlayView?.addView(inflate, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The result is passed unchanged to the engine's init and to SessionConfig; null is passed
     * through as is.
     */
    abstract fun getEventHandler(): AgoraVideoEventHandler?

    override fun onCreated() {
        super.onCreated()
        remoteContainer = rootView?.findViewById<View?>(R.id.i_z) as ViewGroup?
        localContainer = rootView?.findViewById<View?>(R.id.i8_) as ViewGroup?
        lifecycleScope?.launch {
            // Gate on and not a video call: the remote container is hidden as GONE. Any other case
            // makes the local container INVISIBLE, so it keeps its layout space, and shows the
            // remote one. For example, a video call with the gate on takes the else branch.
            if ((CacheRegistry.lazyEn.value as AbTestGate).isEnabled() && content?.isVideo != true) {
                remoteContainer?.setVisibility(8)
            } else {
                localContainer?.setVisibility(4)
                remoteContainer?.setVisibility(0)
            }
        }
        overlayView?.let {
            WindowInsetsHelper.applyInsetsPadding(
                it, false, true, false
            )
        }
    }

    /**
     * Runs only when the view model was set. The engine leaves first, then the hang-up with
     * UnknownFinish, then the timeout task posted in onInit is removed, and then the call sound
     * and coin sync stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        viewModel?.let {
            // Leaves the channel of the engine stored as callView during engine setup before hanging up.
            it.callView?.leaveChannel()
            it.hangUpWithReason(AccountEvent.UnknownFinish, null)
            it.handler.removeCallbacks(it.timeoutTask)
            it.stopCallSound()
            CoinSync.CoinSyncActions.cancelSync()
            Logger2.log(
                "aB",
                scramble("otsie nrpsRyDnoogt")
            )
        }
    }

    /**
     * Delivered on the main thread for every LevelConfigStore event; it ends the call as
     * AccountLogout and passes no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(lm: LevelConfigStore) {
        this.viewModel?.hangUpWithReason(AccountEvent.AccountLogout, null)
    }

    /**
     * Sticky, so a CallRecord posted before registration is still delivered. Only the Error and
     * Cancel kinds act, and a hang-up happens only when the record's token equals this call's
     * channelName.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun registerMsg(lf1: CallRecord) {
        when (lf1.kind) {
            CallKind.Error -> {
                Logger2.log(this@BaseCallFragment.logTag12, scramble("coin taodsle lpep"))
                // An Error for another channel is logged and otherwise ignored.
                if (content?.channelName == lf1.token) {
                    viewModel?.hangUpWithReason(AccountEvent.MsgError, R.string.nn2)
                }
            }

            CallKind.Cancel -> {
                // Picks the message. A CallBack-scene source always gets nn3. A matching channel
                // maps busy to nn5, reject to nn3 and time_out on a non-video call to tvw. Any
                // other region gets nn2 only if the local side hung up, and otherwise no message.
                // For example, time_out on a video call falls through to that last branch.
                val valueS = if (lf1.source == CallScene.CallBack.key()) {
                    R.string.nn3
                } else if (content?.channelName == lf1.token) {
                    Logger2.log(
                        this@BaseCallFragment.logTag12,
                        scramble("coia,:peetpce natx l llsco") + lf1.region
                    )
                    Logger2.log(
                        this@BaseCallFragment.logTag12,
                        scramble("i.n:cloe?dnaIfhn") +
                                content?.channelName +
                                scramble(",tndnneh=aeIlvce.") +
                                lf1.token
                    )
                    if (lf1.region == "busy") {
                        R.string.nn5
                    } else if (lf1.region == "reject") {
                        R.string.nn3
                    } else if (lf1.region == "time_out" && content?.isVideo != true) {
                        R.string.tvw
                    } else {
                        if (viewModel?.isLocalHangup == true) R.string.nn2 else null
                    }
                } else {
                    null
                }

                // A record for another channel only has its message chosen and causes no hang-up.
                if (content?.channelName == lf1.token) {
                    viewModel?.hangUpWithReason(
                        AccountEvent.OppositeHangup,
                        valueS
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * One label with a Boolean payload builds the engine, a second label is ignored and a third
     * reports diagnostics; other labels do nothing.
     */
    override fun acceptsEvent(str: String, eventLabel: String, payload: Any?): Boolean {
        when (eventLabel) {
            scramble("inniEtgein") -> {
                if (payload is Boolean) {
                    Logger2.log(logTag12, scramble("dliit-igaaEslnqnc tnet r"))
                    // jv and jv1 each copy isAbTestEnabled, so they see whatever onLaunch's gate
                    // read has written by now.
                    val jv: Boolean = isAbTestEnabled
                    if (VideoEncoderConfigs.isSpeakerphoneEnabled() && activity != null) {
                        // && binds tighter than ||, so the local container is chosen for a video
                        // call with content set, or whenever jv is true; otherwise the remote
                        // container is chosen.
                        val kg: ViewGroup? = if (content != null && content?.isVideo == true || jv) {
                            localContainer
                        } else {
                            remoteContainer
                        }
                        if (kg != null) {
                            // The panel uses the fragment when one is set and the activity
                            // otherwise; it is not kept after this block.
                            val o2 = CallRoomPanel(
                                kg,
                                (if (fragment == null) activity else fragment)!!,
                                scramble("call"),
                                24
                            )
                            o2.callScene = scramble("call")
                            Logger2.log(
                                logTag12,
                                scramble("dcimaaailatr enqiefta,ae e u-ayncfBclc d n")
                            )
                        }
                    }
                    val jv1: Boolean = isAbTestEnabled
                    if (activity != null) {
                        val jY: CallViewModel? = viewModel
                        if (jY != null) {
                            val applicationContext: Context? =
                                DatingApplication.instance!!.getApplicationContext()
                            val handler: AgoraVideoEventHandler? = getEventHandler()
                            val callInfo: CallExtraInfo? = content?.extraInfo
                            val s4: String? = content?.peerId
                            val y1: String? = content?.channelName
                            val s5: String? = content?.sessionToken
                            // Content must already be set, because each !! read here throws when
                            // it is null.
                            val booleanValue: Boolean = content!!.isVideo
                            val booleanValue1: Boolean = content!!.isMuted
                            val longValue: Long = content!!.startTime
                            val s6: String? = content!!.roomId
                            val kg: ViewGroup? = remoteContainer
                            val fl: ViewGroup? = localContainer
                            val bD: Int = AppConfig.getGridColumnsCompact()
                            val aZ1: Int = AppConfig.getHistoryLimit()
                            val intValue: Int = (ReportSender.threshold.value as Number).toInt()
                            val intValue1: Int = (ReportSender.limit.value as Number).toInt()
                            val booleanValue2: Boolean = ReportSender.switchEnabled.value as Boolean
                            content!!.connectType
                            val booleanValue3: Boolean = content!!.isConnected
                            // A non-numeric or out-of-range saved uid is logged and replaced by 0,
                            // so an empty uid also gives 0.
                            val string: Int = try {
                                UserSession.getSavedUid().toInt()
                            } catch (unused: Exception) {
                                Logger2.log(
                                    "aB",
                                    scramble("uaxi eospct ditenc")
                                )
                                0
                            }
                            Logger2.log(
                                "aB",
                                scramble("dl Eelniaiqvnicgn-at ")
                            )
                            // Mapping as written: callId takes peerId, peerUserId takes
                            // channelName, isInitiator takes isVideo, isAnswered takes isMuted,
                            // channelName takes roomId and isVideoEnabled takes isConnected.
                            // extraInfo must be non-null for the callType read.
                            jY.callExtraInfo = callInfo
                            jY.callType = callInfo!!.callType
                            jY.startTimestamp = longValue
                            jY.callId = s4
                            jY.peerUserId = y1
                            jY.isInitiator = booleanValue
                            jY.isAnswered = booleanValue1
                            jY.channelName = s6
                            jY.isVideoEnabled = booleanValue3
                            LogAppender.logValue(
                                "griaITUn=ehedltdcga etn", y1, "aB"
                            )
                            // Numeric id from the call id, or from a part of the channel name when it has one
                            var i = 0
                            try {
                                // callId is parsed first. A channel name that splits into three or
                                // more parts replaces that value with part 0 for video or part 1
                                // otherwise, so parts 12, 34 and 56 give 12 for video and 34 for
                                // audio. If a parse fails, the error is logged and i keeps the
                                // last value it reached.
                                i = if (TextUtils.isEmpty(jY.callId)) 0 else jY.callId!!.toInt()
                                if (!TextUtils.isEmpty(y1) &&
                                    y1!!.contains(scramble("_"), false)
                                ) {
                                    val split: List<*> = y1.split(scramble("_"))
                                    if (split.size >= 3) {
                                        i = if (booleanValue) (split[0] as String)
                                            .toInt() else (split[1] as String).toInt()
                                        Logger2.log(
                                            "aB",
                                            scramble("griTUa=tedtge") + i
                                        )
                                    }
                                }
                            } catch (e2: Exception) {
                                LiveEventHandler.appendAndLogError(
                                    "grirttrTd=Ueeeg rao",
                                    StringBuilder(), e2, Logger2, "aB"
                                )
                            }
                            // StreamParams gathers the values, and each non-null field is then
                            // copied onto a RenderConfig. A field left null keeps the RenderConfig
                            // default set below.
                            val de2 = EngineHolder.StreamParams()
                            de2.mirror = true
                            de2.id = AppConfig.streamId.value
                            de2.name = s5
                            de2.url = y1
                            de2.width = string
                            de2.height = i
                            // This overwrites the mirror value set to true above: it is true only
                            // for a non-video call with the gate off.
                            val z: Boolean = !booleanValue && !jv1
                            // The containers cross over here: remoteContainer becomes localView
                            // and localContainer becomes remoteView.
                            de2.localView = kg
                            de2.mirror = z
                            de2.remoteView = fl
                            de2.fps = bD
                            de2.previewView = aZ1
                            de2.bitrate = intValue
                            de2.codec = intValue1
                            val n_ = RenderConfig().apply {
                                enabled = true
                                priority = 4
                                offset = 3
                                rotation = 500000
                                zOrder = 500000
                            }
                            // Copies fields as written: id to title, name to appId, url to
                            // layoutName, width to frameRate, height to scaleMode, fps to
                            // priority, previewView to offset, bitrate to rotation and codec to
                            // zOrder.
                            de2.id?.let { n_.title = it }
                            de2.name?.let { n_.appId = it }
                            de2.url?.let { n_.layoutName = it }
                            de2.width?.let { n_.frameRate = it.toInt() }
                            de2.height?.let { n_.scaleMode = it.toInt() }
                            // enabled follows mirror only when a localView is set; otherwise it
                            // stays true.
                            de2.localView?.let { l ->
                                n_.localContainer = l
                                de2.mirror?.let { c -> n_.enabled = c }
                            }
                            de2.remoteView?.let { vl -> n_.remoteContainer = vl }
                            de2.fps?.let { br -> n_.priority = br.toInt() }
                            de2.previewView?.let { k1 -> n_.offset = k1.toInt() }
                            de2.bitrate?.let { ch -> n_.rotation = ch.toInt() }
                            de2.codec?.let { ha -> n_.zOrder = ha.toInt() }
                            // Only its config field is read again below.
                            val b = EngineHolder.SessionConfig(applicationContext, handler)
                            b.config = n_
                            val de = EngineHolder(RtcStreamController())
                            // The engine is used through a dynamic proxy around the holder
                            val rv: Any = Proxy.newProxyInstance(
                                VideoRtcEngine::class.java.getClassLoader(),
                                arrayOf<Class<*>>(VideoRtcEngine::class.java),
                                ProxyHandler(de)
                            )
                            // Calls go through ProxyHandler to the EngineHolder that wraps a new
                            // RtcStreamController. init comes before the config step, and the
                            // engine is stored in the view model before any preview starts.
                            val fg1 = rv as VideoRtcEngine
                            fg1.init(applicationContext, handler)
                            b.config?.let {
                                fg1.setVideoConfig(it)
                                fg1.destroy()
                            }
                            // Stored so onDestroy can leave its channel.
                            jY.callView = fg1
                            // The local preview starts only when ReportSender's switch flag is
                            // true.
                            if (booleanValue2) {
                                fg1.startLocalPreview()
                            }
                            // Needs both callId, which was set from peerId above, and the channel
                            // name to be non-null.
                            val reportSender = ReportSender(jY.callId!!, y1!!)
                            reportSender.sendReport(BooleanConsumer)
                            jY.tagInfo = scramble("")
                            // booleanValue is content.isVideo, so only video calls reach this
                            // step.
                            if (booleanValue) {
                                Logger2.log(
                                    "aB",
                                    scramble("panehraolelCnd")
                                )
                                // The engine's flipCamera (the channel preload), named disableVideoModule here.
                                jY.callView?.disableVideoModule()
                            }
                        }
                        // Audio call with the gate on: the local container, left INVISIBLE in
                        // onCreated, is shown once setup is done.
                        if (jv1 && (content == null || content!!.isVideo.not())) {
                            localContainer?.visibility = View.VISIBLE
                        }
                        Logger2.log(
                            this@BaseCallFragment.logTag12,
                            scramble("Alo EeCeinotgliVninantCpnm")
                        )
                    }
                }
            }

            // This label is accepted and nothing is done with it.
            scramble("sPetweraritv") -> {}
            else -> {
                // Runs only when the view model exists. callExtraInfo must be set by now, as the
                // engine branch does, and a null callTagId falls back to a scrambled constant.
                if (eventLabel == scramble("cpoaUndeit")) {
                    val callViewModel = this@BaseCallFragment.viewModel
                    if (callViewModel != null) {
                        DiagnosticsReporter.report(
                            callViewModel.callState,
                            callViewModel.peerUserId,
                            callViewModel.callId,
                            callViewModel.callExtraInfo!!.callTagId ?: scramble("")
                        )
                    }
                }
            }
        }
        // Returns false for every label, including those handled above.
        return false
    }

}
