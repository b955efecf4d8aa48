/*
 * View helpers: attachView moves a view under a parent without adding it twice, and getDecorView2
 * returns an activity's decor view as a FrameLayout.
 */
package app.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object ViewUtils {
    @JvmStatic
    fun attachView(parentView: ViewGroup, childView: View?, layoutParams: ViewGroup.LayoutParams?) {
        val child =
            childView ?: return
        // If the child is already under this parent nothing happens, so layoutParams are not
        // reapplied.
        if (child.parent == parentView) return
        (child.parent as? ViewGroup)?.removeView(child)
        if (layoutParams == null) {
            parentView.addView(child)
        } else {
            parentView.addView(child, layoutParams)
        }
    }

    @JvmStatic
    fun getDecorView2(v: Activity): FrameLayout? {
        // Returns null when the decor view is not a FrameLayout or when window access throws.
        return try {
            v.window.decorView as FrameLayout
        } catch (_: Exception) {
            null
        }
    }
}
