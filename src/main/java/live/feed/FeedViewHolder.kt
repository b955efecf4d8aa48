/*
 * Holds the views of one feed card, each looked up once by id from the inflated root, together
 * with the FeedItem data class that FeedAdapter binds into them.
 */
package live.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import animation.ViewHolder
import com.normetra.app.live.R
import com.normetra.app.live.design.component.text.DtTextView

/**
 * rootView is kept as a property so that FeedAdapter can attach its touch listener to the whole
 * card.
 */
class FeedViewHolder(val rootView: View) : ViewHolder(rootView) {
    /**
     * Every lookup runs when the holder is built and each property is non-null, so the root passed
     * in must contain all eight ids.
     */
    val avatarView : ImageView = rootView.findViewById(R.id.ivAvatar)
    val coverView : ImageView = rootView.findViewById(R.id.i3m)
    val iconView : ImageView = rootView.findViewById(R.id.kxd)
    val tagView : TextView = rootView.findViewById(R.id.j2f)
    val liveIconView : ImageView = rootView.findViewById(R.id.kyv)
    val nameView : TextView = rootView.findViewById(R.id.tvName)
    val titleView : DtTextView = rootView.findViewById(R.id.j6y)
    val confirmView : TextView = rootView.findViewById(R.id.tvConfirm)

    /**
     * Item数据类
     */
    data class FeedItem(
        val level: Int,
        val title: String,
        val subtitle: String?,
        val coverUrl: String,
        val avatarUrl: String,
        val badgeUrl: String?,
        val roomName: String?,
        val statusText: String?
    )
}
