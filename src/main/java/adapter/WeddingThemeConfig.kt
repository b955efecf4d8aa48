package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.swipecard.SwipeCardLayout
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The match wall's card adapter (MatchWallFragment): one user a card with the photo, name and
 * age, and a greet button that hands the card's user to onGreetClick (layout match_card,
 * which also holds the overlays, the tips and the gift animation that the wall looks up). Each
 * card's view carries its ViewHolder as tag.
 */
class WeddingThemeConfig(private val context: Context) : SwipeCardLayout.Adapter<UserInfo>() {

    var onGreetClick: ((UserInfo) -> Unit)? = null

    private val holders = ArrayList<ViewHolder>()

    class ViewHolder(val itemView: View) {
        val photoView: ImageView = itemView.findViewById(R.id.card_photo)
        val nameView: TextView = itemView.findViewById(R.id.match_card_name)
        val ageView: TextView = itemView.findViewById(R.id.card_age)
        val greetView: ImageView = itemView.findViewById(R.id.i4z)
        var item: UserInfo? = null
    }

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.match_card, parent, false)
        val holder = ViewHolder(view)
        view.tag = holder
        holders.add(holder)
        return view
    }

    override fun bindView(view: View, item: UserInfo) {
        val holder = view.tag as ViewHolder
        holder.item = item
        refreshHolder(holder)
    }

    /** Draws the holder's user again: a greeted user (greetingStatus 1) is not offered the greet button. */
    fun refreshHolder(holder: ViewHolder) {
        val user = holder.item ?: return
        ImageLoader.load(context, holder.photoView, user.avatarUrl)
        holder.nameView.text = user.nickName
        holder.ageView.text = user.age.toString()
        holder.greetView.isEnabled = user.greetingStatus != 1
        holder.greetView.setOnClickListener { onGreetClick?.invoke(user) }
    }

    /** Redraws the cards that are on the wall. */
    fun refresh() {
        holders.removeAll { it.itemView.parent == null }
        holders.forEach { refreshHolder(it) }
    }
}
