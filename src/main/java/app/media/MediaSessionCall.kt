package app.media

import app.call.flow.CallHelper
import app.config2.CallMediaType
import app.config2.CallScene
import app.data.UserSession
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * Starts the system call that a SystemCallCmd announces (SystemCallHandler): asks the server for the
 * call between uid and this user through CallHelper.requestCallData, this side answering it, and
 * hands the result to the callback: isBack true with the call's extra info and data when the server
 * gives the call, false with the failure's message when it refuses it or the request fails.
 */
object MediaSessionCall {

    suspend fun startSystemCall(
        uid: String,
        matchId: String,
        callback: suspend (isBack: Boolean, failMessage: String, info: CallExtraInfo?, data: CallData?) -> Unit
    ) {
        val info = CallExtraInfo(CallMediaType.VIDEO, CallScene.SYS_CALL, matchId = matchId)
        val data = try {
            CallHelper.requestCallData(
                info.callType, UserSession.getSavedUid(), true, uid, null, info.callScene,
                eventScene = EventScene.SYSTEM_CALL
            )
        } catch (e: Exception) {
            callback(false, e.message ?: e.toString(), null, null)
            return
        }
        if (data == null) {
            callback(false, "call refused", null, null)
        } else {
            callback(true, "", info, data)
        }
    }
}
