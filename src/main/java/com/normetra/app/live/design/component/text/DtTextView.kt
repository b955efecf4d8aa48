/*
 * Text view drawn in one of five font styles, picked from an integer attribute when inflated or
 * assigned in code through dtFontStyle, whose setter swaps the typeface. The typeface is
 * recomputed when the view attaches to a window and reassigned only if it differs.
 */
package com.normetra.app.live.design.component.text

import android.content.Context
import android.util.AttributeSet
import app.live.tabs.StyleableIds
import com.normetra.lib.images.wrapper.TextViewWrapper
import app.registry.DtFontStyle

/**
 * 样式文本view
 */
open class DtTextView(context: Context, attrs: AttributeSet?) :
    TextViewWrapper(context, attrs) {
    var dtFontStyle: DtFontStyle = DtFontStyle.Regular
        set(fontStyle) {
            typeface = fontStyle.toTypeface(context)
            field = fontStyle
        }

    init {
        var style: Int = DEFAULT_STYLE
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, StyleableIds.dtTextView)
            // Reads index 0 of the styleable array. An absent attribute or a view built without
            // attrs gives 0, and the when below maps 0, and any value above 4, to Regular.
            style = arr.getInt(0, DEFAULT_STYLE)
            arr.recycle()
        }
        // 利用枚举获取样式值
        val fontStyle = when (style) {
            1 -> {
                DtFontStyle.Bold
            }

            2 -> {
                DtFontStyle.BlackItalic
            }

            3 -> {
                DtFontStyle.Medium
            }

            4 -> {
                DtFontStyle.ExtraBold
            }

            else -> {
                DtFontStyle.Regular
            }
        }
        this.dtFontStyle = fontStyle
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 避免重复设置
        if (typeface != dtFontStyle.toTypeface(context)) {
            typeface = dtFontStyle.toTypeface(context)
        }
    }

    companion object {
        /* default style is REGULAR */
        const val DEFAULT_STYLE = 0
    }
}
