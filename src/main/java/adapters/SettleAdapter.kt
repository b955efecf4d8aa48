package adapters

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.anchor.UserInfo2
import app.image.ImageLoader
import com.normetra.app.live.R

/**
 * The settle screen's viewers (SettleFragment shows at most three): each row shows the viewer's
 * avatar and nickname, and a tap on either goes to the screen's child-click handler
 * (ItemEventDispatcher kind 5: the avatar and the nickname each have their own action).
 */
class SettleAdapter : BaseAdapter<UserInfo2>(R.layout.settle_viewer, null) {

    override fun convert(holder: ViewHolder, item: UserInfo2) {
        holder.setText(R.id.jeg, item.nickname)
        ImageLoader.load(context, holder.getView<ImageView>(R.id.ivAvatar), item.avatar, isCircle = true)
        holder.addOnClickListener(R.id.ivAvatar)
        holder.addOnClickListener(R.id.jeg)
    }
}
