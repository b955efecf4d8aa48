package com.normetra.app.live.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import notification.DpProvider

/**
 * The in-app notification banner's view, laid out below the status bar.
 */
open class NotificationInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The status bar's height, read once (DpProvider): the banner's top when it shows. */
    private val statusBarOffset: Float by lazy(DpProvider(this))

    /** How long the slide-in (SlideAnimatorFactory) takes, in milliseconds. */
    var animationDuration: Long = 300L

    companion object {
        /** Where [view]'s slide-in ends: just below the status bar. */
        @JvmStatic
        fun visibleOffset(view: NotificationInnerView): Float = view.statusBarOffset

        /** Lays [view] out and draws it again (ActionRunnable kind 10), after its content changed. */
        @JvmStatic
        fun refresh(view: NotificationInnerView) {
            view.requestLayout()
            view.invalidate()
        }
    }
}
