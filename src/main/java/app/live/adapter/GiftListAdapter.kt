package app.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.ChatMessageHelper
import app.live.model4.UserInfo3
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.live.view.UserItemView
import com.normetra.lib.images.InflaterProvider

/**
 * The room's audience list: one UserItemView row per user in items, which the owner fills and
 * then refreshes with notifyDataSetChanged. A row click hands its user to onItemClick.
 */
class GiftListAdapter(
    private val context: Context,
    private val onItemClick: (UserInfo3) -> Unit,
) : RecyclerView.Adapter<GiftListAdapter.ViewHolder>() {

    val items: MutableList<UserInfo3> = ArrayList()

    private val placeholder by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getDrawable(context, R.mipmap.mcz)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(InflaterProvider.from(context).inflate(R.layout.o1f, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = items[position]
        val userItemView = holder.itemView.findViewById<UserItemView>(R.id.jrw)
        ViewClicks.setDebouncedClick(userItemView) { onItemClick(user) }
        // The intimacy icon shows only when the user has one and the feature is on.
        val intimacyIcon = user.intimacyRelationInfo?.icon
            ?.takeIf { ChatMessageHelper.isFeatureEnabled() }
        userItemView.setAvatarInfo(
            user.avatarUrl,
            user.avatarFrame?.rscUrl,
            user.avatarFrame?.rscType,
            UserItemView.Role.fromRole(user.role),
            user.nickname,
            UserItemView.Gender.fromGender(user.gender),
            user.uid,
            user.level,
            user.isNobleUser,
            user.memberInfo?.memberIcon,
            placeholder,
            null,
            intimacyIcon,
            null,
        )
    }
}
