package app.live.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * LiveWallFragment's pages: one page a tab, each with the tab's id as its item id and the function
 * that makes its fragment. The host adds the pages it lacks, then refreshes the whole adapter.
 */
class LiveWallPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    /** The host's tab ids, in tab order (the host's own list, kept as given). */
    val tabTypes: List<Int>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val itemIds = ArrayList<Long>()
    private val creators = ArrayList<() -> Fragment>()

    /** Puts a page at this position (past the end: at the end). */
    fun addFragment(index: Int, itemId: Long, creator: () -> Fragment) {
        val at = index.coerceIn(0, itemIds.size)
        itemIds.add(at, itemId)
        creators.add(at, creator)
    }

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun getItemCount(): Int = itemIds.size

    override fun createFragment(position: Int): Fragment = creators[position]()
}
