package app.live.item

import androidx.recyclerview.widget.DiffUtil
import app.live.model4.UserProfile2

/** UserListAdapter's rows: the same user when the uid matches, unchanged when every field matches. */
class ItemDiffCallback : DiffUtil.ItemCallback<UserProfile2>() {
    override fun areItemsTheSame(oldItem: UserProfile2, newItem: UserProfile2): Boolean = oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: UserProfile2, newItem: UserProfile2): Boolean = oldItem == newItem
}
