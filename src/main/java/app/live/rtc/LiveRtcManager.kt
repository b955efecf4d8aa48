/*
 * Drives live audio and video operations through one queue. sendOperation puts each VideoSlot into
 * a buffered channel, creating the channel and a main-scope receive loop when there is none. The
 * loop passes each slot to handleOperation. handleOperation picks the RtcManager calls from the
 * slot's userKey, turns the result into an Int code and reports it to the registered
 * ILiveCallbacks. VideoRenderHelper attaches local or remote render views. configureEngine applies
 * the engine settings once init returns 0.
 */
package app.live.rtc

import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import com.normetra.app.live.pusher.cmm_interface.ILivePusher
import app.data.UserSession
import app.live.rtc.EffectRepository
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.util3.AppUtils
import app.util3.Logger2
import video.VideoEncoderConfigs

class LiveRtcManager {

    /**
     * Set to true or false only by the preview branch of handleOperation, together with the local
     * video enable and mute calls.
     */
    private var previewing = false
    /**
     * Filled only through addCallback. handleOperation notifies these in insertion order after
     * each recognised operation.
     */
    private val callbacks = mutableListOf<ILiveCallback>()
    @JvmField
    var connected = false
    @JvmField
    var eventChannel: Channel<VideoSlot>? = null
    private var localUid = 0L
    /**
     * -1 means no effect has played yet. Any value of 0 or below never triggers stopAllEffects.
     */
    private var lastEffectId = -1 // 上次播放的特效id

    /**
     * Passed to the engine init and read for the anchor uid when remote audio is unmuted.
     */
    var channelInfo = LiveChannelInfo()

    /**
     * Null or already-registered callbacks are ignored, so each callback sits once in this list
     * and is handed once to RtcManager.instance.
     */
    fun addCallback(callback: ILiveCallback?) {
        if (callback == null || callbacks.contains(callback)) return
        callbacks.add(callback)
        RtcManager.instance.addCallBack(callback)
    }

