package app.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.live.model4.RewardIcon
import app.share.util.ShareUtil
import app.util3.AppUtils
import com.normetra.app.live.R

/**
 * The paged rows of QuataTixSeatFragment: each coin income of a seat user (RewardIcon from
 * LiveApi.listIncomeCoins), its icon, its count and the time it came in. ctime is read as epoch
 * seconds, as CouponAdapter reads its times.
 */
class TimestampAdapter : PagingDataAdapter<RewardIcon, TimestampAdapter.Holder>(Diff) {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.reward_row_icon)
        val count: TextView = itemView.findViewById(R.id.reward_count)
        val time: TextView = itemView.findViewById(R.id.reward_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.reward_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        ImageLoader.loadImage(holder.icon.context, holder.icon, item.iconUrl)
        holder.count.text = "+" + item.count
        holder.time.text = ShareUtil.formatDate(item.createTime * 1000, AppUtils.unscramble("yM mMHyH.mdd:y.y"))
    }

    /** Rows are the same entry when their time and icon match, the same content when equal. */
    object Diff : DiffUtil.ItemCallback<RewardIcon>() {
        override fun areItemsTheSame(oldItem: RewardIcon, newItem: RewardIcon): Boolean =
            oldItem.createTime == newItem.createTime && oldItem.iconUrl == newItem.iconUrl

        override fun areContentsTheSame(oldItem: RewardIcon, newItem: RewardIcon): Boolean = oldItem == newItem
    }
}
