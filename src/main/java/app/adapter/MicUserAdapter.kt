package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.live.data.QuataTixUserInfo

/** The users on a room's mic seats (QuataTixFragment): each row shows the avatar and the name. */
class MicUserAdapter : RecyclerView.Adapter<MicUserAdapter.Holder>() {

    /** The rows; a new list replaces the old one and redraws the list, null shows none. */
    var items: List<QuataTixUserInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.mic_user_avatar)
        val name: TextView = view.findViewById(R.id.mic_user_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.mic_user_item, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = items?.getOrNull(position)?.micSeatUserInfo
        holder.name.text = profile?.nickname.orEmpty()
        ImageLoader.loadWithOptions(holder.itemView.context, holder.avatar, profile?.avatarUrl, 22f, R.mipmap.mcz)
    }
}
