package chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import app.util3.Logger2
import util.StringCipher
import app.chatroom2.WebSceneHelper

/**
 * Forwards kick-out events as category 1, routed by room id. Both the session room and the web
 * scene room go to messageListener, and all other rooms go to roomListener.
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
                ChatRoomManager.messageListener?.onRoomEvent(category = 1, kickOutEvent = kickOutEvent)
            }
            WebSceneHelper.roomId -> {
                ChatRoomManager.messageListener?.onRoomEvent(category = 1, kickOutEvent = kickOutEvent)
            }
            else -> {
                ChatRoomManager.roomListener?.onRoomEvent(category = 1, kickOutEvent = kickOutEvent)
            }
        }
    }
}
