package app.live.room3

import android.app.Activity
import app.live.support.LiveRoomService

/** The room activity's hand-over state as the room presenters ask it (VoiceRoomPresenter). */
object Bridge {
    /**
     * Whether this live room goes on past the activity's screen: the activity plays it in
     * picture-in-picture (the room LivePipView last bound), or it is LiveRoomService's current room,
     * the one that LivePipView.RoomStarter.start3 hands to the float window.
     */
    @JvmStatic
    fun isFragmentReady(activity: Activity, liveId: String?): Boolean =
        liveId != null && (RoomActivityState.isKeptAlive(activity) && liveId == LivePipView.roomId ||
            liveId == LiveRoomService.currentRoom?.roomInfo?.liveId)
}
