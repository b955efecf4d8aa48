package com.normetra.app.live.internal.widget.bag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util3.DensityUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.bag.BagResItem

/**
 * The bag's preview of an entry car: the chosen car's picture and a play button, which hands the
 * car to the listener set with setOnClickPlay (the bag page plays its effect full screen).
 */
class BagEnterCarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val carImage = ImageView(context)
    private val playButton = TextView(context)
    private var item: BagResItem? = null
    private var onClickPlay: ((BagResItem?) -> Unit)? = null

    init {
        carImage.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(carImage, LayoutParams(dp(200), dp(120), Gravity.CENTER_HORIZONTAL))
        playButton.setText(R.string.bag_play)
        playButton.setTextColor(0xFFFFFFFF.toInt())
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        playButton.setBackgroundColor(0xFF7B3FE4.toInt())
        playButton.gravity = Gravity.CENTER
        playButton.setPadding(dp(12), dp(4), dp(12), dp(4))
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        params.topMargin = dp(128)
        addView(playButton, params)
        playButton.setOnClickListener { onClickPlay?.invoke(item) }
    }

    fun setOnClickPlay(listener: (BagResItem?) -> Unit) {
        onClickPlay = listener
    }

    /** Shows the chosen car's picture; a tap on play hands this item on. */
    fun setData(item: BagResItem?) {
        this.item = item
        Glide.with(this).load(item?.icon).into(carImage)
    }

    private fun dp(value: Int): Int = DensityUtils.dpToPx(context, value.toFloat())
}
