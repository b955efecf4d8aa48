package app.live.ui5

import adapter.ChatMessage
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import com.normetra.app.live.R

/**
 * The live room's chat list (LiveRoomChatFragment): each row shows one message, newest at the end.
 */
class RoomGiftMessageAdapter : BaseAdapter<ChatMessage>(R.layout.item_room_chat_message, null) {

    override fun convert(holder: ViewHolder, item: ChatMessage) {
        holder.setText(R.id.tv_room_chat_message, item.toString())
    }

    /**
     * Appends a message at the end. While the user is scrolling back through the list nothing is
     * dropped; otherwise the oldest rows beyond [MAX_ROWS] go, so the list stays short.
     */
    fun addMessage(scrolling: Boolean, message: ChatMessage) {
        addData(data.size, message)
        if (!scrolling) {
            while (data.size > MAX_ROWS) {
                data.removeAt(0)
                notifyItemRemoved(0)
            }
        }
    }

    companion object {
        const val MAX_ROWS = 200
    }
}
