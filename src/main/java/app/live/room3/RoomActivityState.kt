package app.live.room3

import android.app.Activity
import android.os.Build

/**
 * The room activity is kept alive while it plays in picture-in-picture: the room presenters then
 * keep their RTC callback and leave rendering to LivePipView (code 4148).
 */
object RoomActivityState {
    @JvmStatic
    fun isKeptAlive(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode
}
