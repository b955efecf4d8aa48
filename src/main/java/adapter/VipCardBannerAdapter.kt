package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.MonthlyCardList
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.youth.banner.adapter.BannerAdapter

/**
 * The VIP card page's banner: one page a card of cardModel, showing the card's face by its type
 * (the images that VipCardRefresh shows for the same types). VipCardPayResultHandler patches
 * cardModel's cards in place after a payment.
 */
class VipCardBannerAdapter(
    val activity: VipCardActivity,
    var cardModel: VipCardModel?,
) : BannerAdapter<MonthlyCardList, VipCardBannerAdapter.CardHolder>(cardModel?.monthlyCardList ?: emptyList()) {

    class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.vip_card_image)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.vip_card_item, parent, false))

    override fun onBindView(holder: CardHolder, data: MonthlyCardList, position: Int, size: Int) {
        val imgResId = when (data.cardType) {
            AppUtils.decode("s_lrryuedkeacpe_w") -> R.mipmap.mkq
            AppUtils.decode("nse_erld_cuyerkea_ww") -> R.mipmap.mkk
            AppUtils.decode("lytcxo_uhdnuym_lrra") -> R.mipmap.mkx
            else -> R.mipmap.mkw
        }
        holder.image.setImageResource(imgResId)
    }
}
