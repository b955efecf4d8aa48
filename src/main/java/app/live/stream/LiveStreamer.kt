/*
 * Wraps one Agora RtcEngine behind the ILiveStreaming interface. init asks RtcManager for an
 * engine and hands it the private eventHandler. joinChannel then picks an encoder configuration
 * and joins using the stored channelInfo. Most other overrides forward to the engine and return -1
 * when no engine is held. Engine events reach eventHandler, which logs them and passes them on to
 * every registered ILiveCallback. The shared state is rtcEngine, channelInfo, the single
 * roleOptions object and the callback list, and release(true) detaches the listener and drops the
 * engine, so engine calls made after it return -1.
 */
package app.live.stream

import app.logging.AppLogger
import app.analytics2.EventBuilder
import app.call.state.BannerHolder
import app.core.App
import app.data.UserSession
import app.diagnostics.AppMonitor
import app.diagnostics.DiagnosticsState
import app.diagnostics.CallStateHolder
import app.diagnostics.ReportValueAdapterFactory
import app.events5.EventBus
import video.VideoEncoderConfigs
import app.live.model.RtcSdkType
import app.live.rtc.RtcEventListener
import app.live.rtc.RtcManager
import app.log.Logs
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import com.normetra.app.live.pusher.cmm_interface.ILiveStreaming
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class LiveStreamer : ILiveStreaming {

    /**
     * Holds the last value passed to setVideoEnable or enableVideo. It is read again on every
     * stream-message event to decide whether the anchor's remote video is unmuted after all remote
     * video is muted.
     */
    private var videoEnabled = false

    /**
     * Set only by init and cleared by a failed init or release(true). Each forwarder reads it once
     * per call and falls back to -1, or to a default string in getCallId, when it is null.
     */
    private var rtcEngine: RtcEngine? = null

    /** The engine, null before a successful init and after release(true). */
    val engine: RtcEngine?
        get() = rtcEngine

    /**
     * Replaced wholesale by init and updateLiveInfo. joinChannel needs it non-null with a
     * non-empty roomId. The role report, applyAudienceVideo and onRtcStats read it with null-safe
     * access and tolerate its absence.
     */
    var channelInfo: LiveChannelInfo? = null

    /**
     * One options object is shared by every role change. configByLinkMode sets its
     * audienceLatencyLevel and updateRoleOption mutates it in place. The values stay in effect for
     * each later setClientRole, takeMic and leaveMic until changed again.
     */
    val roleOptions = ClientRoleOptions()

    /**
     * Copy-on-write, so the listener can loop over it on an engine thread while addCallBack or
     * removeCallBack change it. Each loop walks a snapshot and never throws
     * ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<ILiveCallback>()

    /**
     * Starts true and becomes false after the first stream message whose uid passes
     * AppLogger.matchesName. Only that first BannerHolder posted from this instance carries true;
     * later ones carry false.
     */
    private var firstEvent = true

    companion object {

        /**
         * Sends an analytics event holding the callback count and the joined callback list through
         * Logs.Defaults. addCallBack and removeCallBack call it whenever the list holds four or
         * more entries.
         */
        private fun reportIssue(size: Int, callbackList: String) {
            val report = EventBuilder(AppUtils.unscramble("a_bmykccoaa_laegaekr_rolml"))
            report.putParam(AppUtils.unscramble("calskabcl"), callbackList)
            report.putParam(AppUtils.unscramble("size"), size.toString())
            Logs.Defaults.flush(report, false, 3)
        }

        /**
         * Writes s at info level under the class log tag, prefixed by a fixed label. The listener
         * uses it for events that have no dedicated log line.
         */
        private fun logMessage(b: LiveStreamer, s: String) {
            Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("msg=")}$s")
        }
    }

    /**
     * Stores the channel info before creating the engine, so updateLiveInfo-style data survives
     * even when engine creation fails. Any exception from rtcInit or from setBeautyEffectOptions
     * leaves rtcEngine null, and that is handled below.
     */
    override fun init(y: LiveChannelInfo): Int {
        this.channelInfo = y
        try {
            this.rtcEngine = RtcManager.rtcInit(eventHandler)
            RtcManager.setBeautyEffectOptions(true)
        } catch (e: Exception) {
            this.rtcEngine = null
            Logger2.e(AppUtils.unscramble("dovegrSigtqineAma-Lra"), AppUtils.unscramble("iootr  rErinn") + e)
        }
        // With no engine, each callback gets onFailed(5003, …) in order and init returns -1
        // without touching the attempt counter. A callback that throws ends the loop, so later
        // callbacks are not told.
        if (this.rtcEngine == null) {
            for (callback in callbacks) {
                try {
                    callback.onFailed(5003, AppUtils.unscramble("ienr trrio"))
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
            return -1
        }
        // Counts each successful init in RtcManager.joinAttempts by reading, adding one and
        // writing back, so a count of 2 becomes 3, and then logs the new value.
        val attempts = RtcManager.joinAttempts
        attempts.set(attempts.get() + 1)
        Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("a  dredl aavogic r")}${attempts.get()}")
        return 0
    }

    /**
     * Returns -1 when channelInfo is null, when its roomId is empty, or when there is no engine.
     * Otherwise it returns the engine's joinChannel result, called with the stored token, roomId
     * and uid.
     */
    override fun joinChannel(asShare: Boolean): Int {
        val info = this.channelInfo
        if (info != null) {
            val roomID = info.roomId
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("jhlminon =eoonardCI")}${roomID}"
            )
            if (TextUtils.isEmpty(roomID)) {
                return -1
            }
            // The encoder configurations are created lazily, but the check looks only at
            // defaultConfig.
            if (VideoEncoderConfigs.defaultConfig == null) {
                VideoEncoderConfigs.initEncoderConfigs(false)
            }
            // isDalviLiaRoom takes precedence over asShare. A screen share in such a room still
            // gets cameraConfig, and a share elsewhere gets screenShareConfig.
            val videoEncoderConfig = when {
                info.isDalviLiaRoom() -> {
                    VideoEncoderConfigs.cameraConfig
                }

                asShare -> {
                    VideoEncoderConfigs.screenShareConfig
                }

                else -> {
                    VideoEncoderConfigs.defaultConfig
                }
            }
            // The result of setting the encoder configuration is not checked, and the join goes
            // ahead either way.
            this.rtcEngine?.setVideoEncoderConfiguration(videoEncoderConfig)
            return this.rtcEngine?.joinChannel(info.token, info.roomId, null, info.uid) ?: -1
        }
        return -1
    }

    /**
     * Returns -1 only when there is no engine and otherwise always returns 0, because the results
     * of the engine calls here are ignored. The latency level is written into the shared
     * roleOptions and takes effect only on the next setClientRole, takeMic or leaveMic.
     */
    override fun configByLinkMode(asAnchor: Boolean, audioMeteringEnable: Boolean, setSpeakerIfMic: Boolean): Int {
        val engine = this.rtcEngine ?: return -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("itkr=LaPynsi")}${asAnchor}${AppUtils.unscramble(",leouAsu=toidhMud")}${audioMeteringEnable}"
        )
        val options = this.roleOptions
        if (asAnchor) {
            engine.enableAudio()
            // Anchors get latency level 2 and non-anchors level 1, overwriting whatever
            // updateRoleOption set earlier.
            options.audienceLatencyLevel = 2
        } else {
            // For non-anchors, audioMeteringEnable is passed as the mute flag, so true mutes every
            // remote audio stream. Like other audio mutes, this is skipped while
            // DiagnosticsState.isRestricted() is true.
            muteAllRemoteAudioStreams(audioMeteringEnable)
            options.audienceLatencyLevel = 1
        }
        if (setSpeakerIfMic) {
            // In Agora's API the arguments are a 400 ms report interval, a smoothing factor of 3
            // and no local voice-activity report. The readings arrive through
            // onAudioVolumeIndication and are forwarded to the callbacks.
            engine.enableAudioVolumeIndication(400, 3, false)
        }
        return 0
    }

    override fun setClientRole(role: Int): Int {
        // The one-argument form always uses the shared roleOptions, so its latency level is
        // whatever configByLinkMode or updateRoleOption last set.
        val ret = setClientRole(
            role, this.roleOptions
        )
        return ret
    }

    override fun leaveChannel(): Int {
        // Returns the engine's result, or -1 without an engine. RtcManager.currentRoomId is reset
        // in both cases.
        val ret = this.rtcEngine?.leaveChannel()
        RtcManager.currentRoomId = AppUtils.unscramble("")
        return ret ?: -1
    }

    override fun leaveMic(): Int {
        // Local audio is switched off before dropping to role 2, which is audience in Agora's
        // client-role constants. This is the reverse of the order used by takeMic.
        val enableLocalAudio = enableLocalAudio(enable = false)
        val options = this.roleOptions
        val setClientRoleResult = setClientRole(2, options)
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("lMuceeecetvvdaeieL naLeynic=al")}${options.audienceLatencyLevel}"
        )
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("lMeellua ieR=cnrlitevles.eoCettosR")}${setClientRoleResult}${AppUtils.unscramble(",laidseLuuualaleoeoin.bRdAo=ct")}${enableLocalAudio}"
        )
        var leaveRet = 0
        if (setClientRoleResult != 0 || enableLocalAudio != 0) {
            leaveRet = -1
            if (enableLocalAudio != -1) {
                leaveRet = enableLocalAudio
            }
        }
        return leaveRet
    }

    override fun takeMic(): Int {
        // The current latency level is logged before the role change so it shows which options the
        // switch uses.
        val options = this.roleOptions
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("tMuceeacetvedaeieL nkLnynic=al")}${options.audienceLatencyLevel}"
        )
        // Role 1 is broadcaster in Agora's client-role constants. The role is raised first, and
        // local audio is enabled only afterwards.
        val setClientRoleResult = setClientRole(
            1,
            options
        )
        var enableLocalAudio = enableLocalAudio(enable = true)
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("titneukse.tciraCletll=oe RsMe")}${setClientRoleResult}${AppUtils.unscramble(",laidseLuuualaleoeoin.bRdAo=ct")}${enableLocalAudio}"
        )
        // The result follows enableLocalAudio; the role result is only logged
        if (setClientRoleResult == 0 && enableLocalAudio == 0) {
            enableLocalAudio = 0
        } else if (enableLocalAudio == -1) {
            enableLocalAudio = -1
        }
        return enableLocalAudio
    }

    /**
     * Both the log line and the analytics report are sent on every call, including the -1 case
     * with no engine. The liveId, roomType and modeType values in the report come from channelInfo
     * and can be absent.
     */
    override fun setClientRole(role: Int, options: ClientRoleOptions): Int {
        val setClientRole =
            this.rtcEngine?.setClientRole(role, options) ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("sioren2=tol,eeellCRt")}${role}${AppUtils.unscramble(",lseu=rt")}${setClientRole}"
        )
        val report = EventBuilder(AppUtils.unscramble("sl_eelietc_notr"))
        report.putParam(AppUtils.unscramble("li_dvei"), this.channelInfo?.liveId)
        report.putParam(AppUtils.unscramble("role"), role.toString())
        report.putParam(AppUtils.unscramble("rtoepo_ym"), this.channelInfo?.roomType?.toString())
        report.putParam(
            AppUtils.unscramble("mtdepo_ye"), this.channelInfo?.modeType?.toString() ?: AppUtils.unscramble("")
        )
        Logs.Defaults.flush(report, false, 3)
        return setClientRole
    }

    override fun updateLiveInfo(y: LiveChannelInfo) {
        // Only swaps the stored info. An already joined channel is unaffected until the next
        // joinChannel or report reads it.
        this.channelInfo = y
    }

    override fun updateRoleOption(option: (ClientRoleOptions) -> Unit) {
        // The lambda mutates the shared roleOptions directly, so its changes apply to every later
        // role switch, not just the next one.
        option.invoke(this.roleOptions)
    }

    override fun createRendererView(): View {
        // Built from the application instance, so it works with no engine and is never null.
        // setRemoteVideoRender relies on it.
        return RtcEngine.CreateTextureView(App.instance)
    }

    override fun setupLocalVideo(canvas: VideoCanvas?): Int {
        val localVideo = this.rtcEngine?.setupLocalVideo(canvas) ?: -1
        Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("sLV=oduipolaetce")}${localVideo}")
        return localVideo
    }

    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        val remoteVideo = this.rtcEngine?.setupRemoteVideo(canvas) ?: -1
        Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("sReopVeo=tuedtmie")}${remoteVideo}")
        return remoteVideo
    }

    override fun onLifecycleChanged(state: Int) {
        // Only state 1 has an effect: it unbinds the remote video canvas. Every other state is
        // ignored, and the lock on this instance keeps concurrent lifecycle calls in sequence.
        synchronized(this) {
            if (state != 0 && state == 1) {
                this.rtcEngine?.setupRemoteVideo(null)
            }
        }
    }

    override fun muteLocalVideoStream(asMute: Boolean): Int {
        // While DiagnosticsState.isRestricted() is true, this returns 0 without touching the
        // engine, so callers see success for a call that never ran. The same applies to the other
        // mute methods that check it.
        if (DiagnosticsState.isRestricted()) return 0
        Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("moit,teVrsuleucSediaMoLtem=a")}${asMute}")
        return this.rtcEngine?.muteLocalVideoStream(asMute) ?: -1
    }

    override fun muteLocalAudioStream(asMute: Boolean): Int {
        if (DiagnosticsState.isRestricted()) return 0
        Logger2.i(AppUtils.unscramble("dovegrSigtqineAma-Lra"), "${AppUtils.unscramble("mout,teArsuleucSediaMoLtim=a")}${asMute}")
        return this.rtcEngine?.muteLocalAudioStream(asMute) ?: -1
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean): Int {
        // Unlike the other mute methods, this one does not check DiagnosticsState.isRestricted(),
        // so applyAudienceVideo always mutes all remote video first.
        val muteAllRemoteVideoStreamsRet = this.rtcEngine?.muteAllRemoteVideoStreams(mute) ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("mlodr=leSsRiaAeutmVeettmoe")}${muteAllRemoteVideoStreamsRet}"
        )
        return muteAllRemoteVideoStreamsRet
    }

    override fun muteAllRemoteAudioStreams(asMute: Boolean): Int {
        if (DiagnosticsState.isRestricted()) return 0
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("mlodr,dAtomelAetRimeS=euutsaumte")}${asMute}"
        )
        return this.rtcEngine?.muteAllRemoteAudioStreams(asMute) ?: -1
    }

    override fun muteRemoteVideoStream(userId: Int, asMute: Boolean): Int {
        if (DiagnosticsState.isRestricted()) return 0
        // A uid of 0 returns 0 without an engine call. applyAudienceVideo passes 0 when
        // channelInfo or the anchor uid is missing, so in that case the anchor stays muted.
        if (userId == 0) {
            return 0
        }
        val muteResult = this.rtcEngine?.muteRemoteVideoStream(userId, asMute) ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("meVSmRirteemoettu=oead")}${muteResult}${AppUtils.unscramble(",de=utm")}${asMute}${AppUtils.unscramble(",ud:i")}${userId}"
        )
        return muteResult
    }

    override fun muteRemoteAudioStream(userId: Int, asMute: Boolean): Int {
        // Unlike muteRemoteVideoStream, uid 0 is not filtered and is passed to the engine
        // unchanged.
        if (DiagnosticsState.isRestricted()) return 0
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("meASm=mdedoouRtuuiie,atert")}${userId}${AppUtils.unscramble(",de=utm")}${asMute}"
        )
        return this.rtcEngine?.muteRemoteAudioStream(userId, asMute) ?: -1
    }

    /** Mutes all remote video and, when asked, unmutes the anchor's stream again. */
    fun applyAudienceVideo(showAnchor: Boolean) {
        // With showAnchor false every remote video stays muted. With true only the anchor is
        // unmuted again. setVideoEnable calls this, and so does the stream-message handler, which
        // passes the stored videoEnabled.
        muteAllRemoteVideoStreams(true)
        if (showAnchor) {
            val anchorUid = this.channelInfo?.getAnchorUidInt() ?: 0
            muteRemoteVideoStream(anchorUid, false)
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("eehiuanvilr  dn booce=ad")}${anchorUid}"
            )
        }
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        // Returns -1 without an engine. Both the requested volume and the result are logged.
        val engine = this.rtcEngine
        val result =
            if (engine != null) engine.adjustAudioMixingVolume(volume) else -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("atonuduxljiV MmAod:giesiu")}${volume}${AppUtils.unscramble(",ur:t sle")}${result}"
        )
        return result
    }

    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        // A null or empty path returns -1 before the engine is checked, and nothing is logged for
        // it. The cycle and startPos arguments go to the engine unchanged.
        if (filePath.isNullOrEmpty()) {
            return -1
        }
        var ret = -1
        val engine = this.rtcEngine
        if (engine != null) {
            ret = engine.startAudioMixing(filePath, loopback, cycle, startPos)
        }
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("sAMgro:uitniatdx i")}${filePath}${AppUtils.unscramble(",ur:t sle")}${ret}"
        )
        return ret
    }

    override fun getAudioMixingCurrentPosition(): Int {
        val engine = this.rtcEngine
        // Reads the engine's current mixing position. Without an engine it returns -1, and that
        // value is logged like a real position.
        val result =
            if (engine != null) engine.audioMixingCurrentPosition else -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("gdxuttrtuirs :oCoetnPsienMienAorgiliu")}${result}"
        )
        return result
    }

    override fun getCallId(): String {
        // Without an engine this returns a fixed default string rather than null.
        return this.rtcEngine?.callId ?: AppUtils.unscramble("")
    }

    override fun pauseAudioMixing(): Int {
        // Pause, resume and the publish-volume change below share this pattern: forward to the
        // engine, log the result, and return -1 when there is no engine.
        val engine = this.rtcEngine
        val result =
            if (engine != null) engine.pauseAudioMixing() else -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("pAMgsadieuo :iuurit,nlexs")}${result}"
        )
        return result
    }

    override fun resumeAudioMixing(): Int {
        val engine = this.rtcEngine
        val result =
            if (engine != null) engine.resumeAudioMixing() else -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("reone:Ai tuiumgeMlxusrsi:d")}${result}"
        )
        return result
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        val engine = this.rtcEngine
        val result =
            if (engine != null) engine.adjustAudioMixingPublishVolume(volume) else -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("atonlo:ujdiiuediPVruis sgm:usMextlhlubA")}${result}"
        )
        return result
    }

    override fun switchCamera(): Int {
        // Returns -1 without an engine and logs nothing.
        return this.rtcEngine?.switchCamera() ?: -1
    }

    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
        startPos: Int
    ): Int {
        // Unlike startAudioMixing, the file path is passed on without a null or empty check, and
        // the engine decides how to handle it.
        val engine = this.rtcEngine
        val result = if (engine != null) {
            engine.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish, startPos)
        } else {
            -1
        }
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("pf dacnys:tluefodEI")}${soundId}${AppUtils.unscramble(",Pftela:ih")}${filePath}${AppUtils.unscramble(",lseu:rt")}${result}"
        )
        return result
    }

    override fun stopEffect(soundId: Int): Int {
        // Stops one effect directly through the engine, while stopAllEffects below goes through
        // the engine's audioEffectManager.
        return this.rtcEngine?.stopEffect(soundId) ?: -1
    }

    override fun stopAllEffects(): Int {
        // callRet is null when either the engine or its audioEffectManager is null, and both cases
        // return -1.
        val callRet = this.rtcEngine?.audioEffectManager?.stopAllEffects()
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("sletEsl=fApftoc")}$callRet"
        )
        return callRet ?: -1
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        val engine = this.rtcEngine ?: return -1
        return engine.setAudioProfile(profile, scenario)
    }

    override fun setMediaVolumeInHeadSet(volume: String?): Int {
        // The volume text is inserted verbatim between a fixed prefix and a closing brace to form
        // the parameter string. It must already be valid in that position, and a null volume is
        // concatenated as the text "null".
        val engine = this.rtcEngine ?: return -1
        return engine.setParameters(
            AppUtils.unscramble("{.oMVea\"hielHteuan:udI .ueseamdSoidce\"") + volume + "}"
        )
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        // Returns -1 without an engine. The setting and the default route below both pass their
        // result through unchanged and log it at debug level.
        val speakerphoneRet =
            this.rtcEngine?.setEnableSpeakerphone(enabled)
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("saprenehtSobeEpee=lkna")}$speakerphoneRet"
        )
        return speakerphoneRet ?: -1
    }

    override fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean): Int {
        val defaultRouteRet =
            this.rtcEngine?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("senaok=hpeerp")}$defaultRouteRet"
        )
        return defaultRouteRet ?: -1
    }

    override fun startPreview(sourceType: Constants.VideoSourceType?): Int {
        // A null sourceType uses the engine's default preview overload. Either branch yields -1
        // without an engine.
        val previewRet = (if (sourceType == null) {
            this.rtcEngine?.startPreview()
        } else {
            this.rtcEngine?.startPreview(sourceType)
        }) ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("sPerit=vewart")}${previewRet}"
        )
        return previewRet
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        // Unlike setVideoEnable, this only switches local capture and changes neither videoEnabled
        // nor remote muting.
        val enableLocalVideoRet =
            this.rtcEngine?.enableLocalVideo(enabled) ?: -1
        return enableLocalVideoRet
    }

    override fun enableLocalAudio(enable: Boolean): Int {
        // leaveMic and takeMic call this and build their results from its return code.
        return this.rtcEngine?.enableLocalAudio(enable) ?: -1
    }

    override fun stopPreview(): Int {
        val stopPreviewRet = this.rtcEngine?.stopPreview() ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("srwP=vpoeeti")}${stopPreviewRet}"
        )
        return stopPreviewRet
    }

    /**
     * With false, the call only logs. With true it removes eventHandler from RtcManager and drops
     * the reference, so later engine calls return -1. Callbacks and channelInfo are kept, and a
     * later init can bring in a new engine.
     */
    override fun release(asResetEngine: Boolean) {
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("ieleAl=eslRas")}${asResetEngine}${AppUtils.unscramble(",=tish")}${this}"
        )
        if (asResetEngine) {
            RtcManager.rtcRemoveCallback(this.eventHandler)
            this.rtcEngine = null
        }
    }

    /**
     * Returns the result of enabling or disabling video, not the muting results. After that it
     * reapplies audience video with the same flag, so turning video on unmutes only the anchor and
     * turning it off leaves all remote video muted.
     */
    override fun setVideoEnable(enable: Boolean): Int {
        this.videoEnabled = enable
        val result = (if (enable) {
            this.rtcEngine?.enableVideo()
        } else {
            this.rtcEngine?.disableVideo()
        }) ?: -1
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("sdaeoee=niVEltb")}${enable}"
        )
        applyAudienceVideo(enable)
        return result
    }

    override fun enableVideo(enable: Boolean): Int {
        // Same enable and disable step as setVideoEnable, but the remote video mute state is left
        // as it is.
        this.videoEnabled = enable
        val result = (if (enable) {
            this.rtcEngine?.enableVideo()
        } else {
            this.rtcEngine?.disableVideo()
        }) ?: -1
        return result
    }

    override fun addCallBack(callback: ILiveCallback?) {
        val cl = this.callbacks
        // A null or already present callback is ignored, but the log line and the size check still
        // run.
        if (callback != null && !cl.contains(callback)) {
            cl.add(callback)
        }
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("alka BCdlcda")}${callback}${AppUtils.unscramble(",alketlstailco c   azb")}${cl.size}"
        )
        // The report fires on every add while the list holds four or more. For example, the fourth
        // and the fifth registrations each log and report, with sizes 4 and 5.
        if (cl.size >= 4) {
            val callbackList = cl.joinToString()
            Logger2.d(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("cancliecabn lakt s")}${callbackList}"
            )
            Logger2.e(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                AppUtils.unscramble("A bsira koe!aazmhcm !cksthmkr o3e l  rginyae l,! oc eeacl")
            )
            reportIssue(cl.size, callbackList)
        }
    }

    override fun removeCallBack(callback: ILiveCallback?) {
        val cl = this.callbacks
        // The size is checked after removal, so removing one of five entries still reports with
        // size 4.
        cl.remove(callback)
        Logger2.d(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("reBeakC lvolcma")}${callback}${AppUtils.unscramble(",alketlstailco c   azb")}${cl.size}"
        )
        if (cl.size >= 4) {
            val callbackList = cl.joinToString()
            Logger2.d(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("cancliecabn lakt s")}${callbackList}"
            )
            Logger2.e(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                AppUtils.unscramble("A bsira koe!aazmhcm !cksthmkr o3e l  rginyae l,! oc eeacl")
            )
            reportIssue(cl.size, callbackList)
        }
    }

    /**
     * Replaces any existing children of wrapFrame with a new texture view that fills the parent.
     * Only FrameLayout and RelativeLayout parents receive the view. For other parent types the
     * canvas is still set up, but on a view that is not attached.
     */
    override fun setRemoteVideoRender(uid: Int, wrapFrame: ViewGroup, asScaleFit: Boolean): Int {
        Logger2.i(
            AppUtils.unscramble("dovegrSigtqineAma-Lra"),
            "${AppUtils.unscramble("icansUR=pdreereteodF")}${asScaleFit}${AppUtils.unscramble(",ud=i")}${uid}"
        )
        val childView = createRendererView()
        if (childView != null) {
            if (wrapFrame.childCount > 0) {
                wrapFrame.removeAllViews()
            }
            if (wrapFrame is FrameLayout) {
                wrapFrame.addView(
                    childView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } else if (wrapFrame is RelativeLayout) {
                wrapFrame.addView(
                    childView,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            // The canvas uses a fixed render mode of 1 and the given uid. The result is the
            // setupRemoteVideo result, or -1 without an engine.
            return setupRemoteVideo(
                VideoCanvas(
                    childView,
                    1,
                    uid
                )
            )
        }
        return -1
    }

    override fun removeRenderView() {
    }

    // Each forwarding loop stops at the first callback that throws.
    private val eventHandler: RtcEventListener = object : RtcEventListener {

        override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
        }

        // The listener's events below are ignored here, like the empty overrides above.
        override fun onChannelRejoined() {
        }

        override fun onConnectionRecovered() {
        }

        override fun onStreamPublished(url: String?, error: Int, state: Int) {
        }

        override fun onLocalStreamStatus(publishSnapshot: Int, stateVal: Int, code: Int) {
        }

        override fun onRtmpStreamingStateChanged(state: Int) {
        }

        override fun onRejoinStarted() {
        }

        override fun onPeerJoined() {
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        }

        fun onConnectionInterrupted() {
        }

        fun onChannelRejoined(channelName: String?, uid: Int, elapsed: Int) {
        }

        // Forwarded as onSuccess code 15 with the uid. The width, height and elapsed values are
        // dropped.
        override fun onTranscodeUpdated(uid: Int, width: Int, height: Int, elapsed: Int) {
            val s = "${AppUtils.unscramble("osodaFeimrertenViFtmo Re")}${this}"
            logMessage(
                b = this@LiveStreamer,
                s = s
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(15, uid)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Forwarded as onSuccess code 16 with no arguments. The uid and reason appear only in the
        // log.
        override fun onRemoteSubscribed(uid: Int, reason: Int) {
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("reic eaddmdd:ou eudoeit o")}${uid}${AppUtils.unscramble(",sl:depea")}${reason}"
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(16)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onRequestToken() {
        }

        override fun onFacePositionChanged(
            imageWidth: Int,
            imageHeight: Int,
            faces: Array<IRtcEngineEventHandler.AgoraFacePositionInfo?>?
        ) {
        }

        override fun onFirstFrameSent(uid: Int, txQuality: Int, rxQuality: Int) {
        }

        override fun onTokenWillExpire(quality: Int) {
        }

        // Forwarded as onSuccess code 13 with the status. The error value is not passed on.
        override fun onLocalAudioStateChanged(status: Int, error: Int) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(13, status)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        fun onConnectionBanned() {
        }

        // Forwarded as onSuccess code 12 with the uid after logging it. The elapsed value is
        // dropped.
        override fun onRemoteVideoTransportChanged(uid: Int, elapsed: Int) {
            val s = "${AppUtils.unscramble("orededni=nsiuUo J")}${uid}"
            logMessage(
                b = this@LiveStreamer,
                s = s
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(12, uid)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        fun onFirstLocalAudioFrame(elapsed: Int) {
        }

        override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
            // A null stats object gives 0 for every forwarded value, and the callbacks are still
            // called.
            val jitterBufferDelay = stats?.networkTransportDelay ?: 0
            val frozenRate: Int = stats?.frozenRate ?: 0
            val audioDelay = stats?.receivedBitrate ?: 0
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onRtcAudioVideoStats(
                        RtcSdkType.AGORA,
                        audioDelay,
                        0,
                        jitterBufferDelay,
                        frozenRate
                    )
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Forwarded as onSuccess code 14 with the uid. The size and elapsed values are dropped.
        override fun onStreamInjectedStatus(uid: Int, width: Int, height: Int, elapsed: Int) {
            val s = AppUtils.unscramble("osodcnRVeFmodtotDeeeidrei")
            logMessage(
                b = this@LiveStreamer,
                s = s
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(14, uid)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Forwarded as onSuccess code 6 with the uid and the channel, or a default string when the
        // channel is null. After that come the audience-video refresh and the one-time banner
        // flag.
        override fun onStreamMessageReceived(channel: String?, uid: Int, elapsed: Int) {
            logMessage(
                b = this@LiveStreamer,
                s = "${AppUtils.unscramble("onniondC,iuaJnhl=e")}${uid}${AppUtils.unscramble(",sl=depea")}${elapsed}"
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(6, uid, channel ?: AppUtils.unscramble(""))
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
            // A new main-thread coroutine is launched on each event, so the refresh runs after
            // this handler returns. It is skipped while CallStateHolder reports an active call.
            MainScope().launch {
                if (CallStateHolder.getInstance().isActive().not()) {
                    applyAudienceVideo(this@LiveStreamer.videoEnabled)
                }
            }
            val myUid = uid.toString()
            // firstEvent is read and cleared on the listener's thread. Only the first matching uid
            // posts true, and every later match posts false.
            if (AppLogger.matchesName(UserSession, myUid)) {
                EventBus.post(BannerHolder(firstEvent))
                firstEvent = false
            }
        }

        override fun onAudioDeviceChanged() {
        }

        // Forwarded as onSuccess code 9 after logging.
        override fun onLeaveChannel() {
            logMessage(
                b = this@LiveStreamer,
                s = AppUtils.unscramble("ovnLhnaaleeCne")
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(9)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Passes the state and error code through unchanged. The handlers below that follow the
        // same loop also forward their arguments unchanged.
        override fun onAudioMixingStateChanged(state: Int, errCode: Int) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onAudioMixingStateChanged(state, errCode)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onAudioPublishStateChanged(
            channel: String?,
            oldState: Int,
            newState: Int,
            elapsed: Int
        ) {
            // A null channel is logged as is but forwarded as a default string, because the
            // callback needs a non-null value.
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("a ih ndbcclp huseiaeh:glunnoa")}${channel}${AppUtils.unscramble(",totSda:le")}${oldState}${AppUtils.unscramble(",tntSwa:ee")}${newState}${AppUtils.unscramble(",sl:depea")}${elapsed}"
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onAudioPublishStateChanged(
                        channel ?: AppUtils.unscramble(""),
                        oldState,
                        newState,
                        elapsed
                    )
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onAudioVolumeIndication(volumes: Array<IRtcEngineEventHandler.AudioVolumeInfo>, volume: Int) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onAudioVolumeIndication(volumes, volume)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            logMessage(
                b = this@LiveStreamer,
                s = "${AppUtils.unscramble("onotns=eSh,ntedCngettceitaCanao")}${state}${AppUtils.unscramble(",sr=n aoe")}${reason}"
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onConnectionStateChanged(state, reason)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onLocalVideoStateChanged(status: Int, info: Int) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onLocalVideoStateChanged(status, info)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onNetworkTypeChanged(type: Int) {
        }

        // The callbacks are notified before the event is logged, so a throwing callback stops the
        // loop but not the log line. The video handler below works the same way.
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onUserMuteAudio(uid, muted)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("orA nui:tueoMdduiseU")}${uid}${AppUtils.unscramble(",de:utm")}${muted}"
            )
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onUserMuteVideo(uid, muted)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("orV nue:tueoMddiiseU")}${uid}${AppUtils.unscramble(",de:utm")}${muted}"
            )
        }

        // Here the channel is forwarded even when it is null, unlike the audio publish handler
        // above.
        override fun onVideoPublishStateChanged(
            source: Constants.VideoSourceType,
            channel: String?,
            oldState: Int,
            newState: Int,
            elapsed: Int
        ) {
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                AppUtils.unscramble("v ihlosndlnpceabi:u eh") + channel + AppUtils.unscramble(",tntSwa:ee") + newState
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onVideoPublishStateChanged(source, channel, oldState, newState, elapsed)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Reported to callbacks as a failure, onFailed code 5002, with the same fixed message that
        // is logged.
        override fun onUserLeftCallback() {
            val s = AppUtils.unscramble("onoteLonnsitoCcn")
            logMessage(
                b = this@LiveStreamer,
                s = s
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onFailed(5002, AppUtils.unscramble("onoteLonnsitoCcn"))
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        // Null stats are ignored. The room type is VOICE_CHAT only when channelInfo says it is a
        // party room, otherwise LIVE, and that includes the case where channelInfo is missing.
        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            if (stats == null) return
            AppMonitor.reportRoomStatus(
                this@LiveStreamer.channelInfo?.roomId ?: AppUtils.unscramble(""),
                stats.txBytes,
                stats.rxBytes,
                if (this@LiveStreamer.channelInfo?.isPartyRoom() == true) ReportValueAdapterFactory.VOICE_CHAT else ReportValueAdapterFactory.LIVE
            )
        }

        override fun onRecordingStopped() {
        }

        override fun onAudioRouteChanged(err: Int) {
            val s = "${AppUtils.unscramble("oorEr nr")}${err}"
            // Errors 109 and 110 are forwarded without being logged
            if (err != 109 && err != 110) {
                logMessage(this@LiveStreamer, s)
            }
            // Error 17 becomes failure 5006, 18 becomes 5007, and 109 or 110 become 5001. Any
            // other error is offset by 10000, so error 3 is reported as 10003 with a message that
            // ends in 3.
            when (err) {
                17 -> for (callback in this@LiveStreamer.callbacks) {
                    try {
                        callback.onFailed(5006, AppUtils.unscramble("eohlernnjrcrdacie_e_etjn_"))
                    } catch (e: Exception) {
                        Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                        break
                    }
                }

                18 -> for (callback in this@LiveStreamer.callbacks) {
                    try {
                        callback.onFailed(5007, AppUtils.unscramble("eecejdaarevncllrhtn_eer__e"))
                    } catch (e: Exception) {
                        Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                        break
                    }
                }

                109, 110 -> for (callback in this@LiveStreamer.callbacks) {
                    try {
                        callback.onFailed(5001, AppUtils.unscramble("e_lorvtoinar_niderk"))
                    } catch (e: Exception) {
                        Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                        break
                    }
                }

                else -> for (callback in this@LiveStreamer.callbacks) {
                    try {
                        callback.onFailed(err + 10000, AppUtils.unscramble("10000") + err)
                    } catch (e: Exception) {
                        Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                        break
                    }
                }
            }
        }

        fun onCameraReady() {
        }

        fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        }

        fun onVideoStopped() {
        }

        // Forwarded as onSuccess code 17 with the uid after logging. The elapsed value is dropped.
        override fun onVideoSizeChanged(uid: Int, elapsed: Int) {
            Logger2.i(
                AppUtils.unscramble("dovegrSigtqineAma-Lra"),
                "${AppUtils.unscramble("reiaiodm:areouudf t  me")}${uid}${AppUtils.unscramble(",sl:depea")}${elapsed}"
            )
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onSuccess(17, uid)
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }

        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            // A null stats object gives 0 for every forwarded value. The audio-delay slot is
            // always passed as 0 from this handler.
            val jitterBufferDelay = stats?.receivedBitrate ?: 0
            val frozenRate: Int = stats?.frozenRate ?: 0
            val packetLossRate: Int = stats?.rendererOutputFrameRate ?: 0
            for (callback in this@LiveStreamer.callbacks) {
                try {
                    callback.onRtcAudioVideoStats(
                        RtcSdkType.AGORA,
                        jitterBufferDelay,
                        packetLossRate,
                        0,
                        frozenRate
                    )
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                    break
                }
            }
        }
    }
}
