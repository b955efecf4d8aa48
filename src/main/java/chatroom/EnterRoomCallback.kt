/*
 * Receives the outcome of an enter-room request and passes it to the listener for that room. On
 * success, a result for the session room goes to messageListener and one for the web scene room
 * goes to sdkCallback, both as category 2. For any other room, exitOtherRooms runs first if rooms
 * are already entered. The result is then recorded in enteredRooms, roomListener is told, and
 * inRoom becomes true. Failures and exceptions reach roomListener as category 3 or 4 and also
 * flush an analytics event. That event carries the channel id, live id, source type and top
 * activity name.
 */
package chatroom

import app.analytics2.EventBuilder
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import app.monitor.Analytics
import adv.ListAppender
import app.coroutine.BooleanAppender
import app.util3.ActivityStack
import app.util3.Logger2
import util.StringCipher
import app.chatroom2.WebSceneHelper

internal class EnterRoomCallback : RequestCallback<Any> {

    override fun onSuccess(param: Any?) {
        // A null param does nothing. A param of any other type throws ClassCastException.
        val result = param as EnterChatRoomResultData?
        result?.run {
            when (roomId) {
                ChatRoomSession.roomId -> {
                    Logger2.info(
                        StringCipher.decode("xhoasRn-mrohataMeCg"),
                        StringCipher.decode("e aaocnlcocelregtuomt-rsh- sbs")
                    )
                    // A code of -1 with category 2 marks a successful enter. This is the case
                    // ChatRoomSession's listener uses to store roomInfo.
                    ChatRoomManager.messageListener?.onRoomEvent(-1, null, null, 2, null, result)
                }
                WebSceneHelper.roomId -> {
                    Logger2.info(
                        StringCipher.decode("xhoasRn-mrohataMeCg"),
                        StringCipher.decode("e -- eeerunmocgtscsacarthmso")
                    )
                    ChatRoomManager.sdkCallback?.onRoomEvent(-1, null, null, 2, null, result)
                }
                else -> {
                    val curEnteredRooms = ChatRoomManager.enteredRooms
                    if (curEnteredRooms.size > 0) {
                        val curInRoom = ChatRoomManager.inRoom
                        // Called with the new id before that id is stored. For example, with room
                        // A entered, entering B calls exitOtherRooms(B) and then records B.
                        ChatRoomManager.exitOtherRooms(result.roomId)
                        Logger2.info(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("c rat orronelurce")
                        )
                    }
                    curEnteredRooms[result.roomId] = result
                    Logger2.info(
                        StringCipher.decode("xhoasRn-mrohataMeCg"),
                        StringCipher.decode("e  =coerrmtaothn") + result.roomId + StringCipher.decode(" ecucsss")
                    )
                    ChatRoomManager.roomListener?.onRoomEvent(-1, null, null, 2, null, result)
                    // Set after roomListener returns, so during that callback inRoom still holds
                    // its previous value.
                    ChatRoomManager.inRoom = true
                }
            }
        }
    }

    override fun onFailed(code: Int) {
        Logger2.error(StringCipher.decode("xhoasRn-mrohataMeCg"), StringCipher.decode("e :credrroo") + code)
        // Category 3 carries only the failure code, with no exception and no result.
        ChatRoomManager.roomListener?.onRoomEvent(code, null, null, 3, null, null)

        // Trace
        val event = EventBuilder(StringCipher.decode("nho_rcm_tomai"))
        // The key for the channel id comes back from BooleanAppender.putValue, which also receives
        // the failure code and the event.
        val roomKey = BooleanAppender.putValue(
            code,
            event,
            ListAppender.putType("oi_denalf", event, StringCipher.decode("type"), "code"),
            "ri_domo"
        )
        event.putParam(roomKey, "${Analytics.channelId}")
        event.putParam(StringCipher.decode("li_dvei"), "${Analytics.liveId}")
        val sourceKey = StringCipher.decode("mtdepo_ye")
        val pageKey = BooleanAppender.putValue(Analytics.sourceType, event, sourceKey, "page")
        // With no top activity, the template writes the text "null".
        event.putParam(pageKey, "${ActivityStack.topActivity()?.componentName?.shortClassName}")
        event.flush()
    }

    override fun onException(exception: Throwable?) {
        // Category 4 carries the exception with code -1 and no result.
        ChatRoomManager.roomListener?.onRoomEvent(-1, exception, null, 4, null, null)

        val event = EventBuilder(StringCipher.decode("nho_rcm_tomai"))
        event.putParam(
            ListAppender.putType("ocoxnpe_eint", event, StringCipher.decode("type"), "etcnoxpie"),
            "$exception"
        )
        // Unlike onFailed, the room key is decoded directly instead of being returned by
        // BooleanAppender.
        val roomKey = StringCipher.decode("ri_domo")
        event.putParam(roomKey, "${Analytics.channelId}")
        event.putParam(StringCipher.decode("li_dvei"), "${Analytics.liveId}")
        val sourceKey = StringCipher.decode("mtdepo_ye")
        val pageKey = BooleanAppender.putValue(Analytics.sourceType, event, sourceKey, "page")
        event.putParam(pageKey, "${ActivityStack.topActivity()?.componentName?.shortClassName}")
        event.flush()
    }
}
