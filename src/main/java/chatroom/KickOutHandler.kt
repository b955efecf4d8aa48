package chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import app.util3.Logger2
import util.StringCipher
import app.chatroom2.WebSceneHelper

/**
 * Forwards kick-out events as category 1, routed by room id. The session room goes to
 * messageListener, the web scene room to sdkCallback, and all other rooms to roomListener.
 */
internal object KickOutHandler : (ChatRoomKickOutEvent) -> Unit {
    override fun invoke(kickOutEvent: ChatRoomKickOutEvent) {
        val reason = kickOutEvent.reason.name
        Logger2.info(
            StringCipher.decode("xhoasRn-mrohataMeCg"),
            StringCipher.decode("kuna:Otocenteksvi Er ,") + reason
        )
        val roomId = kickOutEvent.roomId
        when (roomId) {
            ChatRoomSession.roomId -> {
                ChatRoomManager.messageListener?.onRoomEvent(-1, null, null, 1, kickOutEvent, null)
            }
            WebSceneHelper.roomId -> {
                ChatRoomManager.sdkCallback?.onRoomEvent(-1, null, null, 1, kickOutEvent, null)
            }
            else -> {
                ChatRoomManager.roomListener?.onRoomEvent(-1, null, null, 1, kickOutEvent, null)
            }
        }
    }
}
