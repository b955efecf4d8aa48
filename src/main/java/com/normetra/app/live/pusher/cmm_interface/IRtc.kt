/*
 * Contract for an RTC room wrapper: it creates and configures an RtcEngine, enters, switches and
 * leaves rooms, and manages listeners.
 */
package com.normetra.app.live.pusher.cmm_interface

import android.widget.FrameLayout
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.RtcEngine
import app.live.rtc.RtcEventListener

interface IRtc {

    /**
     * Both the listener and the returned engine may be null; the listener defaults to none.
     */
    fun rtcInit(listener: RtcEventListener? = null):RtcEngine?

    fun rtcConfig(info: LiveChannelInfo? = null,isTeacher: Boolean)

    fun rtcEnterRoom(channel: String, videoContainer: FrameLayout?)
    fun rtcSwitchRoom(channelId: String, info: LiveChannelInfo)

    fun rtcHandleMsg(code:Int)

    fun muteAudioAndVideo(uid: Int, isMute: Boolean):Int

    fun rtcLeaveRoom()

    /**
     * Listeners can be added here and taken out again with rtcRemoveCallback.
     */
    fun rtcAddCallback(listener: RtcEventListener)

    fun rtcRemoveCallback(listener: RtcEventListener)

    /**
     * The engine returned may be null.
     */
    fun getRtcEngine():RtcEngine?

    fun rtcReset()

    fun setBeautyEffectOptions(enabled: Boolean)
}
