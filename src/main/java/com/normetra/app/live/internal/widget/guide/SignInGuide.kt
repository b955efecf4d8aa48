package com.normetra.app.live.internal.widget.guide

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The sign-in dialog's guide (app.game.lobby.SignInDialog): a dimmed layer over the dialog's card
 * with a frame round the day that can be signed in. A tap on the layer takes it away and runs the
 * dialog's reset. It shows once for each guide.
 */
class SignInGuide(private val context: Context) {
    private var used = false

    fun show(container: ViewGroup, target: View, onDismiss: () -> Unit) {
        if (used || !target.isAttachedToWindow) return
        used = true
        val containerAt = IntArray(2)
        val targetAt = IntArray(2)
        container.getLocationInWindow(containerAt)
        target.getLocationInWindow(targetAt)

        val layer = FrameLayout(context)
        layer.setBackgroundColor(Color.argb(153, 0, 0, 0))
        val frame = View(context)
        frame.background = GradientDrawable().apply {
            setStroke((2 * context.resources.displayMetrics.density).toInt(), Color.WHITE)
            cornerRadius = 8 * context.resources.displayMetrics.density
        }
        val params = FrameLayout.LayoutParams(target.width, target.height)
        params.leftMargin = targetAt[0] - containerAt[0]
        params.topMargin = targetAt[1] - containerAt[1]
        layer.addView(frame, params)
        layer.setOnClickListener {
            container.removeView(layer)
            onDismiss()
        }
        container.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
