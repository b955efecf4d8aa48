/*
 * Dispatches a batch of chat room messages in order, by session id. Session room messages go
 * straight to messageListener and web scene room messages to sdkCallback, both as category 0.
 * Messages for other rooms are dropped with a log if no room has been entered. Otherwise they are
 * queued on pendingMessages and drained to roomListener by a coroutine in ChatRoomManager.scope,
 * whose job is kept in sdkConfig.
 */
package chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.launch
import app.util3.Logger2
import util.StringCipher
import app.chatroom2.WebSceneHelper

internal object MessageBatchHandler : (List<ChatRoomMessage>) -> Unit {
    override fun invoke(messages: List<ChatRoomMessage>) {
        for (message in messages) {
            when (message.sessionId) {
                ChatRoomSession.roomId ->
                    ChatRoomManager.messageListener?.onRoomEvent(-1, null, message, 0, null, null)
                WebSceneHelper.roomId ->
                    ChatRoomManager.sdkCallback?.onRoomEvent(-1, null, message, 0, null, null)
                else -> {
                    if (ChatRoomManager.enteredRooms.isEmpty()) {
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("nnrtro emo eot")
                        )
                        continue
                    }
                    ChatRoomManager.pendingMessages.offer(message)
                    // A live dispatch job picks the queued message up; otherwise start a new one
                    if (ChatRoomManager.sdkConfig?.isCancelled == false &&
                        ChatRoomManager.sdkConfig?.isCompleted != true &&
                        ChatRoomManager.sdkConfig?.isActive != false
                    ) {
                        continue
                    }
                    // Any previous job is cancelled before it is replaced. A null sdkConfig skips
                    // this.
                    ChatRoomManager.sdkConfig?.cancel()
                    ChatRoomManager.sdkConfig = ChatRoomManager.scope.launch {
                        while (true) {
                            // The loop exits once the queue is empty. Messages offered after that
                            // wait for the next batch, which launches a new job.
                            val pending = ChatRoomManager.pendingMessages.poll() ?: break
                            ChatRoomManager.roomListener?.onRoomEvent(-1, null, pending, 0, null, null)
                        }
                    }
                }
            }
        }
    }
}
