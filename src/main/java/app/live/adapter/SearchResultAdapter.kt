package app.live.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.model4.RankedUserInfo
import com.normetra.app.live.R

/**
 * The PK anchor search's result rows (LiveListFragment): avatar, name and user id, in the search
 * screen's row layout. A click on a row hands that user's id to [onUserClick]; the next page is
 * asked for through BaseAdapter's load-more when the last row is bound.
 */
class SearchResultAdapter : BaseAdapter<RankedUserInfo>(R.layout.live_search_item, null) {

    /** Called with the clicked row's user id; a row without one is not handed on. */
    var onUserClick: ((String) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            val userId = getItem(position)?.userInfo?.uid
            if (userId != null) onUserClick?.invoke(userId)
        }
    }

    /** The list form of the load-more hook; the list itself asks through the bound rows. */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?, recyclerView: RecyclerView?) {
        setOnLoadMoreListener(listener)
    }

    /** Appends one page of results after the shown ones. */
    fun addData(items: Collection<RankedUserInfo>) {
        addAll(items)
    }

    override fun convert(holder: ViewHolder, item: RankedUserInfo) {
        val user = item.userInfo
        holder.setText(R.id.live_search_item_name, user?.nickName ?: "")
        holder.setText(R.id.live_search_item_uid, user?.uid ?: "")
        ImageLoader.load(holder.itemView.context, holder.getView<ImageView>(R.id.live_search_item_avatar), user?.avatarUrl, 0, true)
    }
}
