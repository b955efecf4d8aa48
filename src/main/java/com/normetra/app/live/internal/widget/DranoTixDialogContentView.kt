package com.normetra.app.live.internal.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DranoTixDialog

/**
 * The bonus dialog's view-based content (DranoTixDialog picks it by a remote flag in place of the
 * Compose content): the rebate's minutes, its price and the struck-through original price per minute,
 * a button that confirms and one that closes.
 */
internal class DranoTixDialogContentView(context: Context) : LinearLayout(context) {
    private val amountText = TextView(context)
    private val priceText = TextView(context)
    private val originalPriceText = TextView(context)
    private val confirmButton = TextView(context)
    private val closeButton = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val pad = (20 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.parseColor("#B3000000"))
        amountText.setTextColor(Color.WHITE)
        amountText.textSize = 18f
        priceText.setTextColor(Color.parseColor("#FFFF8ADA"))
        priceText.textSize = 26f
        originalPriceText.setTextColor(Color.parseColor("#FFB8B8B8"))
        originalPriceText.textSize = 18f
        originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        confirmButton.setText(R.string.bonus)
        confirmButton.setTextColor(Color.WHITE)
        confirmButton.setBackgroundColor(Color.parseColor("#FFFF6F00"))
        confirmButton.setPadding(pad, pad / 2, pad, pad / 2)
        closeButton.setText(R.string.close)
        closeButton.setTextColor(Color.LTGRAY)
        closeButton.setPadding(pad, pad / 2, pad, pad / 2)
        for (view in listOf(amountText, priceText, originalPriceText, confirmButton, closeButton)) {
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setParams(params: DranoTixDialog.Params) {
        amountText.text = params.rebateMinute.toString()
        priceText.text = "${params.rebatePrice}/min"
        originalPriceText.text = "${params.oriPrice}/min"
    }

    fun setOnDismiss(action: () -> Unit) {
        closeButton.setOnClickListener { action() }
    }

    fun setOnConfirm(action: () -> Unit) {
        confirmButton.setOnClickListener { action() }
    }
}
