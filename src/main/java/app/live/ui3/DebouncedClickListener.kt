/*
 * Passes the current value of a shared int holder to a callback on click, then blocks further
 * clicks on the given view for 600 ms.
 */
package app.live.ui3

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val view: ImageView,
    private val onSelect: (Int) -> Unit,
    private val value: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        this.view.isClickable = false
        // The holder is read at click time, so updates made elsewhere are seen.
        onSelect(value.element)
        val reEnableRunnable = ReEnableClickRunnable(this.view)
        this.view.postDelayed(reEnableRunnable, 600L)
    }

    private class ReEnableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
