package app.live.content

import android.content.Context
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ItemList

/**
 * The rewards of a VIP card promotion other than coins (VipCardDialog's two-column grid): each with
 * its picture, name and amount, in the row layout of VipCardActivity's own reward grid.
 */
class PrivateRoomCallInfo2(
    private val viewContext: Context,
    items: List<ItemList>,
    /** The type of the card whose rewards are shown. */
    val cardType: String
) : BaseAdapter<ItemList>(R.layout.vip_product_item, items.toMutableList()) {

    override fun convert(holder: ViewHolder, item: ItemList) {
        holder.setText(R.id.vip_product_name, item.itemDescribe)
        holder.setText(R.id.vip_product_amount, "x" + item.itemAmount)
        ImageLoader.loadImage(viewContext, holder.getView<ImageView>(R.id.vip_product_icon), item.itemDisplayURL)
    }
}
