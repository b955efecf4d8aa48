package app.live.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.PayMethod

/**
 * The payment methods of the checkout screen, one row each. A tap selects the row and hands its
 * position to [onMethodClick]; the caller redraws the rows so the previous selection clears.
 */
class PayMethodAdapter(
    private val context: Context,
    val payMethods: ArrayList<PayMethod>,
    private val onMethodClick: (Int) -> Unit
) : RecyclerView.Adapter<PayMethodAdapter.MethodHolder>() {

    /** The chosen row; the first method is chosen until the user taps another. */
    var selectedIndex: Int = 0

    /** The traders' discount text, shown on the trader row that CoinCheckoutActivity adds; empty shows none. */
    var discount: String = AppUtils.unscramble("")

    class MethodHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.pay_method_icon)
        val name: TextView = view.findViewById(R.id.pay_method_name)
        val desc: TextView = view.findViewById(R.id.pay_method_desc)
        val discount: TextView = view.findViewById(R.id.pay_method_discount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodHolder =
        MethodHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_method, parent, false))

    override fun getItemCount(): Int = payMethods.size

    override fun onBindViewHolder(holder: MethodHolder, position: Int) {
        val method = payMethods[position]
        ImageLoader.loadWithOptions(context, holder.icon, method.icon)
        holder.name.text = method.name
        holder.desc.text = method.desc
        holder.desc.visibility = if (method.desc.isEmpty()) View.GONE else View.VISIBLE
        val shownDiscount = if (method.type == AppUtils.unscramble("trrdea")) discount else AppUtils.unscramble("")
        holder.discount.text = shownDiscount
        holder.discount.visibility = if (shownDiscount.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                selectedIndex = clicked
                onMethodClick(clicked)
            }
        }
    }
}
