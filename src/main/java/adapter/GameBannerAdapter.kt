package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.proto2.UserInfo2
import com.normetra.app.live.R

/**
 * The game tab's game wall row (GameTabFragment): the live rooms of the lobby scene's first page, a
 * card each with the host's avatar and name. A tap on a card goes to onItemClick with the card's
 * position.
 */
class GameBannerAdapter : BaseAdapter<UserInfo2>(R.layout.game_card, null) {

    var onItemClick: BaseAdapter.OnItemClickListener?
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    override fun convert(holder: ViewHolder, item: UserInfo2) {
        holder.setText(R.id.game_name, item.nickname)
        ImageLoader.loadImage(holder.itemView.context, holder.getView<ImageView>(R.id.game_cover), item.avatarUrl)
    }
}
