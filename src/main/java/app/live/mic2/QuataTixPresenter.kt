package app.live.mic2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.gift.send.QuataTixManager
import app.live.gift2.TakeMicGiftController
import app.quatatix.QuataTixFragment
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import io.agora.rtc2.IRtcEngineEventHandler
import room.presenter.BaseRoomPresenter

/**
 * What a tap on a mic seat does, by the seat's state: a taken seat opens its user's card, an
 * empty one asks to take it, a locked one is unlocked by the room's admins. The gift controller,
 * when given, is the room's take-mic-by-gift flow.
 */
class QuataTixPresenter(
    view: View,
    lifecycleOwner: LifecycleOwner,
    val giftController: TakeMicGiftController?
) : BaseRoomPresenter(view, lifecycleOwner) {

    var micManager: QuataTixManager? = null

    override fun onAttached() {
        micManager = ViewModelProvider(host)[QuataTixManager::class.java]
    }

    override fun bindView(rootView: View) {
        context = rootView.context
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    fun onTaken(info: QuataTixUserInfo) {
        QuataTixFragment.Launcher.show(host, viewModel.roomName, info)
    }

    fun onEmpty(info: QuataTixUserInfo) {
        val manager = micManager ?: return
        manager.takeMic(info, roomParams?.roomId ?: "", viewModel.roomName, false)
    }

    fun onLock(info: QuataTixUserInfo) {
        if (!viewModel.isAdminOrManager()) return
        val manager = micManager ?: return
        manager.lockMic(info, roomParams?.roomId ?: "", viewModel.roomName, false)
    }

    /** The seat views show the volumes themselves (MelraRaRoomController); a tap needs none of them. */
    fun onVolumeIndication(volumes: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, seats: List<QuataTixUserInfo>) {
    }
}
