package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.followtab.FollowItemInfo

/**
 * FollowGirlFragment's grid. Each item's type picks its row: a followed user (TYPE_NORMAL) or a
 * recommended one (TYPE_MAY_LIKE) shows avatar and name in one cell; the "may like" title and the
 * empty placeholder fill a whole row (the fragment's span lookup); a loading placeholder is a
 * blank cell. Clicks are the fragment's (RecyclerItemClicks with FollowItemClick).
 */
class FollowGirlAdapter : BaseAdapter<FollowItemInfo>(R.layout.follow_girl_item, null) {

    /** The items shown, in order. */
    val items: List<FollowItemInfo>?
        get() = data

    /** Shows these items in place of the old ones; null shows none. */
    fun setList(list: List<FollowItemInfo>?) {
        setNewData(list)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].type

    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        FollowItemInfo.TYPE_MAY_LIKE_TITLE -> R.layout.follow_girl_title
        FollowItemInfo.TYPE_EMPTY -> R.layout.follow_girl_empty
        FollowItemInfo.TYPE_LOADING -> R.layout.follow_girl_loading
        else -> R.layout.follow_girl_item
    }

    override fun convert(holder: ViewHolder, item: FollowItemInfo) {
        if (item.type != FollowItemInfo.TYPE_NORMAL && item.type != FollowItemInfo.TYPE_MAY_LIKE) return
        val user = item.userInfo
        holder.setText(R.id.follow_girl_name, user?.nickName ?: "")
        ImageLoader.load(holder.itemView.context, holder.getView<ImageView>(R.id.follow_girl_avatar), user?.avatarUrl)
    }
}
