/*
 * Static view helpers, callable from Java, that change a view's click listener, layout params, tag
 * or visibility only when needed. startAnimation only forwards to the other ViewHelper.
 */
package app.ui.click

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.R

object ViewHelper {

    @JvmStatic
    fun <T : View> setOnClickAction(view: T?, action: (View) -> Unit) {
        view?.setOnClickListener(object : ThrottledClickListener() {
            override fun onViewClick(v: View) {
                action(v)
            }
        })
    }

    /**
     * Only MarginLayoutParams are changed. A null margin keeps the old value, but the params are
     * still reassigned, which makes the view lay out again.
     */
    @JvmStatic
    fun setTopMargin(view: View, margin: Int?) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            margin?.let { params.topMargin = it }
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun setLifecycleTag(view: View, owner: LifecycleOwner) {
        // The owner is kept under the R.id.jsj tag and only rewritten when a different owner is
        // given.
        if (view.getTag(R.id.jsj) as? LifecycleOwner != owner) {
            view.setTag(R.id.jsj, owner)
        }
    }

    @JvmStatic
    fun show(rootView: View?) {
        // Visibility is set only when it differs, and a null view is ignored.
        if (rootView?.visibility != View.VISIBLE) {
            rootView?.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun hide(rootView: View?) {
        if (rootView?.visibility != View.GONE) {
            rootView?.visibility = View.GONE
        }
    }

    // Spins the view about its centre until clearAnimation() is called (the loading indicator).
    @JvmStatic
    fun startAnimation(view: View?) = app.ui2.ViewHelper.startSpin(view)
}
