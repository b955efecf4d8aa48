package app.live.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The match screen's user pages (MatchFragment's pager): one page a user, with the user's picture
 * and name; its skip and follow buttons hand "skip" or "follow" and the user to [onAction].
 */
class BannerSection(
    private val context: Context,
    private val onAction: (String, UserInfo?) -> Unit
) : RecyclerView.Adapter<BannerSection.PageHolder>() {

    val items: ArrayList<UserInfo> = ArrayList()

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.match_avatar)
        val name: TextView = view.findViewById(R.id.match_name)
        val skip: View = view.findViewById(R.id.match_skip)
        val follow: View = view.findViewById(R.id.match_follow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.match_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val user = items[position]
        ImageLoader.loadImage(context, holder.avatar, user.avatarUrl, R.mipmap.mcz)
        holder.name.text = user.nickName
        holder.skip.setOnClickListener { onAction(SKIP, user) }
        holder.follow.setOnClickListener { onAction(FOLLOW, user) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** The two actions, as MatchFragment reads them. */
        const val SKIP = "skip"
        const val FOLLOW = "follow"
    }
}
