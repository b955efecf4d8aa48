package photowall

import androidx.recyclerview.widget.RecyclerView

/** Hands RandomMatchListFragment's list to its WallAdapter, as RecyclerViewProvider does for PhotoWallFragment. */
class ChildAdapterFactory(private val fragment: RandomMatchListFragment) : () -> RecyclerView? {
    /** Read on each call: the list is bound in bindViews, after the adapter is made. */
    override fun invoke(): RecyclerView? = fragment.recyclerView
}
