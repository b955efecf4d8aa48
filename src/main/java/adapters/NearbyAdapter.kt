package adapters

import android.widget.ImageView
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
    }
}
