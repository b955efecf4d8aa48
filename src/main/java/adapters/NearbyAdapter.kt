package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The nearby list's rows (NearbyListFragment): each user's avatar and nickname. Paging, clicks and
 * the empty state come from BaseAdapter.
 */
class NearbyAdapter : BaseAdapter<UserInfo>(R.layout.nearby_user_item, null) {
    override fun convert(holder: ViewHolder, item: UserInfo) {
        holder.setText(R.id.nearby_name, item.nickName ?: AppUtils.unscramble(""))
        val avatar = holder.getView<ImageView>(R.id.nearby_avatar)
        ImageLoader.loadWithOptions(avatar.context, avatar, item.avatarUrl)
        holder.getView<TextView>(R.id.nearby_live).visibility = if (item.uid?.let { it in liveUids } == true) View.VISIBLE else View.GONE
    }

    private val liveUids = HashSet<String>()

    /** Marks the rows of the followed users in [live] (those now live) with the live label. */
    fun liveStatus(live: List<app.nearby.FollowingUser>) {
        liveUids.clear()
        live.mapNotNullTo(liveUids) { it.uid }
    }
}
