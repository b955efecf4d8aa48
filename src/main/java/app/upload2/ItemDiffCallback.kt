/*
 * DiffUtil callback that treats messages with equal accountId as the same item and rebinds it when
 * the messages differ by equals.
 */
package app.upload2

import androidx.recyclerview.widget.DiffUtil
import app.chat.message2.ChatMessage

internal object ItemDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.accountId == newItem.accountId
    }

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }
}
