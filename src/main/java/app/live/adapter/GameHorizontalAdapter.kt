package app.live.adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.model4.BadgeIcon
import com.normetra.app.live.R

/**
 * The game list's row of function entrances: each entry's icon and name, in the game row's layout.
 * What a tap opens is up to the click listener the dialog sets.
 */
class GameHorizontalAdapter : BaseAdapter<BadgeIcon>(R.layout.o1s, null) {

    override fun convert(holder: ViewHolder, item: BadgeIcon) {
        holder.setText(R.id.j_3, item.name)
        val icon = holder.getView<ImageView>(R.id.kvv)
        ImageLoader.loadWithTransforms(context, icon, item.icon, 8f, R.mipmap.mqu)
    }
}
