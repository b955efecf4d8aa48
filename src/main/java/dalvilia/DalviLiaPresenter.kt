/*
 * Room presenter that takes event-bus results on the main thread. For code 94208 carrying a
 * VideoSlot, it routes video setup to the RTC helpers, and does nothing while a call is active. A
 * remote slot is only rendered. A camera preview slot also turns local video on or off by its
 * mirror flag, and switches the camera when callbacks were not yet enabled.
 */
package dalvilia

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.diagnostics.CallStateHolder
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.events5.Subscribe as EventSubscriber
import app.live.rtc.LiveRtcManager
import app.live.rtc.RtcManager
import app.live.rtc.VideoSlot
import app.userdata.EventResult
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@EventSubscriber
class DalviLiaPresenter(contentView: View, lifecycleOwner: LifecycleOwner, autoStart:Boolean)
    : BaseRoomPresenter(contentView, lifecycleOwner, autoStart) {

    /**
     * The room info and view binding hooks are left empty.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun bindView(contentView: View) {
    }

    companion object {
        @JvmField
        val TAG: String = DalviLiaPresenter::class.simpleName ?: ""
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onDalviLiaEvent(loadDataEvent: EventResult) {
        when (loadDataEvent.code) {
            94208-> {
                // 通话进行中时跳过
                if (CallStateHolder.instance.isActive()) {
                    Logger.log(TAG, AppUtils.decode("a a,arrilpngtcelooai on"))
                    return
                }
                if (loadDataEvent.data is VideoSlot) {
                    val videoSlot = loadDataEvent.data as VideoSlot
                    if (videoSlot.userKey == "remote_video") {
                        LiveRtcManager.VideoRenderHelper.setupVideo(videoSlot)
                    } else if (videoSlot.userKey == "camera_preview") {
                        val enable = videoSlot.mirror
                        // Within this method callbacksEnabled works as a one-time latch. For
                        // example, two enabled previews in a row switch the camera only on the
                        // first, since the flag is already true on the second.
                        if (enable && !RtcManager.callbacksEnabled) {
                            RtcManager.callbacksEnabled = true
                            RtcManager.switchCamera()
                        }
                        LiveRtcManager.VideoRenderHelper.setupVideo(videoSlot)
                        // Enable and mute take opposite values, so mirror false disables local
                        // video and mutes its stream.
                        RtcManager.enableLocalVideo(enable)
                        RtcManager.muteLocalVideoStream(!enable)
                    }
                }
            }
            else->{}
        }
    }
}
