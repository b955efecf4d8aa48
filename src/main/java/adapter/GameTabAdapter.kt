package adapter

import android.view.View
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.game.GameLobbyList
import app.game.GroupInfo
import com.normetra.app.live.R

/**
 * The game tab's category list (GameTabFragment): the lobby's categories, a row each with the
 * category's name and an arrow. A tap on the row goes to onItemClick with its position, a tap on the
 * name to onCategoryClick and a tap on the arrow to onArrowClick, each with the row's category; a
 * row without a category passes none on.
 */
class GameTabAdapter : BaseAdapter<GameLobbyList>(R.layout.game_lobby_row, null) {

    var onItemClick: BaseAdapter.OnItemClickListener?
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    var onArrowClick: ((GroupInfo) -> Unit)? = null

    var onCategoryClick: ((GroupInfo) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: GameLobbyList) {
        val group = item.group
        holder.setText(R.id.lobby_title, group?.group_name ?: "")
        holder.getView<View>(R.id.lobby_title).setOnClickListener {
            if (group != null) onCategoryClick?.invoke(group)
        }
        holder.getView<View>(R.id.lobby_arrow).setOnClickListener {
            if (group != null) onArrowClick?.invoke(group)
        }
    }
}
