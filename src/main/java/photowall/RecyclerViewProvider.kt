/*
 * Reads the fragment's recyclerView at call time, so the adapter can be built before the view
 * exists.
 */
package photowall

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(private val fragment: PhotoWallFragment) :
    () -> RecyclerView? {
    override fun invoke(): RecyclerView? = fragment.recyclerView
}
