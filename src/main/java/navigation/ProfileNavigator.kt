package navigation

import android.content.Context
import app.chat.compose.ChatUtils
import app.diagnostics.CommonReportValue
import app.diagnostics.RankType
import app.live.audit2.LiveRoomController
import app.util3.AppUtils

/**
 * Opens a user's profile through the registered LiveRoomController. open is the Java default form
 * of openRoomActivity: bits 8, 16 and 32 of mask mark city, isVideo and extraInfo as taking their
 * defaults ("", "" and null, the values UserServiceImpl passes).
 */
object ProfileNavigator {
    @JvmStatic
    fun open(
        context: Context,
        uid: String,
        source: RankType,
        city: String?,
        isVideo: String?,
        extraInfo: CommonReportValue?,
        mask: Int,
    ) {
        val cityArg = if (mask and 8 != 0) AppUtils.unscramble("") else city ?: AppUtils.unscramble("")
        val isVideoArg = if (mask and 16 != 0) AppUtils.unscramble("") else isVideo ?: AppUtils.unscramble("")
        val extraArg = if (mask and 32 != 0) null else extraInfo
        ChatUtils.get(LiveRoomController::class.java).openRoomActivity(context, uid, source, cityArg, isVideoArg, extraArg)
    }
}
