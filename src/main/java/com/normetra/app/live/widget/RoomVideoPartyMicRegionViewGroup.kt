package com.normetra.app.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import app.live.model4.EmojiItem
import app.live.model4.RankEntry
import com.normetra.app.live.live.data.QuataTixUserInfo

/**
 * The video party room's seats: one RoomVideoPartyMicRegionView a mic, three a row, keyed by
 * mic id. Mic lists older than the last one applied are ignored.
 */
class RoomVideoPartyMicRegionViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridLayout(context, attrs, defStyleAttr) {

    init {
        columnCount = 3
    }

    /** The seat views by mic id, in seat order. */
    val micViews = LinkedHashMap<Int, RoomVideoPartyMicRegionView>()

    val micViewMap: Map<Int, RoomVideoPartyMicRegionView>
        get() = micViews

    /** The mic list last applied. */
    var currentData: List<QuataTixUserInfo>? = null

    /** Income ranks that carry an income config. */
    val incomeList = ArrayList<RankEntry>()

    private var lastUpdateAt = 0L
    private var onBeanClickListener: ((QuataTixUserInfo) -> Unit)? = null
    private var onGemClickListener: ((QuataTixUserInfo) -> Unit)? = null
    private var onAvatarClickListener: ((QuataTixUserInfo) -> Unit)? = null

    fun setOnBeanClickListener(listener: (QuataTixUserInfo) -> Unit) {
        onBeanClickListener = listener
        micViews.values.forEach { it.onBeanClickListener = listener }
    }

    fun setOnGemClickListener(listener: (QuataTixUserInfo) -> Unit) {
        onGemClickListener = listener
        micViews.values.forEach { it.onGemClickListener = listener }
    }

    fun setOnAvatarClickListener(listener: (QuataTixUserInfo) -> Unit) {
        onAvatarClickListener = listener
        micViews.values.forEach { it.onAvatarClickListener = listener }
    }

    /** Builds the seats for micList and binds them. */
    fun bindMics(updateAt: Long, micList: List<QuataTixUserInfo>) {
        lastUpdateAt = 0L
        setMicList(updateAt, micList)
    }

    /**
     * Binds each seat to its user. A list older than the last one applied is ignored; time 0
     * always applies (an empty list clears every seat).
     */
    fun setMicList(updateAt: Long, micList: List<QuataTixUserInfo>) {
        if (updateAt != 0L && updateAt < lastUpdateAt) return
        if (updateAt != 0L) lastUpdateAt = updateAt
        currentData = micList
        val ids = micList.map { it.micId }.toSet()
        micViews.keys.filter { it !in ids }.forEach { id -> micViews.remove(id)?.let { removeView(it) } }
        micList.forEachIndexed { index, info ->
            val view = micViews.getOrPut(info.micId) {
                RoomVideoPartyMicRegionView(context).also { created ->
                    created.onBeanClickListener = onBeanClickListener
                    created.onGemClickListener = onGemClickListener
                    created.onAvatarClickListener = onAvatarClickListener
                    addView(created, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
                        width = 0
                        height = 0
                    })
                }
            }
            view.bind(info, index)
        }
    }

    /** Plays the emoji on the seat of the user who sent it; nothing when that user has no seat. */
    fun updateEffect(emoji: EmojiItem, sentBySelf: Boolean) {
        val seat = micViews.values.firstOrNull { it.currentInfo?.uid == emoji.userId } ?: return
        seat.playEmoji(emoji.gifUrl ?: emoji.staticUrl, sentBySelf)
    }
}
