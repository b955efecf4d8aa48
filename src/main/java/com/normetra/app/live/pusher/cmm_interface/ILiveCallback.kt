package com.normetra.app.live.pusher.cmm_interface

import app.util3.AppUtils
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 直播推流通用的回调
 */
interface ILiveCallback {
    /**
     *网络连接状态回调
     *@param state                 网络连接状态
     *@param reason                网络连接状态改变的原因
     */
    fun onConnectionStateChanged(state: Int, reason: Int) {}

    /**
     * 由SDK触发的回调，通知音乐文件播放状态改变。
     */
    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}

    /**
     * Like most callbacks here, this has an empty default body, so implementers override only the
     * events they handle. onSuccess and onFailed are the only members without a body and must be
     * implemented.
     */
    fun onFailOperation(operation: String?, code: Int) {}

    /**
     * @param channel       The name of the channel in which audio is published.
     * @param oldState      The previous state of audio publishing.
     * @param newState      The current state of audio publishing.
     * @param elapseSinceLastState  Time elapsed from the previous publishing state to the current publishing state.
     */
    fun onAudioPublishStateChanged(channel: String?, oldState: Int, newState: Int, elapseSinceLastState: Int) {}

    /**
     *  Reports the statistics of audio, video and network for the local client.
     *  @param channel channel name
     *  @param audioTransportDelay audio transmission Delay
     *  @param audioJitterDelay Timing asynchronous Frequency
     *  @param audientSynchroInterval synchronization interval
     *  @param videoTransportMillis time delay
     */
    fun onRtcAudioVideoStats(channel: String? = AppUtils.unscramble(""), audioTransportDelay: Int = 0, audioJitterDelay: Int = 0, audientSynchroInterval: Int = 0, videoTransportMillis: Int = 0) {}

    /**
     *  Channel media relay state callback.
     *  @param code error code
     */
    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    /**
     * No-op unless overridden. This interface sets no unit or range for x and y.
     */
    fun onFacePositionChanged(x: Int, y: Int, area: Boolean) {}

    /**
     * Reports a change of the local video stream state.
     *
     * @param state The state of the local video.
     * @param error The error code of the local video.
     */
    fun onLocalVideoStateChanged(state: Int, error: Int) {}

    /**
     * @param state      The state of the local audio stream.
     * @param error      The error code of the local audio stream.
     */
    fun onLocalAudioPublishStateChanged(state: Int, error: Int) {}

    /**
     * @param speakers  说话用户的音量信息。
     * @param totalVolume 混合声音的总音量。
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {}

    /**
     * @param error           警告代码。
     * @param msg             警告消息
     */
    fun onOperation(msg: String?, error:Int){}

    /**
     * tx, rx and duration are Doubles, and this interface fixes no unit for them.
     */
    fun onRtcStats(tx: Double, rx: Double, duration: Double) {}

    /**
     * @param uid 远程用户或者主持人的 ID
     */
    fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    /**
     * @param sourceType Video source type.
     */
    fun onVideoPublishStateChanged(sourceType: Constants.VideoSourceType?, channel: String?, oldState: Int, newState: Int, elapseSinceLastState: Int) {}

    /**
     * The video counterpart of onUserMuteAudio, with the same Int uid and muted flag.
     */
    fun onUserMuteVideo(uid: Int, muted: Boolean) {}

    /**
     * 直播对象创建并初始化开始推流
     *
     * @param code 0 成功 其他失败
     */
    fun onSuccess(code: Int, uid: Int = 0, msg: String = AppUtils.unscramble(""))

    /**
     * 直播对象推流失败回调
     *
     * @param code 5000 自定义
     */
    fun onFailed(@LiveErrorCode code: Int = 5000, msg: String = AppUtils.unscramble(""))

    /**
     * position is a Long here, while ILiveStreaming.getAudioMixingCurrentPosition returns an Int.
     */
    fun onAudioMixingPositionChanged(position:Long){}

    /**
     * 是否开启摄像头
     */
    fun localCameraPreview(open:Boolean){}
}
