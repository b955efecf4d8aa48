package adapter

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The rows of the live-room list dialog (PromoteActivityDialog, whose ListUpdateHandler names it
 * ActivityListAdapter): each live user's avatar and name, in the follow grid's cell. A tap on a row
 * hands the user's id to [onItemClick].
 */
class LiveRoomAdapter : BaseAdapter<Any?>(R.layout.follow_girl_item, null) {

    var onItemClick: ((String) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            (data?.getOrNull(position) as? UserInfo)?.uid?.let { onItemClick?.invoke(it) }
        }
    }

    override fun convert(holder: ViewHolder, item: Any?) {
        val user = item as UserInfo
        holder.setText(R.id.follow_girl_name, user.nickName ?: "")
        ImageLoader.load(holder.itemView.context, holder.getView<ImageView>(R.id.follow_girl_avatar), user.avatarUrl)
    }
}
