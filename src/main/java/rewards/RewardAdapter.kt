package rewards

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.live.data.RewardListInfo

/**
 * The reward grid of RechargeRewardDialog: each cell shows a reward's icon (itemRscUrl) over its
 * description and amount.
 */
class RewardAdapter : BaseAdapter<RewardListInfo>(R.layout.reward_item, null) {
    override fun convert(holder: ViewHolder?, item: RewardListInfo?) {
        if (holder == null || item == null) return
        val icon = holder.getView<ImageView>(R.id.reward_icon)
        ImageLoader.loadImage(icon.context, icon, item.itemRscUrl)
        holder.setText(R.id.reward_text, listOfNotNull(item.itemDesc, item.itemNum?.let { "x$it" }).joinToString(" "))
    }
}
