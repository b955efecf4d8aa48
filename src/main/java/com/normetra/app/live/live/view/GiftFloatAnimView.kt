/*
 * Floating gift banner showing sender, recipient, gift icon, count and an animated background from
 * a GiftRecord. Views are found in property initializers, so they are non-null before init
 * installs the debounced click. addGiftAnimation is the entry point: it binds through setData,
 * shows the view and returns a fixed display time, and a click forwards the last bound record to
 * onGiftFloatAnimClick.
 */
package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.live.model4.GiftRecord
import app.util3.setDebouncedClick
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import holder.ValueHolder

class GiftFloatAnimView constructor(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    /**
     * Property initializers run in declaration order, so the inflation must stay above the
     * findViewById fields that read from it.
     */
    private val rootView: View = InflaterProvider.getInflater(context).inflate(R.layout.mbm, this, true)
    private val avatarImage: AvatarImageView = rootView.findViewById(R.id.ise)
    private val nameText: TextView = rootView.findViewById(R.id.jhv)
    private val giftIcon: ImageView = rootView.findViewById(R.id.iqo)
    private val descText: TextView = rootView.findViewById(R.id.jcw)
    private val bgImage: ImageView = rootView.findViewById(R.id.kw4)
    private val countText: TextView = rootView.findViewById(R.id.j47)
    private val avatarFrameImage = rootView.findViewById<TextView>(R.id.jht)
    private val effectView: AnimEffectView = rootView.findViewById(R.id.k7q)

    /**
     * Null until the first setData; until then a click does nothing.
     */
    private var data: GiftRecord? = null

    var onGiftFloatAnimClick: ((GiftRecord) -> Unit)? = null

    init {
        rootView.setDebouncedClick {
            data?.let { data ->
                onGiftFloatAnimClick?.invoke(data)
            }
        }
    }

    fun setData(data: GiftRecord) {
        this.data = data
        val userInfo = data.sendUser
        val avatarUrl = userInfo?.avatarUrl

        val avatarFrame = userInfo?.avatarFrame
        val frameUrl = avatarFrame?.getAvatarFrameUrl()
        val rscType = avatarFrame?.rscType

        // A missing sender passes null URL, frame and type, and the placeholder covers the empty
        // avatar.
        avatarImage.loadAvatar(avatarUrl, frameUrl, rscType, placeholder = ValueHolder(R.mipmap.mcz))
        nameText.setText(userInfo?.nickname ?: unscramble(""))

        val targetUserInfo = data.targetUser
        // giftIcon shows the target user's avatar, rounded through corners 0.5f.
        ImageLoader.loadWithOptions(context, giftIcon, targetUserInfo?.avatarUrl, default = R.mipmap.mcz, corners = 0.5f)
        descText.setText(targetUserInfo?.nickname ?: unscramble(""))

        ImageLoader.loadImage(context, bgImage, data.giftInfo?.iconUrl)
        // For example, a giftCount of 5 is shown as "x5".
        countText.setText("x${data.giftCount}")

        val url = data.backgroundUrl
        // The key comes from the URL's hash, so the same background URL always yields the same
        // key; a null URL yields the key "0".
        val urlKey = (if (url != null) url.hashCode() else 0).toString()
        // Stays empty, so startPlayback gets no extra media sources beyond the main URL.
        val subList = mutableListOf<AnimEffectView.MediaSource2>()
        effectView.startPlayback(1, urlKey, url, false, *subList.toTypedArray())
    }

    /**
     * Shows [data] in this view and returns how long it stays up, in ms; LiveGiftOverlay hides it
     * after that time (its comment's example: 3000 ms shown).
     */
    fun addGiftAnimation(data: GiftRecord): Long {
        setData(data)
        visibility = View.VISIBLE
        return SHOW_DURATION_MS
    }

    companion object {
        /**
         * Fixed for every record, whatever its content.
         */
        const val SHOW_DURATION_MS = 3000L
    }
}
