package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.game.GameDetail
import app.image.ImageLoader
import com.normetra.app.live.R

/**
 * The game tab's header list (GameTabFragment): the lobby's recommended games, a card each with the
 * game's lobby picture (its icon when the lobby sends none) and name. A tap on a card goes to
 * onItemClick with the card's position.
 */
class GameHeaderAdapter : BaseAdapter<GameDetail>(R.layout.game_card, null) {

    var onItemClick: BaseAdapter.OnItemClickListener?
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    override fun convert(holder: ViewHolder, item: GameDetail) {
        holder.setText(R.id.game_name, item.game?.name ?: "")
        val cover = item.icon?.lobby_reco_img?.takeIf { it.isNotEmpty() } ?: item.game?.icon
        ImageLoader.loadImage(holder.itemView.context, holder.getView<ImageView>(R.id.game_cover), cover)
    }
}
