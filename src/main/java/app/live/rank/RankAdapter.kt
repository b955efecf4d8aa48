package app.live.rank

import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.PKRoomGiftRankInfo

/**
 * The top gift senders of one side of a PK, in a horizontal row: each item shows the sender's
 * avatar over its rank. targetSide marks the other anchor's side,
 * whose rank badge takes the other side's colour.
 */
class RankAdapter(private val targetSide: Boolean) :
    BaseAdapter<PKRoomGiftRankInfo>(R.layout.pk_rank_item, null) {

    override fun convert(holder: ViewHolder, item: PKRoomGiftRankInfo) {
        holder.setText(R.id.rank, item.rank.toString())
        holder.getView<TextView>(R.id.rank).setBackgroundResource(
            if (targetSide) R.color.pk_target_side else R.color.pk_self_side
        )
        // A placeholder row has no user: the loader then shows its default image.
        ImageLoader.loadWithOptions(context, holder.getView<ImageView>(R.id.ivAvatar), item.userInfo?.avatarUrl)
    }
}
