package chatroom

import adapter.ChatMessage
import app.live.model2.LiveRoomState
import app.result.Result2
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Enters chat rooms through the IM service and holds what the room handlers route to: the session
 * room's listener (messageListener), the web scene's (sdkCallback), the one for every other room
 * (roomListener), the ordinary rooms entered, and the messages queued for roomListener.
 */
object ChatRoomManager {
    /** Whether an ordinary room is entered and its link is up. */
    @JvmStatic
    var inRoom = false

    @JvmStatic
    var messageListener: ChatRoomListener? = null

    @JvmStatic
    var sdkCallback: ChatRoomListener? = null

    @JvmStatic
    var roomListener: ChatRoomListener? = null

    /** The ordinary rooms entered, by room id. */
    @JvmField
    val enteredRooms: MutableMap<String, EnterChatRoomResultData> = ConcurrentHashMap()

    /** Messages of ordinary rooms waiting for the dispatch job to hand them to roomListener. */
    @JvmField
    val pendingMessages = ConcurrentLinkedQueue<ChatRoomMessage>()

    /** The job that drains pendingMessages, while one runs. */
    @JvmStatic
    var sdkConfig: Job? = null

    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * Enters the room, trying again up to retryCount times; EnterRoomCallback routes the result by
     * room id. Nothing is sent while the IM service is not ready.
     */
    @JvmStatic
    fun enterRoom(data: EnterChatRoomData, retryCount: Int) {
        val future = NimHelper.chatRoomService()?.enterChatRoomEx(data, retryCount) ?: return
        @Suppress("UNCHECKED_CAST")
        (future as InvocationFuture<Any>).setCallback(EnterRoomCallback())
    }

    /** Leaves every entered ordinary room but roomId, and forgets them. */
    @JvmStatic
    fun exitOtherRooms(roomId: String) {
        for (entered in enteredRooms.keys.toList()) {
            if (entered != roomId) {
                NimHelper.chatRoomService()?.exitChatRoom(entered)
                enteredRooms.remove(entered)
            }
        }
    }

    /**
     * Hands a chat-room result on to callback (LiveRtcPresenter's LiveActionHandler): a room state
     * that carries a mic-list change (gifts) as action 5, anything else as action 0 with message.
     * A state given by the caller wins over the result's data.
     */
    @JvmStatic
    fun handleChatMessage(
        result: Result2<LiveRoomState>,
        message: ChatMessage?,
        state: LiveRoomState?,
        callback: (Int, ChatMessage?, LiveRoomState?) -> Unit
    ) {
        val roomState = state ?: result.data
        callback(if (roomState?.gifts != null) 5 else 0, message, roomState)
    }

    /** Tells roomListener that the room's link failed with code (category 3, as a failed enter). */
    @JvmStatic
    fun onStatusChanged(data: ChatRoomStatusChangeData, code: Int) {
        roomListener?.onRoomEvent(code, null, null, 3, null, null)
    }
}