    suspend fun sendOperation(slot: VideoSlot) {
        // `?.` comparisons with `!= false` are also true when the channel is null, so a new
        // channel and receive loop are made when there is none or it is closed for send.
        if (eventChannel?.isClosedForSend != false) {
            // onUndeliveredElement is called for a slot that was sent but never received, for
            // example when the channel is closed or cancelled with elements still buffered.
            // OperationLogger logs those slots.
            eventChannel = Channel<VideoSlot>(
                capacity = Channel.BUFFERED,
                onUndeliveredElement = OperationLogger
            )

            // MainScope runs on the main dispatcher. Operations are therefore handled one at a
            // time, in the order they were sent, on the main thread.
            MainScope().launch {
                try {
                    while (true) {
                        try {
                            // The eventChannel property is read again on every pass. receive
                            // suspends until a slot arrives. If the property is null, nothing is
                            // handled on that pass.
                            val video = eventChannel?.receive()
                            video?.let { it -> handleOperation(this@LiveRtcManager, it) }
                        } catch (e: Exception) {
                            // 检查是否是取消异常，避免记录正常的取消过程
                            if (e is kotlinx.coroutines.CancellationException) {
                                Logger2.info(AppUtils.unscramble("xtlcsithRU-"), "接收循环已取消")
                            } else {
                                Logger2.e(AppUtils.unscramble("xtlcsithRU-"), "处理消息时出错: ${e.message}", e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 与上面的逻辑保持一致，检查取消异常
                    if (e is kotlinx.coroutines.CancellationException) {
                        Logger2.info(AppUtils.unscramble("xtlcsithRU-"), "接收循环协程已取消")
                    } else {
                        Logger2.e(AppUtils.unscramble("xtlcsithRU-"), "接收循环协程异常退出", e)
                    }
                }
            }
        }

        // With BUFFERED capacity, send suspends only when the buffer is full. Failures are logged
        // and not rethrown, so the caller never sees a send error. Cancellation is rethrown.
        try {
            // 发送消息到Channel
            eventChannel?.send(slot)
        } catch (e: Exception) {
            if (e is CancellationException) {
                Logger2.info(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("ceonlnec salh"))
                throw e
            } else {
                Logger2.e(
                    AppUtils.unscramble("xtlcsithRU-"),
                    AppUtils.unscramble("e  ndt:neeesv") + e + AppUtils.unscramble(",a:tpnoorie") + slot.userKey
                )
            }
        }
    }

    /**
     * setupVideo returns the engine's result code, or -1 when nothing was set up. Each engine call
     * goes to agoraLivePusher and falls back to RtcManager.engineWrapper whenever the pusher call
     * yields null, which includes when no pusher is given.
     */
    object VideoRenderHelper {
        /**
         * 配置视频渲染
         */
        @JvmStatic
        internal fun setupVideo(slot: VideoSlot, uid: Int = UserSession.getUidNumber(), agoraLivePusher: ILivePusher? = null): Int {
            val videoType = slot.renderMode
            // renderMode is compared with uid, which defaults to the session uid. A match takes
            // the local path; anything else is treated as remote.
            val isLocalUid = slot.renderMode == uid

            var operation = -1
            Logger2.info(
                AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("heeotaeIande:riRrnnp olUd") + slot.userKey +
                        AppUtils.unscramble(",ud:i") + slot.renderMode + AppUtils.unscramble(",lanb:ee") + slot.mirror
            )

            // A renderMode of 0 returns -1 before any view or canvas is touched.
            if (videoType == 0) {
                Logger2.e(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("heerddo elrinav ro"))
                return -1
            }

            // With no view, a canvas without a view is set up for the id. The method returns right
            // after, so the view-handling code below always sees a non-null view.
            if (slot.view == null) {
                val canvas = VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, videoType)
                operation = if (isLocalUid) {
                    agoraLivePusher?.setupLocalVideo(canvas)
                        ?: RtcManager.engineWrapper.setupLocalVideo(canvas)
                } else {
                    agoraLivePusher?.setupRemoteVideo(canvas)
                        ?: RtcManager.engineWrapper.setupRemoteVideo(canvas)
                }
                Logger2.info(
                    AppUtils.unscramble("xtlcsithRU-"),
                    AppUtils.unscramble("c iaur: pdevl") + videoType + AppUtils.unscramble(",cs:lioaL") + isLocalUid
                )
                return operation
            }

            // Old children are removed so that repeated setup on the same slot does not stack
            // render views.
            if (slot.view!!.childCount != 0) {
                slot.view!!.removeAllViews()
            }

            if (isLocalUid) {
                // 创建用于操作的本地视频视图
                val renderView = agoraLivePusher?.createRenderView()
                    ?: RtcManager.engineWrapper.createRendererView()

                // If no renderer view could be created, operation stays -1 and that is what the
                // method returns.
                renderView?.let {
                    slot.view!!.removeAllViews()
                    slot.view!!.addView(it)  // 将操作视图添加到 VideoSlot 的视图中
                    val canvas = VideoCanvas(it, VideoCanvas.RENDER_MODE_HIDDEN, videoType)

                    operation = agoraLivePusher?.setupLocalVideo(canvas)
                        ?: RtcManager.engineWrapper.setupLocalVideo(canvas)
                    Logger2.info(
                        AppUtils.unscramble("xtlcsithRU-"),
                        AppUtils.unscramble("l oucdsa :eoeivrtll") + operation + AppUtils.unscramble(",ud:i") + videoType
                    )
                }
            } else {
                // 为远程视频用户进行设置
                operation = agoraLivePusher?.setRemoteVideoRender(
                    videoType, slot.view!!, false
                ) ?: RtcManager.engineWrapper.setRemoteVideoRender(
                    videoType, slot.view!!, false
                )
                Logger2.info(
                    AppUtils.unscramble("xtlcsithRU-"),
                    AppUtils.unscramble("reesevr:iute t olodm") + operation + AppUtils.unscramble(",ud:i") + videoType +
                            " "
                )
            }
            return operation
        }

    }


    companion object {
        @JvmField
        var instanceCount = 0

        /**
         * Each recognised key yields an Int code. 0 counts as success and anything else as
         * failure, which decides which callback method is called. An unknown key yields null: it
         * is logged and no callback runs. Any exception thrown while handling is caught and
         * logged, so the receive loop keeps running.
         */
        @JvmStatic
        fun handleOperation(liveRtc: LiveRtcManager, video: VideoSlot) {
            val startTime = System.currentTimeMillis()
            val key = video.userKey
            val status = video.mirror
            try {
                val code = when (key) {

                    AppUtils.unscramble("rn_citti") -> {
                        // The engine is configured only when init returns 0. The init result
                        // itself becomes the reported code.
                        val ret = RtcManager.engineWrapper.init(liveRtc.channelInfo)
                        if (ret == 0) {
                            configureEngine()
                        }
                        ret
                    }

                    // 开关本地音频
                    AppUtils.unscramble("mnibe_aecl") -> {
                        // status switches local audio on or off, and the stream mute is set to the
                        // opposite. For example, status true enables audio and unmutes the stream.
                        // Only the mute call's result is reported.
                        RtcManager.instance.enableLocalAudio(status)
                        RtcManager.engineWrapper.muteLocalAudioStream(!status)
                    }

                    AppUtils.unscramble("cavmraerweepi_") -> {
                        var ret = 0
                        if (status) {
                            // Turning preview on enables and unmutes local video, then attaches
                            // the view, then starts the preview. Only startPreview's result
                            // becomes the code; setupVideo's result is discarded.
                            liveRtc.previewing = true

                            RtcManager.instance.enableLocalVideo(true)
                            RtcManager.instance.muteLocalVideoStream(false)
                            VideoRenderHelper.setupVideo(video)
                            ret = RtcManager.engineWrapper.startPreview(null);
                        } else {
                            liveRtc.previewing = false

                            RtcManager.instance.enableLocalVideo(false)
                            RtcManager.instance.muteLocalVideoStream(true)
                            ret = RtcManager.engineWrapper.stopPreview();
                        }
                        ret
                    }

                    AppUtils.unscramble("reetovom_dei") -> {
                        // For this key, renderMode carries the remote uid.
                        val uid: Int = video.renderMode
                        var ret = 0

                        if (status) {
                            RtcManager.instance.muteRemoteVideoStream(uid, false)
                            // localUid is passed as uid, so isLocalUid compares the remote uid
                            // with it. For example, renderMode 1234 and localUid 0 take the remote
                            // render path.
                            ret = VideoRenderHelper.setupVideo(video, liveRtc.localUid.toInt())
                        } else {
                            ret = RtcManager.engineWrapper.muteRemoteVideoStream(uid, true)
                        }
                        ret
                    }

                    // 音频播放操作
                    AppUtils.unscramble("rvdeuioa_icee") -> {
                        // The anchor's uid comes from channelInfo. Only the result of unmuting
                        // that uid's audio is reported.
                        val ret = liveRtc.channelInfo.getAnchorUidInt()
                        val ret1 = RtcManager.engineWrapper.muteRemoteAudioStream(ret, false)
                        ret1
                    }

                    AppUtils.unscramble("petfacel_fy") -> {
                        // setupMode is read as the effect id, and the file path is looked up from
                        // it. sourceType is passed as the loop count.
                        val effectId = video.setupMode
                        val filePath = EffectRepository.getEffectPath(effectId)
                        Logger2.info(
                            AppUtils.unscramble("xtlcsithRU-"),
                            AppUtils.unscramble("petnlfo:ed ufds Iyca") + video.setupMode +
                                    AppUtils.unscramble(",cee:Tfftpey") + filePath
                        )

                        // 停止上一个音效
                        if (effectId != liveRtc.lastEffectId
                            && liveRtc.lastEffectId > 0
                        ) {
                            val ret = RtcManager.engineWrapper.stopAllEffects()
                            Logger2.info(
                                AppUtils.unscramble("xtlcsithRU-"),
                                AppUtils.unscramble("saf lper:lttfu tcl esoe") + ret
                            )
                        }
                        // lastEffectId is stored before playEffect runs, so it changes even if
                        // playing fails.
                        liveRtc.lastEffectId = effectId
                        // 播放音效
                        val ret2 = RtcManager.engineWrapper.playEffect(
                            effectId,               // effectId: 音效ID
                            filePath,                 // filePath: 音效文件路径
                            video.sourceType,                        // loopCount: 循环次数
                            1.0,           // pitch: 1.0为正常音调
                            0.0,          // pan: 0为居中音效
                            50.0,          // gain: 音量
                            false,                  // publish: false不发布到远端
                            0           // startPos: 0从音效起始位置开始播放
                        )
                        ret2
                    }

                    AppUtils.unscramble("recelhtel__nncvaa") -> RtcManager.engineWrapper.leaveChannel()

                    AppUtils.unscramble("rohlin_ajec_ncnt") -> {
                        // The channel is left through RtcManager.instance and then joined again
                        // through engineWrapper. The code is the join result.
                        RtcManager.instance.leaveChannel()
                        RtcManager.engineWrapper.joinChannel(false)
                    }

                    else -> null
                }

                if (code == null) {
                    Logger2.e(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("notoenp:a eroni") + key)
                    return
                }

                // 通知回调
                for (callback in liveRtc.callbacks) {
                    try {
                        // A failure calls only onFailOperation. A success calls onOperation and,
                        // for the two literal keys checked below, one extra callback. rtc_init
                        // also reports onSuccess(1), and camera_preview passes status on.
                        if (code != 0) {
                            callback.onFailOperation(key, code)
                        } else {
                            callback.onOperation(key, code)

                            if (key == "rtc_init") {
                                callback.onSuccess(1)
                            } else if (key == "camera_preview") {
                                callback.localCameraPreview(status)
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                        // 回调出错时不再通知其余回调
                        break
                    }
                }
                val endTime = System.currentTimeMillis()
                // The elapsed time covers the engine calls and all callback notifications.
                val elapsed = endTime - startTime
                Logger2.info(
                    AppUtils.unscramble("xtlcsithRU-"),
                    AppUtils.unscramble("eteocpnetuioex a=r") + key + AppUtils.unscramble(",=cdeo") + code +
                            AppUtils.unscramble(",lanb:ee") + status + AppUtils.unscramble(",ts:") + elapsed
                )
            } catch (e: Exception) {
                Logger2.e(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("etreexru rc oe") + e)
            }
        }

        /**
         * Applied once after a successful init. callbacksEnabled is set last, so engine callbacks
         * are let through only after configuration.
         */
        private fun configureEngine() {
            // If rtcEngine is null, the whole block is skipped. The role update and
            // callbacksEnabled = true below still run.
            RtcManager.rtcEngine?.apply {
                setChannelProfile(io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION)
                setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER)
                // In the Agora API these arguments report volume every 400 ms with a smoothing
                // value of 3, without local voice activity detection.
                enableAudioVolumeIndication(400, 3, false);
                setParameters(AppUtils.unscramble("{.oMVea\"\"usaIS0aele ddn:ioeeu}etihdHcum."));
                setAudioProfile(AppConfig.getLogLevel(), AppConfig.getCacheDays());
                RtcManager.instance.setVideoEnable(true)
                enableAudio()
                enableLocalAudio(true)
                // Local video starts disabled and muted. Audio starts enabled and unmuted, until a
                // preview operation turns video on.
                enableLocalVideo(false)
                muteLocalVideoStream(true)
                muteLocalAudioStream(false)
                adjustPlaybackSignalVolume(100)
                adjustRecordingSignalVolume(100)

                // 设置视频编码配置
                val config = VideoEncoderConfigs.defaultConfig
                setVideoEncoderConfiguration(config)

                // 设置摄像头采集配置
                val fRate = config?.frameRate ?: 15
                val captureConfig = CameraCapturerConfiguration(
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT,
                    CameraCapturerConfiguration.CaptureFormat(
                        640,
                        480,
                        fRate
                    )
                )
                setCameraCapturerConfiguration(captureConfig)
            }

            RtcManager.instance.updateRoleOption {
                it.audienceLatencyLevel = 2
            }

            RtcManager.callbacksEnabled = true
        }
    }
}
