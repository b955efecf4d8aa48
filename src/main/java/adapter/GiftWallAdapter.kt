package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.user.UserGiftItem

/** The gift wall's grid: each cell shows the gift's icon, its count and its coin value. */
open class GiftWallAdapter : BaseAdapter<UserGiftItem>(R.layout.gift_wall_item, ArrayList()) {
    override fun convert(holder: ViewHolder, item: UserGiftItem) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.gift_wall_icon), item.giftIcon)
        holder.setText(R.id.gift_count, item.getGiftCount())
        holder.setText(R.id.gift_coins, item.getCoin())
    }
}
