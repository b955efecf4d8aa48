/*
 * Pages PackagePurchase entries into rows. Each row shows the buyer's avatar, frame, nickname,
 * gender, level and VIP state in a UserItemView, next to a tag whose look follows the purchase's
 * paid flag. Rows are created once with a click handler on the tag. Each bind writes the row's
 * position into the tag, so the handler can fetch the current item and pass it to onItemClick.
 * Rows are matched across pages by buyer uid but are always rebound.
 */
package app.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseItemAdapter
import app.chat.helper.ChatMessageHelper
import app.live.model3.PackagePurchase
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import androidx.paging.PagingDataAdapter
import com.normetra.app.live.R
import com.normetra.app.live.live.view.UserItemView
import unnamed.ExtractorHelper

class UserListAdapter(
    private val context: Context?,
    private val name: String,
    private val onItemClick: (PackagePurchase) -> Unit
) : PagingDataAdapter<PackagePurchase, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Built on first bind and reused for every row, it is null when no context was given; NONE
     * skips locking, since RecyclerView binds on the main thread.
     */
    private val defaultDrawable by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { ContextCompat.getDrawable(it, R.mipmap.mcz) }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PackagePurchase>() {
            // Two purchases count as one row when their buyers' uids match; purchases that lack an
            // order or a user on both sides also match.
            override fun areItemsTheSame(
                oldItem: PackagePurchase,
                newItem: PackagePurchase
            ): Boolean = oldItem.order?.user?.uid == newItem.order?.user?.uid

            // Always false, so every matched row is rebound on each new page of data.
            override fun areContentsTheSame(
                oldItem: PackagePurchase,
                newItem: PackagePurchase
            ): Boolean = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder, which builds this type.
        val viewHolder = holder as BaseItemAdapter.ItemViewHolder
        // A placeholder item, or a purchase with no order user, leaves the row as it was last
        // bound.
        getItem(position)?.let { purchaseItem ->
            purchaseItem.order?.user?.let { user ->
                val tagView = viewHolder.itemView.findViewById<TextView>(R.id.j8r)
                val userItemView = viewHolder.itemView.findViewById<UserItemView>(R.id.jrw)
                tagView.tag = position

                // The paid flag picks both the tag's background and its text colour.
                val isSelected = purchaseItem.paid
                tagView.setBackgroundResource(if (isSelected) R.drawable.hpp else R.drawable.hnx)
                tagView.setTextColor(
                    AppResources.getColorInt(
                        if (isSelected) R.color.dpv else R.color.ctm
                    )
                )

                val avatarUrl = user.avatar
                // The frame URL and type fall back to AppUtils.unscramble of an empty string when
                // the package or its avatar frame is missing.
                val frameUrl = purchaseItem.`package`?.avatarFrame?.rscUrl ?: AppUtils.unscramble("")
                val frameType = purchaseItem.`package`?.avatarFrame?.rscType ?: AppUtils.unscramble("")
                val type = UserItemView.Role.User
                val nickname = user.nickname
                val gender = UserItemView.Gender.fromGender(user.genderString)

                // The purchase title is passed only while ChatMessageHelper.isFeatureEnabled is
                // true.
                val displayTitle =
                    if (ChatMessageHelper.isFeatureEnabled()) purchaseItem.title else null

                userItemView.setAvatarInfo(
                    avatarUrl,
                    frameUrl,
                    frameType,
                    type,
                    nickname,
                    gender,
                    user.uid.toString(),
                    user.level,
                    user.isVip,
                    AppUtils.unscramble(""),
                    defaultDrawable,
                    null,
                    displayTitle,
                    null
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ExtractorHelper.inflateLayout(parent, R.layout.m7b, parent, false)
        val tagView = root.findViewById<TextView>(R.id.j8r)
        // The listener is attached once here rather than on each bind, so it resolves the item
        // from the tag on every tap.
        ViewClicks.setDebouncedClick(tagView, TagSelectLambda(tagView, this))
        return BaseItemAdapter.ItemViewHolder(root)
    }

    /** A tap on a row's tag: hands the row's item, found by the position in the tag, to onItemClick. */
    class TagSelectLambda(private val tagView: TextView, private val adapter: UserListAdapter) : (View) -> Unit {
        override fun invoke(view: View) {
            // A tag that is not yet set, or is not an Int, makes the tap do nothing.
            val position = tagView.tag as? Int ?: return
            adapter.getItem(position)?.let { adapter.onItemClick(it) }
        }
    }
}
