package intent

import android.content.Context
import app.chat.compose.ChatUtils
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.live.proto2.RoomType
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Opens the live room that a push or notification intent names (its owner's uid and the live id),
 * through the live module's LiveConfig, as the deep-link router does.
 */
object IntentLauncher {

    // Entry sources: a special launch (the super-win pushes) is told apart from a plain one.
    private const val FROM_INTENT = "intent"
    private const val FROM_INTENT_SPECIAL = "intent_special"

    /** reportExt, when the server gives one, is handed on as the entry source for the room's reports. */
    fun launch(activity: Context, ownerId: String?, liveId: String?, isSpecial: Boolean, reportExt: String? = null) {
        val user = UserInfo()
        user.uid = ownerId
        val from = reportExt ?: if (isSpecial) FROM_INTENT_SPECIAL else FROM_INTENT
        ChatUtils.getJointService(LiveConfig::class.java).startLiveRoomActivity(
            activity, user, from, RoomType.ROOM_TYPE_COMMON.value, null, 0, liveId, null, LiveAuditStatus()
        )
    }
}
