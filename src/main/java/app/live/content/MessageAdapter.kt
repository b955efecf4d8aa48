package app.live.content

import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.chatitem.MessageItem
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.R

/**
 * The message list of a call (CallChatFragment): one line of text a message, newest last. Tapping a
 * line hands it to onItemClick.
 */
class MessageAdapter : BaseAdapter<MessageItem>(R.layout.call_message_item, null) {
    var onItemClick: ((MessageItem) -> Unit)? = null

    /** The chat frame the user wears (UserInfoLoader sets it once the user info has loaded). */
    var chatFrame: BagResItem? = null

    init {
        setOnItemClickListener { _, _, position -> getItem(position)?.let { onItemClick?.invoke(it) } }
    }

    /** Appends item at the end of the list. */
    fun addData(item: MessageItem) = addData(data.size, item)

    override fun convert(holder: ViewHolder?, item: MessageItem?) {
        if (holder == null || item == null) return
        holder.setText(R.id.call_message_text, item.text ?: "")
    }
}
