package app.permission

import androidx.fragment.app.FragmentActivity
import app.lorderio.LordeRioFragment
import app.resource.ResourceType
import com.normetra.app.live.lib_commons.model.live.RoomModeType

/**
 * Opens the sheet of the user whose uid a room view posts (event 4110, which LiveRoomPanel hands on):
 * LordeRioFragment on its first tab, the user card. The last argument of LiveRoomPanel's
 * call is the mask of a Kotlin default call: bits 16 and 32 leave the room's id and mode at
 * their defaults (what the sheet reads when they are absent).
 */
object PermissionController {
    @JvmStatic
    fun checkResource(
        activity: FragmentActivity?,
        uid: String,
        type: ResourceType,
        isNew: Boolean?,
        roomId: Int?,
        roomMode: Int?,
        defaults: Int
    ) {
        LordeRioFragment.LordeRioLauncher.show(
            activity, uid, 0, isNew ?: false, false,
            if (defaults and 16 != 0) -1 else roomId ?: -1,
            if (defaults and 32 != 0) RoomModeType.MODE_NONE.value else roomMode ?: RoomModeType.MODE_NONE.value
        )
    }
}
