package com.normetra.app.live.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The chat screen's title bar. The screen sets what a tap on its left, centre and right parts does;
 * a part without a handler ignores the tap.
 */
class ChatTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var leftClick: (() -> Unit)? = null
    var centerClick: (() -> Unit)? = null
    var rightClick: (() -> Unit)? = null
}
