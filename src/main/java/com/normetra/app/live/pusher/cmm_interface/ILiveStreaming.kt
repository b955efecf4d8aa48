package com.normetra.app.live.pusher.cmm_interface

import android.view.View
import android.view.ViewGroup
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.ClientRoleOptions

/**
 * 推流接口
 */
interface ILiveStreaming : IBaseRtc {

    /**
     * 设置默认音频路由是否为扬声器
     */
    fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean):Int

    /**
     * 初始化推流sdk
     */
    fun init(info: LiveChannelInfo):Int

    /**
     * 配置联合麦的收播消息
     */
    fun configByLinkMode(isOpen: Boolean, isCallMode: Boolean, isPlayer: Boolean):Int

    /**
     * 创建待显示视频流的视图
     */
    fun createRendererView(): View

    /**
     * 是否打开摄像头预览
     *
     */
    fun enableVideo(enableVideo: Boolean):Int

    /**
     *  处理 渲染远端视图
     *  @param uid                  user id
     *  @param frameLayout          containers of videoContainer
     */
    fun setRemoteVideoRender(uid:Int,frameLayout: ViewGroup,isTeacher: Boolean):Int

    /**
     * 更新角色
     *
     */
    fun setClientRole(role: Int):Int

    /**
     * 更新角色
     */
    fun setClientRole(role: Int, option: ClientRoleOptions):Int

    /**
     * 切换摄像头
     *
     * @return int
     */
    fun switchCamera(): Int

    /**
     * 是否关闭摄像头
     *
     * @param enable true 停止  false
     */
    fun setVideoEnable(enable: Boolean):Int

    /**
     *  Enables or disables local audio
     */
    fun enableLocalAudio(enable: Boolean):Int

    /**
     *  停止预览
     */
    fun stopPreview(): Int

    /**
     * 释放资源
     */
    fun release(isByLogin: Boolean = true)

    /**
     *  Returns the current audio mixing position.
     */
    fun getAudioMixingCurrentPosition(): Int


    /**
     * 调节混音的发布音量
     */
    fun adjustAudioMixingPublishVolume(volume:Int):Int


    /**
     * Same parameter list as ILivePusher.playEffect. soundId is the handle later passed to
     * stopEffect.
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


    /**
     * Stops audio effects.
     *
     */
    fun stopEffect(soundId: Int):Int

    /**
     * 获取通话 id
     *
     */
    fun getCallId(): String


    /**
     *  移除渲染视图
     */
    fun removeRenderView()

    /**
     * The callback receives a ClientRoleOptions. This interface does not fix when or how often it
     * runs.
     */
    fun updateRoleOption(callback: (option: ClientRoleOptions) -> Unit):Unit

    /**
     * Takes the same LiveChannelInfo type as init, but returns Unit, so there is no status to
     * check.
     */
    fun updateLiveInfo(liveInfo: LiveChannelInfo):Unit
}
