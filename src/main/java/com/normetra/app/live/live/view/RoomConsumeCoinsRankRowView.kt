package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.live.ui2.RankEntry
import app.live.ui2.RankRowClickHandler
import app.storage.UiUtils
import com.normetra.app.live.lib_commons.widget.AvatarImageView

/**
 * The room's row of top spenders (ConsumeRankHolder): one avatar with its pendant frame per
 * entry. The avatars stand in reverse order, so the first entry is the last child, at the end of
 * the row; RankRowClickHandler reads a tapped child's entry back the same way and hands it, with
 * its index in rankEntries, to onEntryClick.
 */
internal class RoomConsumeCoinsRankRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var rankEntries: List<RankEntry> = emptyList()
        private set

    var onEntryClick: ((Int, RankEntry) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
    }

    fun setOnItemClickListener(listener: (Int, RankEntry) -> Unit) {
        onEntryClick = listener
    }

    /** Shows these entries in place of the old ones. */
    fun setData(entries: List<RankEntry>) {
        rankEntries = entries
        removeAllViews()
        val size = UiUtils.dpToPxInt(28)
        for (childIndex in entries.indices) {
            val entry = entries[entries.size - childIndex - 1]
            val avatar = AvatarImageView(context)
            avatar.loadAvatar(entry.avatarUrl, entry.avatarPendant, entry.pendantType)
            val handler = RankRowClickHandler(this, childIndex)
            avatar.setOnClickListener { handler(it) }
            addView(avatar, LayoutParams(size, size))
        }
    }
}
