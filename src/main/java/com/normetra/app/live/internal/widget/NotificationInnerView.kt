package com.normetra.app.live.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The in-app notification banner's view, laid out below the status bar.
 */
open class NotificationInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
