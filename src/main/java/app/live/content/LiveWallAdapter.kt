package app.live.content

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.LiveWallItemInfo

/**
 * The live wall's list (LiveWallFragment2, [host]; [isFollowPage] on the followed anchors' wall):
 * one row a live user in the live-user row layout, its wall picture and name. The CMS banner slot
 * that LiveWallAdapterBinder puts after the first row shows neither. ApplyLiveStatusCoroutine,
 * through WallUpdate, removes the rows whose anchor is no longer live.
 */
class LiveWallAdapter(val host: Fragment, val isFollowPage: Boolean) :
    BaseAdapter<LiveWallItemInfo>(R.layout.m2u, null) {

    /** The wall page's tag (LiveWallFragment2 sets it with the page). */
    var pageTag: String? = null

    override fun convert(holder: ViewHolder, item: LiveWallItemInfo) {
        val isUser = item.itemType == LiveWallItemInfo.TYPE_NORMAL
        val user = item.userInfo
        holder.setVisible(R.id.tvName, isUser)
        holder.setText(R.id.tvName, if (isUser) user.nickName.orEmpty() else null)
        val picture: ImageView = holder.getView(R.id.ivAvatar)
        ImageLoader.load(holder.itemView.context, picture, if (isUser) user.imageWallPicUrl else null, R.mipmap.mgc, false)
    }
}
