package app.live.room4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * RTC presenter of the solo (video and PK) live rooms: LiveRtcBase's engine work, rendering the
 * local video into the container that the room screen hands in (LiveRoomFragment's kpl,
 * SoloRoomActivity's l17). Registered like every BaseRoomPresenter, so BaseRoomPresenter
 * .getLivePusher, FaceCountdownPresenter and RoomActivity find it by class.
 * anchorView is the anchor's view that the room's layout step (ActionRunnable kind 14) measures;
 * null until a screen sets it.
 */
class PkRoomController(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup?,
    autoAttach: Boolean,
) : LiveRtcBase(rootView, lifecycleOwner, autoAttach) {

    companion object {
        /** The log tag of the layout step (kind 14): the RTC base's own. */
        @JvmField
        val TAG3: String = LiveRtcBase.TAG
    }

    @JvmField
    var anchorView: View? = null

    /** The local video's container (the one handed in), moved below anchorView by the layout step. */
    @JvmField
    val localVideoContainer: ViewGroup? = container

    /** The other anchor's video container in a PK, moved with the local one; null until a screen sets it. */
    @JvmField
    var remoteVideoContainer: ViewGroup? = null

    override fun getVideoContainer(): ViewGroup? = container
}
