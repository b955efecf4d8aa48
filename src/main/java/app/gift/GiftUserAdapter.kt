package app.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.live.data.MicGiftUserInfo

/**
 * The recipients of the gift panel: each row shows the user's avatar and name, and is selected
 * while the user is chosen (MicGiftUserInfo.isSelect).
 */
class GiftUserAdapter(items: List<MicGiftUserInfo>?) :
    ListAdapter<MicGiftUserInfo, GiftUserAdapter.Holder>(SameUser) {

    init {
        submitList(items)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.gift_user_avatar)
        val name: TextView = view.findViewById(R.id.gift_user_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.gift_user_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = getItem(position)
        holder.name.text = user.nickName
        holder.itemView.isSelected = user.isSelect
        Glide.with(holder.avatar).load(user.avatarUrl).into(holder.avatar)
    }

    /** Rows are the same user when the uids match; isSelect is compared apart, as equals leaves it out. */
    private object SameUser : DiffUtil.ItemCallback<MicGiftUserInfo>() {
        override fun areItemsTheSame(oldItem: MicGiftUserInfo, newItem: MicGiftUserInfo): Boolean =
            oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: MicGiftUserInfo, newItem: MicGiftUserInfo): Boolean =
            oldItem == newItem && oldItem.isSelect == newItem.isSelect
    }
}
