package app.chatroom

import app.live.model2.LiveRoomState
import app.live.model2.UserInfoPayload
import app.presenter.ItemPresenter
import app.presenter.PresenterModel
import app.presenter.ResultListener
import app.result.Result2
import chatroom.ChatRoomListener
import chatroom.ChatRoomManager
import app.util3.ToastUtils
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * Publishes the user into a live room's IM chat room (LiveRtcPresenter, through ForwardingListener):
 * recycleItem enters the room that the payload's tag names, showing the user's nick, avatar and
 * info extension; onItemRemoved leaves it. The ordinary-room events that ChatRoomManager routes to
 * roomListener come back to the result listener as Result2 values:
 * entered -> addObserver(code 1), left -> addObserver(code 2), enter failed or threw ->
 * removeObserver(code 1, status = the IM code), kicked out -> notifyRemoved(code 1), a message ->
 * notifyAdded(code 4, as ChatRoomMessageHandler builds its results).
 * The codes follow what LiveRtcPresenter does with them (1 and 7 mark publishing, 2 clears it, 1 on
 * a failure reports it).
 */
class ChatRoomPresenter : ItemPresenter<LiveRoomState, PresenterModel> {

    private var resultListener: ResultListener<LiveRoomState>? = null

    private val roomListener = object : ChatRoomListener {
        override fun onRoomEvent(
            errorCode: Int,
            error: Throwable?,
            message: ChatRoomMessage?,
            extraCode: Int,
            kickOutEvent: ChatRoomKickOutEvent?,
            enterResult: EnterChatRoomResultData?
        ) {
            val listener = resultListener ?: return
            when (extraCode) {
                0 -> if (message != null) {
                    listener.notifyAdded(result(4, null, message.content).apply {
                        data = LiveRoomState(message.subtype)
                    })
                }
                1 -> listener.notifyRemoved(result(1, errorCode, null))
                2 -> listener.addObserver(result(1, null, null))
                3, 4 -> listener.removeObserver(result(1, errorCode, error?.message).also { it.error = error })
            }
        }

        // ChatRoomManager.onStatusChanged already reports a failed link as category 3.
        override fun onStatusChanged(statusData: ChatRoomStatusChangeData?) {}
    }

    /** The text of the last failed send into the room, which showErrorMessage shows. */
    private var lastSendError: String? = null

    /**
     * The callback of a message sent into the room: a failure or an exception comes back to the
     * result listener as an enter failure does (code 1, status = the IM code), its text kept.
     */
    fun sendCallback(): RequestCallback<Void> = object : RequestCallback<Void> {
        override fun onSuccess(result: Void?) {
            lastSendError = null
        }

        override fun onFailed(code: Int) = sendFailed(result(1, code, code.toString()))

        override fun onException(exception: Throwable?) =
            sendFailed(result(1, null, exception?.message).also { it.error = exception })
    }

    private fun sendFailed(failure: Result2<LiveRoomState>) {
        lastSendError = failure.message
        resultListener?.removeObserver(failure)
    }

    /** Shows the text of the last failed send, if there is one, once. */
    fun showErrorMessage() {
        lastSendError?.let { ToastUtils.showShort(it) }
        lastSendError = null
    }

    private fun result(code: Int, status: Int?, message: String?): Result2<LiveRoomState> =
        Result2<LiveRoomState>().also {
            it.code = code
            it.status = status
            it.message = message
        }

    /** The payload that LiveRtcPresenter builds is itself the model. */
    override fun createModel(userInfo: UserInfoPayload): PresenterModel = userInfo

    /**
     * Enters the chat room named by the payload's tag. LiveRtcPresenter puts the user's nick name in
     * avatar and the avatar url in title (nickname holds the uid), so they are read from there.
     */
    override fun recycleItem(m: PresenterModel) {
        val payload = m as UserInfoPayload
        val roomId = payload.tag ?: return
        val data = EnterChatRoomData(roomId)
        data.nick = payload.avatar
        data.avatar = payload.title
        data.extension = HashMap(payload.data)
        ChatRoomManager.roomListener = roomListener
        // Tried again twice, as ChatRoomSession enters its room.
        ChatRoomManager.enterRoom(data, 2)
    }

    /** Leaves the chat room the payload entered and tells the listener that publishing stopped. */
    override fun onItemRemoved(main: PresenterModel) {
        val roomId = (main as UserInfoPayload).tag ?: return
        NimHelper.chatRoomService()?.exitChatRoom(roomId)
        ChatRoomManager.enteredRooms.remove(roomId)
        ChatRoomManager.inRoom = ChatRoomManager.enteredRooms.isNotEmpty()
        resultListener?.addObserver(result(2, null, null))
    }

    override fun setResultListener(listener: ResultListener<LiveRoomState>?) {
        resultListener = listener
    }

    override fun attachResultListener(listListener: ResultListener<LiveRoomState>?) {
        resultListener = listListener
    }

    // The room publisher shows no item views: these item callbacks have nothing to act on.
    override fun bindItem(m: PresenterModel) {}
    override fun unbindItem(m: PresenterModel) {}
    override fun onItemAttached(main: PresenterModel) {}
    override fun onItemDetached(main: PresenterModel) {}
    override fun onItemClick(main: PresenterModel) {}
    override fun onItemLongClick(m: PresenterModel) {}
    override fun setSelected(m: PresenterModel, isSelected: Boolean) {}
}
