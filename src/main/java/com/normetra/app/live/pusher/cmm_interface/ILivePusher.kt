package com.normetra.app.live.pusher.cmm_interface

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * 推流接口
 */
interface ILivePusher : IBaseRtc {

    /**
     * One of two init overloads. This one takes a LivePushConfig, the other a ViewGroup container.
     * Both return an Int status.
     */
    fun init(context: Context,config: LivePushConfig):Int

    /**
     * 初始化推流sdk
     *
     * @param context activity
     */
    fun init(context: Context, container: ViewGroup): Int

    /**
     *  Sets the logging interface
     *
     */
    fun setLogger(logger: IPushLog)

    /**
     * 开启推流
     */
    fun joinChannel(token: String): Int

    /**
     * 创建待显示视频流的视图
     */
    fun createRenderView(isRemote: Boolean = false): View

    /**
     *  设置视频编码等级
     */
     fun setVideoEncoderLevel(level:Int):Int

    /**
     * 是否打开摄像头预览
     *
     * @param show true 显示 false
     */
    fun startPreview(show: Boolean): Int

    /**
     *  处理 渲染远端视图
     *  @param uid                  user id
     *  @param frameLayout          containers of videoContainer
     *  @param mirror               mirror of video
     */
    fun setRemoteVideoRender(uid:Int,frameLayout: ViewGroup,mirror: Boolean = false):Int


    /**
     *  处理 渲染本地视图
     *  @param frameLayout          containers of videoContainer
     *  @param mirror               mirror of video
     *  @param openFrameRate        frameRate of open
     */
    fun setupLocalVideoRender(frameLayout: ViewGroup,mirror: Boolean = false,openFrameRate:Boolean = true):Int


    /**
     * 更新直播配置信息
     *
     * @param configCallBack 配置
     */
    fun updateConfig(configCallBack: LiveCommonConfig)

    /**
     * 切换摄像头
     *
     * @return int
     */
    fun switchCamera(): Int

    /**
     * Returns an Int status. Face presence itself is read through hasFace.
     */
    fun enableFaceDetection(enable: Boolean):Int

    /**
     * Defaults to true, so an implementation that does not override it always reports a face.
     */
    fun hasFace(): Boolean = true

    /**
     * 是否关闭摄像头
     *
     * @param enable true 停止  false
     */
    fun enableAudioVideo(type:Int,enable:Boolean = true):Int

    /**
     *  让远端无法见到本地视频画面
     */
    fun stopPreview(): Int

    /**
     * 调节混音的发布音量
     */
    fun adjustAudioMixingPublishVolume(volume: Int):Int

    /**
     *  调节录音音量
     */
    fun adjustRecordingSignalVolume(volume: Int):Int

    /**
     * Sets how many first frames are dropped.
     */
    fun setDropFirstFrameCount(securityMillis: Int):Int

    /**
     * soundId is the same handle that stopEffect takes. The other values pass straight through
     * with no range enforced here.
     */
    fun playEffect(
            soundId: Int,
            filePath: String?,
            loopbackCount: Int,
            pitch: Double,
            pan: Double,
            gain: Double,
            publish: Boolean,
            startPos: Int):Int

    fun stopEffect(soundId: Int): Int

    /**
     * Takes no arguments and returns nothing, unlike ILiveStreaming.release(isByLogin).
     */
    fun release()

    /**
     * 是否媒体转播到另一个房间
     *
     * @param url                     Media stream URL.
     * @param sourceURL
     * @param destinationURL
     * @param backgroundView
     */
    fun startChannelMediaRelay(url: String, sourceURL: String, destinationURL: String, backgroundView: ViewGroup):Int


    /**
     * Pairs with startChannelMediaRelay and returns an Int status.
     */
    fun stopChannelMediaRelay():Int
    /**
     * Takes the ViewGroup to reset into. The result is an Int status like the other calls.
     */
    fun resetSingleLive(mpView: ViewGroup): Int
}
