/*
 * Callback that passes the visibility flag it receives to UiUtils.setVisibleIfTrue for the
 * fragment's searchIcon.
 */
package app.follow

import app.storage.UiUtils

class ImageVisibilityListener(private val fragment: FollowTabFragment) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        UiUtils.setVisibleIfTrue(fragment.searchIcon, visible)
    }
}
