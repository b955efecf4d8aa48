/*
 * Tracks one session chat room and enters it. enterRoom stores the id, fills EnterChatRoomData
 * with the user's nickname and avatar, and asks ChatRoomManager to enter. It then installs a
 * listener as ChatRoomManager.messageListener. That listener keeps roomInfo from category-2 enter
 * results that match the stored id and sends category-0 messages to ChatRoomMessageHandler. All
 * other categories are ignored.
 */
package chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import app.data.UserSession
import app.util3.Logger2
import util.StringCipher

internal object ChatRoomSession {
    /**
     * Stays null until a matching enter result arrives. ChatRoomMessageHandler compares message
     * session ids against this value.
     */
    var roomInfo: ChatRoomInfo? = null
    var roomId = StringCipher.decode("")

    val messageHandler = ChatRoomMessageHandler

    fun enterRoom(roomId: String) {
        // Stored first so that EnterRoomCallback, MessageBatchHandler, KickOutHandler and
        // ChatRoomStatusHandler route events for this room to messageListener.
        this.roomId = roomId
        val data = EnterChatRoomData(roomId)
        data.nick = UserSession.getUserInfo2()?.nickName
        data.avatar = UserSession.getUserInfo2()?.avatarUrl
        data.extension = null
        val inited = ChatRoomManager.inRoom
        ChatRoomManager.enterRoom(data, 2)
        ChatRoomManager.messageListener = object : ChatRoomListener {
            override fun onRoomEvent(
                code: Int,
                exception: Throwable?,
                message: ChatRoomMessage?,
                category: Int,
                kickOutEvent: ChatRoomKickOutEvent?,
                result: EnterChatRoomResultData?
            ) {
                when (category) {
                    2 -> {
                        // Drops results for any other room, for example one left over after a
                        // later enterRoom call replaced roomId. A null result is dropped as well.
                        if (ChatRoomSession.roomId != result?.roomId) {
                            return
                        }
                        Logger2.debug(
                            StringCipher.decode("GlRarCogamlteobanoaMh"),
                            StringCipher.decode("gleoonobr tlre  :am") + result
                        )
                        roomInfo = result?.roomInfo
                    }
                    0 -> {
                        message?.run { messageHandler(this) }
                    }
                }
            }

            override fun onStatusChanged(data: ChatRoomStatusChangeData?) {}
        }
    }
}
