/*
 * A zero-argument function object that creates a new LiveTabsFragment on every call.
 */
package app.live.tabs

import app.chat.ui.LiveTabsFragment

object LiveTabsFragmentFactory : () -> LiveTabsFragment {
    override fun invoke(): LiveTabsFragment {
        return LiveTabsFragment()
    }
}
