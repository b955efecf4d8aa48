package photowall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * LiveTabFragment's pages, one per tab in tab order: each item makes its page's fragment. The host
 * clears the items when it is destroyed.
 */
class DelayUtil(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val items = ArrayList<() -> Fragment>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]()
}
