package photowall

import android.view.View

/**
 * RandomMatchListFragment's back-to-top button: scrolls the list to its first row.
 */
class TopClickListener(private val view: View, private val owner: RandomMatchListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.recyclerView?.scrollToPosition(0)
    }
}
