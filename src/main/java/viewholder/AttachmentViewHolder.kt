package viewholder

import android.widget.TextView
import app.gift.attachment.BaseAttachment
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase

/**
 * The chat's view of a custom message: a text view with the summary that the message's attachment
 * gives (BaseAttachment.getSummary), or the message's text when it has no such attachment. The
 * holders that the application registers for each custom message type show their message this way.
 */
open class AttachmentViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    protected var summaryText: TextView? = null

    override fun getContentResId(): Int = 0

    override fun inflateContentView() {
        val text = TextView(context)
        contentFrame.addView(text)
        summaryText = text
    }

    override fun bindContentView() {
        val attachment = message.attachment
        summaryText?.text = if (attachment is BaseAttachment) attachment.summary else message.content
    }
}
