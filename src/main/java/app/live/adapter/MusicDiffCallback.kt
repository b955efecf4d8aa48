/*
 * A DiffUtil callback over two EmojiItem lists. Two rows are the same item when their emojiId
 * matches, and they are unchanged only when emojiId, name, staticUrl and gifUrl all match, so a
 * change in any of these rebinds the row.
 */
package app.live.adapter

import androidx.recyclerview.widget.DiffUtil
import app.live.model4.EmojiItem

class MusicDiffCallback(private val oldList: List<EmojiItem>, private val newList: List<EmojiItem>) : DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].emojiId == newList[newItemPosition].emojiId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.emojiId == newItem.emojiId && oldItem.name == newItem.name && oldItem.staticUrl == newItem.staticUrl && oldItem.gifUrl == newItem.gifUrl
    }
}
