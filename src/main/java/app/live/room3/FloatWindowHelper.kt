package app.live.room3

import android.app.Activity
import app.live.support.LiveRoomService

/**
 * The room's float window, which is the room activity in picture-in-picture (LivePipView moves the
 * room there and makes it LiveRoomService's current room).
 */
object FloatWindowHelper {
    /** Whether the activity plays in the float window and the room it shows there has this live id. */
    @JvmStatic
    fun isFloatShowing(activity: Activity, key: String?): Boolean =
        PictureInPictureUtils.isInPipMode(activity) && key != null && key == LiveRoomService.currentRoom?.roomInfo?.liveId
}
