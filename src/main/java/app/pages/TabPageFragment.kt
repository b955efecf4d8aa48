package app.pages

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/**
 * A page of two tabs whose first shown tab is picked once it is laid out (DispatchRunnable2's default
 * kind): the first tab when its arguments carry the flag, else the second one when a target tab key is
 * given. The page fills its tabs when it builds its TabLayout.
 */
abstract class TabPageFragment : Fragment() {
    @JvmField
    var firstTab: TabLayout.Tab? = null

    @JvmField
    var secondTab: TabLayout.Tab? = null

    /** The tab that a caller asked for; null or blank asks for none. */
    @JvmField
    var targetTabKey: String? = null

    /** The value that waits for the tab's page, logged with the choice. */
    @JvmField
    var pendingValue: Any? = null
}
