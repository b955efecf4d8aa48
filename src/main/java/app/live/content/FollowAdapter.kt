package app.live.content

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.chat.filter.BaseFragment
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.FollowInfo

/**
 * The rows of FollowListFragment: avatar, name, a chat button and, outside the follower list
 * ([type] 2), an unfollow button; their clicks go to the OnItemChildClickListener. Below the rows
 * stands a load-more footer (the layout of the view given to setLoadMoreView) while loading more is
 * on: binding it asks the OnLoadMoreListener for the next page.
 */
class FollowAdapter(val type: Int) : BaseAdapter<FollowInfo>(R.layout.follow_list_item, null) {

    /** The footer's state: [STATE_DEFAULT], [STATE_LOADING], [STATE_FAIL] or [STATE_END]. */
    class LoadMoreView(val layoutId: Int) {
        var state = STATE_DEFAULT
    }

    lateinit var loadMoreView: LoadMoreView

    /** Off until a load-more listener is set; a failed load turns it off until new data comes. */
    var loadMoreEnabled = false

    /** 1 while the footer stands below the rows, else 0. */
    val loadMoreViewCount: Int
        get() = if (loadMoreEnabled && ::loadMoreView.isInitialized && getOnLoadMoreListener() != null && data.isNotEmpty()) 1 else 0

    /** The footer's position: after the header row and the items. */
    val loadMoreViewPosition: Int
        get() = getHeaderLayoutCount() + data.size

    /** The footer shows the layout of [view] (a page that only inflates its layout). */
    fun setLoadMoreView(view: BaseFragment) {
        loadMoreView = LoadMoreView(view.getLayoutId())
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?, recyclerView: RecyclerView?) {
        setOnLoadMoreListener(listener)
        loadMoreEnabled = listener != null
    }

    override fun setNewData(newData: List<FollowInfo>?) {
        if (::loadMoreView.isInitialized) loadMoreView.state = STATE_DEFAULT
        loadMoreEnabled = getOnLoadMoreListener() != null
        super.setNewData(newData)
    }

    override fun loadMoreComplete() {
        super.loadMoreComplete()
        if (loadMoreViewCount == 0) return
        loadMoreView.state = STATE_DEFAULT
        notifyItemChanged(loadMoreViewPosition)
    }

    override fun loadMoreEnd(gone: Boolean) {
        super.loadMoreEnd(gone)
        if (loadMoreViewCount == 0) return
        loadMoreView.state = STATE_END
        if (gone) {
            loadMoreEnabled = false
            notifyItemRemoved(loadMoreViewPosition)
        } else {
            notifyItemChanged(loadMoreViewPosition)
        }
    }

    override fun convert(holder: ViewHolder, item: FollowInfo) {
        holder.setText(R.id.follow_item_name, item.nickName ?: item.uid ?: "")
        ImageLoader.load(holder.itemView.context, holder.getView<ImageView>(R.id.kd4), item.avatarUrl, 0, true)
        holder.setVisible(R.id.k56, type != 2)
        holder.addOnClickListener(R.id.kd4)
        holder.addOnClickListener(R.id.i6a)
        holder.addOnClickListener(R.id.k56)
    }

    override fun getItemCount(): Int = super.getItemCount() + loadMoreViewCount

    override fun getItemViewType(position: Int): Int =
        if (loadMoreViewCount == 1 && position == loadMoreViewPosition) LOAD_MORE_VIEW else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == LOAD_MORE_VIEW) {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(loadMoreView.layoutId, parent, false))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) != LOAD_MORE_VIEW) {
            super.onBindViewHolder(holder, position)
            return
        }
        // The footer asks for the next page once; a failed or ended load waits for new data.
        if (loadMoreView.state == STATE_DEFAULT) {
            loadMoreView.state = STATE_LOADING
            getOnLoadMoreListener()?.onLoadMoreRequested()
        }
    }

    companion object {
        const val STATE_DEFAULT = 1
        const val STATE_LOADING = 2
        const val STATE_FAIL = 3
        const val STATE_END = 4
        private const val LOAD_MORE_VIEW = 0x10000222
    }
}
