package com.normetra.app.live.internal.widget.bag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.DensityUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.widget.AvatarImageView

/**
 * The bag's preview of a profile card: the card's art (the chosen item) behind the user's avatar, name,
 * level, rank badges, age and place.
 */
class BagUserCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cardImage = ImageView(context)
    val avatarView = AvatarImageView(context)
    val nickNameView = TextView(context)
    val levelView = ImageView(context)
    val badgeIconView = ImageView(context)
    val badgeFrameView = ImageView(context)
    val ageView = TextView(context)
    val addressView = TextView(context)

    init {
        cardImage.scaleType = ImageView.ScaleType.FIT_XY
        addView(cardImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val content = LinearLayout(context)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        val pad = dp(16)
        content.setPadding(pad, pad, pad, pad)
        content.addView(avatarView, LinearLayout.LayoutParams(dp(56), dp(56)))

        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(dp(12), 0, 0, 0)
        nickNameView.setTextColor(0xFFFFFFFF.toInt())
        nickNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        column.addView(nickNameView)

        val tags = LinearLayout(context)
        tags.orientation = LinearLayout.HORIZONTAL
        tags.gravity = Gravity.CENTER_VERTICAL
        tags.addView(levelView, LinearLayout.LayoutParams(dp(36), dp(16)))
        tags.addView(badgeIconView, LinearLayout.LayoutParams(dp(16), dp(16)))
        tags.addView(badgeFrameView, LinearLayout.LayoutParams(dp(16), dp(16)))
        ageView.setTextColor(0xFFFFFFFF.toInt())
        ageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        ageView.compoundDrawablePadding = dp(2)
        ageView.setPadding(dp(4), 0, dp(4), 0)
        tags.addView(ageView)
        addressView.setTextColor(0xFFDDDDDD.toInt())
        addressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        addressView.setPadding(dp(4), 0, 0, 0)
        tags.addView(addressView)
        column.addView(tags)

        content.addView(column)
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the chosen card's art behind the user's details; null shows none. */
    fun setData(item: BagResItem?) {
        Glide.with(this).load(item?.rscUrl).into(cardImage)
    }

    private fun dp(value: Int): Int = DensityUtils.dpToPx(context, value.toFloat())
}
