package app.live.adapters

import android.view.View
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.model4.RankedUserInfo
import com.normetra.app.live.R

/**
 * The rows of the rank tabs' lists (CardListFragment, RankListFragment): each ranked user's place, avatar, name and
 * coins, in the PK rank's row.
 */
class CardListAdapter : BaseAdapter<Any?>(R.layout.pk_gift_rank_item, null) {

    /** Adds a view above the rows, at this index among those added; -1 adds it after them. */
    fun addExtraView(view: View, index: Int) = addHeaderView(view, index)

    override fun convert(holder: ViewHolder, item: Any?) {
        val ranked = item as RankedUserInfo
        holder.setText(R.id.rank_no, ranked.rank.toString())
        holder.setText(R.id.pk_gift_rank_name, ranked.userInfo?.nickName ?: "")
        holder.setText(R.id.rank_coins, ranked.displayCoins.toString())
        ImageLoader.loadWithOptions(context, holder.getView<ImageView>(R.id.ivAvatar), ranked.userInfo?.avatarUrl)
    }
}
