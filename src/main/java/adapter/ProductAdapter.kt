package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.TotalGet

/**
 * The rewards of the selected card other than coins (VipCardActivity's grid): each with its
 * picture, name and amount. VipCardRefresh fills items in place and sets the card's type.
 */
class ProductAdapter(private val activity: VipCardActivity) : BaseAdapter<TotalGet>(R.layout.vip_product_item, null) {

    /** The rows shown; changed in place, then notifyDataSetChanged. */
    val items: MutableList<TotalGet>
        get() = data

    /** The type of the card whose rewards are shown. */
    var cardType: String? = null

    override fun convert(holder: ViewHolder, item: TotalGet) {
        holder.setText(R.id.vip_product_name, item.itemDescribe)
        holder.setText(R.id.vip_product_amount, "x" + item.itemAmount)
        ImageLoader.loadImage(activity, holder.getView<ImageView>(R.id.vip_product_icon), item.itemDisplayURL)
    }
}
