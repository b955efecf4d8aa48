/*
 * Attaches click and long-click handlers to each child view of a RecyclerView when it attaches,
 * and clears them when it detaches. Both handlers pass the child's layout position to the
 * onItemClick and onItemLongClick callbacks. The instance stores itself as a tag on the
 * RecyclerView, so later setup code can find it and reuse it.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PopupClickListener

class ChildClickListener(val recyclerView: RecyclerView, val clickable: Boolean): RecyclerView.OnChildAttachStateChangeListener {

    var onItemClick: ((View, Int) -> Unit)? = null
    var onItemLongClick: ((View, Int) -> Boolean)? = null

    init {

       recyclerView.setTag(R.id.krt, this)
       recyclerView.addOnChildAttachStateChangeListener(this)
    }

    override fun onChildViewAttachedToWindow(view: View) {

        // Clickable lists get a debounced click; otherwise the callback goes through a
        // PopupClickListener.
        if (clickable)
            view.setDebouncedClick {
                onItemClick?.invoke(it, recyclerView.getChildLayoutPosition(it))
            }
        else
        view?.setOnClickListener(
            PopupClickListener(2, { v: View ->
                onItemClick?.invoke(v, recyclerView.getChildLayoutPosition(v))
            }, view)
        )

        view?.setOnLongClickListener {
            // Returns false, leaving the long press unconsumed, when no long-click callback is
            // set.
            onItemLongClick?.invoke(it, recyclerView.getChildLayoutPosition(it) )?:false
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }
}
