package app.live.adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.model4.GiftRankUser
import com.normetra.app.live.R

/**
 * The gift round's best senders in GiftPanelFragment's horizontal list: avatar, name and the
 * number of gifts each sent. A tap on the avatar goes to [actionDispatcher] (GiftPanelFragment's
 * opens that user's profile).
 */
class GiftAdapter : BaseAdapter<GiftRankUser>(R.layout.gift_rank_user_item, null) {

    var actionDispatcher: OnItemChildClickListener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }

    override fun convert(holder: ViewHolder, item: GiftRankUser) {
        holder.setText(R.id.gift_rank_user_name, item.nickname ?: "")
        holder.setText(R.id.gift_rank_user_count, (item.giftNums ?: 0).toString())
        ImageLoader.load(holder.itemView.context, holder.getView<ImageView>(R.id.gift_rank_user_avatar), item.avatarUrl, 0, true)
        holder.addOnClickListener(R.id.gift_rank_user_avatar)
    }
}
