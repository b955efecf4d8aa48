package com.normetra.app.live.internal.widget.customlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The floating video window's view; the player's close and hide actions are bound to it.
 */
open class FloatVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
