package com.normetra.app.live.internal.activity

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.game.GameDetail
import app.image.ImageLoader
import com.normetra.app.live.R

/** The games of a category (GameCategoryDetailActivity): each row shows the game's icon and name, as GameListAdapter's rows do. */
class GameCategoryAdapter : BaseAdapter<GameDetail>(R.layout.o1s, null) {
    override fun convert(holder: ViewHolder, item: GameDetail) {
        val game = item.game ?: return
        holder.setText(R.id.j_3, game.name)
        val icon = holder.getView<ImageView>(R.id.kvv)
        ImageLoader.loadWithTransforms(context, icon, game.icon, 8f, R.mipmap.mqu)
    }
}
