/*
 * Installs an item-click callback on a RecyclerView. It reuses the ChildClickListener stored in
 * the view's tag or creates one, and offers a Kotlin extension plus static Java entry points.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R

fun RecyclerView.setOnItemClickListener(clickable: Boolean, onClick: (View, Int) -> Unit) {

    // An existing listener keeps its first clickable mode; this call's clickable argument only
    // takes effect when a new listener is created.
    val listener = getTag(R.id.krt) as ChildClickListener?
        ?: ChildClickListener(this, clickable)

    listener.apply {
       // Each call replaces the earlier callback, and negative positions, such as a view with no
       // layout position, are dropped.
       this.onItemClick = { view, position ->

            if(position >=0)
                (onClick(view, position))
        }
    }
}

/**
 * The same item-click hook under the names its callers use: setOnItemClickListener and bind from
 * Kotlin, attach from Java.
 */
object RecyclerItemClicks {
    @JvmStatic
    fun setOnItemClickListener(recyclerView: RecyclerView, clickable: Boolean, onClick: (View, Int) -> Unit) =
        recyclerView.setOnItemClickListener(clickable, onClick)

    @JvmStatic
    fun attach(recyclerView: RecyclerView, clickable: Boolean, onClick: (View, Int) -> Unit) =
        recyclerView.setOnItemClickListener(clickable, onClick)

    @JvmStatic
    fun bind(recyclerView: RecyclerView, clickable: Boolean, onClick: (View, Int) -> Unit) =
        recyclerView.setOnItemClickListener(clickable, onClick)
}
