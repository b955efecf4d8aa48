/*
 * RecyclerView adapter with one UserItemView row per UserProfile4 and a name view enabled by
 * profile.canShare. Each holder builds its name background once as a StateListDrawable, so bind
 * only toggles isEnabled and the drawable follows. Clicks go through a ForwardItemAction made on
 * each bind from this adapter and the position.
 */
package app.live.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.ChatMessageHelper
import app.live.model4.UserProfile4
import app.storage.UiUtils
import app.config2.UserOnlineStatus
import androidx.core.graphics.ColorUtils
import app.util3.ViewClicks
import unnamed.ExtractorHelper
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.live.view.UserItemView

class UserListAdapter(
    val context: Context,
    var items: List<UserProfile4>,
    val onItemClick: RoomJoinHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lazy with NONE takes no lock; one drawable is built on first read and shared by every row.
     */
    val defaultDrawable by lazy(LazyThreadSafetyMode.NONE, DefaultDrawableProvider(this))

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder creates only ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position], ForwardItemAction(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ExtractorHelper.inflateLayout(parent, R.layout.m7f, parent, false))

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val userItem: UserItemView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.jrw) }
        private val nameView: TextView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.k4w) }

        init {
            nameView.setBackground(StateListDrawable().apply {
                // A 12dp radius in pixels fills all eight cornerRadii entries, x and y for four
                // corners; both state drawables share the array.
                val bg = UiUtils.dpToPxScaled(12)
                val r = floatArrayOf(bg, bg, bg, bg, bg, bg, bg, bg)
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // Alpha 51 of 255 gives a faint tint of c1g, the color enabled text uses
                        // in bind.
                        color = ColorStateList.valueOf(
                            ColorUtils.setAlphaComponent(
                                rootView.context.getColor(R.color.c1g), 51
                            )
                        )
                        cornerRadii = r
                    }
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        color = ColorStateList.valueOf(rootView.context.getColor(R.color.cxj))
                        cornerRadii = r
                    }
                )
            })
        }

        fun bind(profile: UserProfile4, handler: ForwardItemAction) {
            // Wire up item click enable state
            nameView.isEnabled = profile.canShare

            // Set again on each bind with the profile bound now.
            ViewClicks.setDebouncedClick(nameView, ItemClickListener(handler, profile))

            // Set text color based on clickable state
            nameView.setTextColor(
                if (nameView.isEnabled) {
                    rootView.context.getColor(R.color.c1g)
                } else {
                    rootView.context.getColor(R.color.dpv)
                }
            )

            // Extract frame data
            val frameUrl = profile.packageItems?.avatarFrame?.rscUrl
            val frameType = profile.packageItems?.avatarFrame?.rscType

            // Update avatar and user info
            userItem.setAvatarInfo(
                profile.avatarUrl,
                frameUrl,
                frameType,
                UserItemView.Role.fromRole(profile.role),
                profile.nickname,
                UserItemView.Gender.fromGender(profile.gender),
                profile.uid,
                profile.getLevel(),
                profile.isPrivileged(),
                profile.memberInfo?.memberIcon,
                defaultDrawable,
                null,
                profile.intimacyRelationInfo?.icon?.takeIf { ChatMessageHelper.isFeatureEnabled() },
                null
            )

            // Update online status
            userItem.setUserIsOnline(
                UserInfo.getUserStatus(profile.userStatus) == UserOnlineStatus.Online
            )
        }
    }
}
