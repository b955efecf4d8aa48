package app.live.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R
import com.normetra.app.live.repository.repo.coupon.CouponInfo
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.services.pay.model.Product

/**
 * The product cards of CoinRechargeDialog2: one card a product (its coins and price), the selected one
 * marked. Tapping a card selects it and hands its position and product to onSelect, which shows the
 * card's rewards. couponInfo is the dialog's coupon, if any. firstLoad and countdownFinished are the
 * dialog's offer countdown state, kept across dialog instances.
 */
class LiveRoomDialog(
    private val context: Context,
    val couponInfo: CouponInfo?,
    private val onSelect: (Int, Product) -> Unit,
) : RecyclerView.Adapter<LiveRoomDialog.ProductHolder>() {

    companion object {
        /** True until the dialog's first open has (re)started the countdown. */
        @JvmStatic
        var firstLoad = true

        /** Set when a countdown ran to its end. */
        @JvmStatic
        var countdownFinished = false
    }

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coins: TextView = view.findViewById(R.id.product_coins)
        val price: TextView = view.findViewById(R.id.product_price)
    }

    /** The last loaded products data. */
    var productsData: CoinProductsData = CoinProductsData()

    /** The cards shown, in order. */
    val products: MutableList<Product> = ArrayList()

    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(context).inflate(R.layout.product_item, parent, false))

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        holder.coins.text = product.displayCoins.toString()
        holder.price.text = product.formatPriceText()
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = index
            notifyDataSetChanged()
            onSelect(index, products[index])
        }
    }
}
