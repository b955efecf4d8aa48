package app.live.audit

import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomInfo

/** DetailResponse's rows: each private room's owner name and its notice. */
class ThemeRoomAdapter : BaseAdapter<PrivateRoomInfo>(R.layout.item_private_room, ArrayList()) {
    override fun convert(holder: ViewHolder, item: PrivateRoomInfo) {
        holder.setText(R.id.private_room_name, item.userInfo?.nickname.orEmpty())
        holder.setText(R.id.private_room_title, item.title.orEmpty())
    }
}
